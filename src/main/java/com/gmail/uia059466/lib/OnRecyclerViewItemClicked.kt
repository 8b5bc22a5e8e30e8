/*
 * Callback contract that hands the clicked list item, of type T, to its listener.
 */
package com.gmail.uia059466.lib

interface OnRecyclerViewItemClicked<T> {
    fun onRecyclerViewItemClicked(item: T)
}
