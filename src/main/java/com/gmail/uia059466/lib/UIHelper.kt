/*
 * EditText and View helpers for reading trimmed input and showing or hiding the soft keyboard
 * through InputMethodManager.
 */
package com.gmail.uia059466.lib

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.getCleanText(): String = this.text.toString().trim()

val EditText.textOrNull: String?
    get() = getCleanText().takeIf { !it.isBlank() }

fun View.showKeyboard() {
    // The keyboard is requested only if the view actually took focus.
    if (this.requestFocus()) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the view's window token, so the view must be attached for this to have effect.
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}
