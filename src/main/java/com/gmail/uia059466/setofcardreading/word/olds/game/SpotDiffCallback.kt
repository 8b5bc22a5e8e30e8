/*
 * Compares two card lists for DiffUtil by string equality. Because of this, the identity check and
 * the content check give the same answer, and two equal words count as the same item.
 */
package com.gmail.uia059466.setofcardreading.word.olds.game

import androidx.recyclerview.widget.DiffUtil

class SpotDiffCallback(
    private val old: List<String>,
    private val new: List<String>
) : DiffUtil.Callback() {


    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
