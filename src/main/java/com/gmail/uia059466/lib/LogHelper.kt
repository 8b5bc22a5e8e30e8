/*
 * Shows a toast from any thread by posting its creation and display onto the main thread's looper.
 */
package com.gmail.uia059466.lib

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object LogHelper {
    fun postToastMessage(context: Context, message: String, duration: Int = Toast.LENGTH_LONG) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, duration).show() }
    }
}
