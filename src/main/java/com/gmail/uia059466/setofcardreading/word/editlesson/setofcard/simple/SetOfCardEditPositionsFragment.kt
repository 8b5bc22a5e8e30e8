/*
 * Fragment screen for editing a list of card strings. The user types a card and adds it with the
 * save button or the keyboard's Next action, taps a row to rename it in an EditItemDialog, or taps
 * its delete control to confirm removal in a yes/no dialog. All list state lives in a
 * SimpleCardAdapter, which calls back into this fragment through its Listener, while the host
 * fills and reads the list through setData and getCards. Every edit sets changes on a view model
 * shared at activity scope. The delete confirmation comes back later through onDialogResult,
 * matched by the dialog's tag.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.gmail.uia059466.lib.dialog.DialogCallback
import com.gmail.uia059466.lib.dialog.YesNoDialogFragment
import com.gmail.uia059466.setofcardreading.word.databinding.FragmentAddEditWordBinding
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.EditItemDialog
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.EditSetOfCardSimpleFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

class SetOfCardEditPositionsFragment : Fragment(), SimpleCardAdapter.Listener,
    DialogCallback {

    companion object {

        private const val TAG_CONFIRM_DELETE = "TAG_CONFIRM_DELETE"
        private const val TAG_EDIT_TITLE = "TAG_EDIT_TITLE"

        fun newInstance(): SetOfCardEditPositionsFragment {
            return SetOfCardEditPositionsFragment()
        }
    }

    private var _binding: FragmentAddEditWordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if the view is touched
     * outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Lazy and held by the fragment rather than the view, so setData may run before the view
     * exists and the cards still appear once onViewCreated attaches the adapter.
     */
    private val adapter by lazy { SimpleCardAdapter(this) }
    /**
     * Obtained from the activity, so every fragment of that activity that asks for this view model
     * gets the same instance and sees the changes flag.
     */
    private val viewModel: EditSetOfCardListViewModel by activityViewModels()

    private val fragment: EditSetOfCardSimpleFragment
        get() = requireActivity().supportFragmentManager.fragments.filterIsInstance<EditSetOfCardSimpleFragment>().firstOrNull()
            ?: throw IllegalStateException("EditOrderFragment is required but not found in the current activity's fragment manager")

    fun setData(cards: List<String>) {
        adapter.setData(cards)
    }

    /**
     * Returns the adapter's own list rather than a copy, so later edits show up in what the caller
     * holds.
     */
    fun getCards() : List<String> {
        return adapter.getCards()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddEditWordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProducts.adapter = adapter
        // Returning true for Next consumes the action so the keyboard does not move focus; any
        // other action returns false and gets default handling.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                insertCard()
                true
            } else {
                false
            }
        }
        binding.saveButton.setOnClickListener {
            insertCard()
        }
    }

    private fun insertCard() {
        val newCard = binding.editText.text.toString()
        // Blank or whitespace-only input is ignored and left in the field; the field is cleared
        // only after a card was actually added.
        if (newCard.isNotBlank()) {
            adapter.addCard(newCard)
            viewModel.changes = true
            binding.editText.setText("")
        }
    }

    override fun onDeleteClicked(item: String) {
        // The card text goes in as the dialog's payload and is read back in onDialogResult to
        // decide which card to remove.
        YesNoDialogFragment.newInstance(
            "Удалить карточку: $item?", null, "УДАЛИТЬ", null, item
        ).apply {
            setTargetFragment(this@SetOfCardEditPositionsFragment, 0)
            show(this@SetOfCardEditPositionsFragment.parentFragmentManager, TAG_CONFIRM_DELETE)
        }
    }

    override fun onRecyclerViewItemClicked(item: String) {
        val dialog = EditItemDialog.newInstance(
            "Редактировать элемент", item, 8
        )
        // Runs when the dialog is confirmed; a blank new name leaves the card unchanged, and the
        // old text is what locates the card in the adapter.
        dialog.onOk = {
            val newName = dialog.editText.text.toString()
            if (newName.isNotBlank()) {
                adapter.updateCard(item, newName)
                viewModel.changes = true
            }
        }
        dialog.show(parentFragmentManager, "editWord")
    }

    override fun onDialogResult(fragment: Fragment, resultCode: Int, intent: Intent) {
        // Any result other than RESULT_OK does nothing, and only the delete confirmation tag is
        // acted on; other tags fall through the when.
        if (resultCode != Activity.RESULT_OK) return

        when (fragment.tag) {
            TAG_CONFIRM_DELETE -> {
                // requireNotNull throws IllegalArgumentException if the intent carries no payload.
                adapter.remove(requireNotNull(YesNoDialogFragment.getPayload(intent)))
                viewModel.changes = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }
}
