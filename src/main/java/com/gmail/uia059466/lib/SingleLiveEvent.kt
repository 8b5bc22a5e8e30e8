/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and a
 * wrapping observer atomically clears it before forwarding. As a result, re-observing later does
 * not replay the last value.
 */
package com.gmail.uia059466.lib

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only one observer receives each value, because the first wrapper to clear the flag
        // consumes it and the others skip it.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Observe the internal MutableLiveData
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        // Fires the event with a null payload, for when T serves only as a signal.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
