package com.gmail.uia059466.lib.dialog

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {

    /**
     * The target fragment, else the parent fragment, else the activity, whichever implements
     * DialogCallback.
     */
    @Suppress("DEPRECATION")
    protected fun getCallbackListener(): DialogCallback? {
        // Returns null when none of the three implements DialogCallback, so callers must allow for
        // no listener.
        return targetFragment as? DialogCallback
            ?: parentFragment as? DialogCallback
            ?: activity as? DialogCallback
    }
}
