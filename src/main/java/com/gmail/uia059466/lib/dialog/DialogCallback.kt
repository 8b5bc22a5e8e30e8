package com.gmail.uia059466.lib.dialog

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Receives a dialog's result; fragment is the dialog, so its tag tells which dialog answered.
 */
interface DialogCallback {
    /**
     * intent is non-null, so a result without data still needs an Intent.
     */
    fun onDialogResult(fragment: Fragment, resultCode: Int, intent: Intent)
}
