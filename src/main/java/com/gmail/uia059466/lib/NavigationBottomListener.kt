/*
 * Callback for showing a fragment, optionally on the back stack, with onDone defaulting to no-op.
 */
package com.gmail.uia059466.lib

import androidx.fragment.app.Fragment

interface NavigationBottomListener {
    fun navigateTo(fragment: Fragment, addToBackstack: Boolean, onDone: () -> Unit = {})
}
