/*
 * Shows a dialog with one text field, prefilled from the arguments that newInstance stores,
 * trimmed, and limited to the stored length. The OK and Cancel buttons run the onOk and onCancel
 * callbacks. The positive button is enabled only while the text is not blank. onCreateDialog
 * builds the field and the dialog first, then onStart looks up the button and sets its state, and
 * from then on the text watcher keeps it in step with each edit.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.gmail.uia059466.setofcardreading.word.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class EditItemDialog : DialogFragment() {
    lateinit var editText: EditText
    lateinit var alertDialog: AlertDialog
    lateinit var positiveButton: Button

    /**
     * These callbacks live only on this instance and are not put in the arguments, so after
     * recreation they stay null until the caller sets them again, and a tap then only closes the
     * dialog.
     */
    var onOk: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(EXTRA_TITLE)
        val initialText = arguments?.getString(EXTRA_TEXT)
        // newInstance always puts a length, so a dialog made there always gets a length filter.
        val length = arguments?.getInt(EXTRA_LENGTH)
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_edit_word, null)
        editText = view.findViewById(R.id.editText)
        length?.let { editText.filters = arrayOf(InputFilter.LengthFilter(it)) }

        initialText?.let {
            // For example "  cat " becomes "cat", and the cursor is placed after it at position 3,
            // ready to type.
            val normalized = it.trim()
            editText.setText(normalized)
            editText.setSelection(normalized.length)
        }
        // The watcher is added after setText, so the prefill does not fire it, and onStart sets
        // the first button state instead.
        editText.addTextChangedListener(sendTextEndIconTextWatcher)

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel?.invoke() }

        alertDialog = builder.create()
        // This asks for the soft keyboard to open as soon as the dialog window appears.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        return alertDialog
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, because the dialog's buttons exist only once
        // DialogFragment has shown the dialog. Before that, getButton has no button to return.
        positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.isEnabled = !editText.text.isBlank()
    }

    private val sendTextEndIconTextWatcher: TextWatcher = object :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            // Also runs before the button exists (the text restored after recreation); onStart
            // then sets the button from the text.
            if (this@EditItemDialog::positiveButton.isInitialized) positiveButton.isEnabled = !s.isBlank()
        }
    }

    companion object {
        private const val TAG = "EditTextDialog"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_LENGTH = "text_length"
        fun newInstance(title: String, text: String, length: Int): EditItemDialog {
            val dialog = EditItemDialog()
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            args.putString(EXTRA_TEXT, text)
            args.putInt(EXTRA_LENGTH, length)
            dialog.arguments = args
            return dialog
        }
    }
}
