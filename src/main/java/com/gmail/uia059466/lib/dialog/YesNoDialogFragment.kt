/*
 * Shows a two-button confirmation dialog. Its title, message, button labels and optional payload
 * come from the arguments bundle that newInstance fills. onCreateDialog reads those arguments,
 * fills a custom layout and wires both buttons. Each button reports a result code to
 * getCallbackListener() and then dismisses the dialog. The payload string passes unchanged from
 * newInstance through the arguments into the result Intent, where the receiver reads it back with
 * getPayload.
 */
package com.gmail.uia059466.lib.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gmail.uia059466.lib.R

class YesNoDialogFragment : BaseDialogFragment() {

    /**
     * Inflated once per fragment instance, on first access in onCreateDialog. If no activity is
     * attached, the access throws instead of yielding null. Passing null as the parent leaves the
     * layout params to the AlertDialog.
     */
    private val rootView: View by lazy {
        activity?.layoutInflater?.inflate(R.layout.yes_no_dialog_custom_layout, null)
            ?: throw RuntimeException("Отсутствует контекст.")
    }

    private val payload: String? by lazy {
        arguments?.getString(ARG_PAYLOAD)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity)
            .setView(rootView)
            .create()
        // A touch outside the dialog does not dismiss it, so a stray tap cannot close the dialog
        // without a button callback.
        dialog.setCanceledOnTouchOutside(false)

        val title: String? = arguments?.getString(ARG_TITLE)
        val message: String? = arguments?.getString(ARG_MESSAGE)
        val positiveButtonText: String? = arguments?.getString(ARG_POSITIVE_BUTTON_TEXT)
        val negativeButtonText: String? = arguments?.getString(ARG_NEGATIVE_BUTTON_TEXT)

        val titleTv = rootView.findViewById<TextView>(R.id.title_tv)
        val descriptionTv = rootView.findViewById<TextView>(R.id.description_tv)
        val doneButton = rootView.findViewById<TextView>(R.id.buttonDone)
        val cancelButton = rootView.findViewById<TextView>(R.id.buttonCancel)

        // A blank title such as "  " hides the view even though the next line still sets its text.
        // The message view follows the same rule.
        titleTv.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        title?.let { titleTv.text = it }

        descriptionTv.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        message?.let { descriptionTv.text = it }

        // The default label is used only when the argument is missing. An empty string passed to
        // newInstance is kept as the label.
        doneButton.text = positiveButtonText ?: "Продолжить"
        cancelButton.text = negativeButtonText ?: "Отмена"

        // Each button first reports its result and then dismisses. If getCallbackListener()
        // returns null, the dialog just closes with no result. The payload extra is added only
        // when present, so getPayload returns null otherwise.
        cancelButton.setOnClickListener {
            getCallbackListener()?.onDialogResult(this@YesNoDialogFragment, Activity.RESULT_CANCELED, Intent().also {
                if (payload != null) it.putExtra(ARG_PAYLOAD, payload)
            })
            dismiss()
        }
        doneButton.setOnClickListener {
            getCallbackListener()?.onDialogResult(this@YesNoDialogFragment, Activity.RESULT_OK, Intent().also {
                if (payload != null) it.putExtra(ARG_PAYLOAD, payload)
            })
            dismiss()
        }

        return dialog
    }

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_BUTTON_TEXT = "ARG_POSITIVE_BUTTON_TEXT"
        private const val ARG_NEGATIVE_BUTTON_TEXT = "ARG_NEGATIVE_BUTTON_TEXT"
        /**
         * Public because it also names the extra in the result Intent that getPayload reads.
         */
        const val ARG_PAYLOAD = "ARG_PAYLOAD"


        fun newInstance(title: String? = null, message: String? = null,
                        positiveButtonText: String? = null,
                        negativeButtonText: String? = null,
                        payload: String? = null): YesNoDialogFragment {
            return YesNoDialogFragment().also {
                // Null values are left out of the bundle, so onCreateDialog reads null for them
                // and applies its hiding and default-label rules.
                it.arguments = Bundle().also { bundle ->
                    title?.let { bundle.putString(ARG_TITLE, title) }
                    message?.let { bundle.putString(ARG_MESSAGE, message) }
                    positiveButtonText?.let { bundle.putString(ARG_POSITIVE_BUTTON_TEXT, positiveButtonText) }
                    negativeButtonText?.let { bundle.putString(ARG_NEGATIVE_BUTTON_TEXT, negativeButtonText) }
                    payload?.let { bundle.putString(ARG_PAYLOAD, payload) }
                }
            }
        }

        fun getPayload(data: Intent): String? {
            return data.getStringExtra(ARG_PAYLOAD)
        }


    }
}
