/*
 * Callback contract for showing a fragment, optionally adding it to the back stack.
 */
package com.gmail.uia059466.lib

import androidx.fragment.app.Fragment

interface NavigationListener {
    fun navigateTo(fragment: Fragment, addToBackstack: Boolean)
}
