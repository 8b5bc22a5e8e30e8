// Stand-in for Firebase Analytics, a remote service not reachable here: logEvent writes the event
// name to the Android log (tag "FirebaseAnalytics") and sends nothing.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        // Ignores params, which Firebase Analytics sends with the event.
        Log.i(TAG, name)
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
