/*
 * Shows the swipe types as a single-choice alert. The current type arrives as a raw string in the
 * arguments and is parsed in onCreateDialog. Every tap overwrites selectedNow, and the caller
 * reads selectedNow inside its OK block. Cancel does nothing, so a tapped choice is then left
 * unapplied.
 */
package com.gmail.uia059466.setofcardreading.word.olds.settings.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard

/**
 * Single choice of the swipe type; the block given to setOnOk runs on OK. The block is not kept
 * across recreation.
 */
class SwipeTypeDialogFragment : DialogFragment() {

    /**
     * lateinit: set in onCreateDialog, so reading it before the dialog is created throws.
     */
    lateinit var selectedNow: TypeSwipeCard
    private var onOk: (() -> Unit)? = null

    fun setOnOk(block: () -> Unit) {
        onOk = block
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The argument is required: newInstance always puts it, and a fragment built any other way
        // fails here.
        selectedNow = TypeSwipeCard.fromString(requireArguments().getString(ARG_CURRENT)!!)
        val types = TypeSwipeCard.values()
        val titles = types.map {
            // Any type other than HAND gets the button title.
            getString(if (it == TypeSwipeCard.HAND) R.string.setting_swipe_type_hand else R.string.setting_swipe_type_button)
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.setting_swipe_mode_title)
            .setSingleChoiceItems(titles, types.indexOf(selectedNow)) { _, which -> selectedNow = types[which] }
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_CURRENT = "ARG_CURRENT"

        fun newInstance(current: TypeSwipeCard) = SwipeTypeDialogFragment().apply {
            arguments = bundleOf(ARG_CURRENT to current.rawValue)
        }
    }
}
