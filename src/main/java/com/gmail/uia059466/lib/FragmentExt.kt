/*
 * Reports whether no fragment currently occupies the container with this id.
 */
package com.gmail.uia059466.lib

import androidx.fragment.app.FragmentManager

fun FragmentManager.isFragmentContainerEmpty(id: Int): Boolean {
    return (this.findFragmentById(id) == null)
}
