/*
 * Holds the strings of a card stack for a RecyclerView and picks the card layout from the longest
 * string. setData diffs the old rows against the new ones, replaces the rows, recomputes the
 * longest length and then dispatches the updates. deleteCard removes a row without any notify
 * call.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.olds.game.SpotDiffCallback

class CardStackAdapter : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    private var maxLengthUnit = 0
    private val data: ArrayList<String> = ArrayList()

    fun updateMaxLenght() {
        maxLengthUnit = 0
        data.forEach {
            if (it.length > maxLengthUnit) maxLengthUnit = it.length
        }
    }

    fun setData(new: List<String>) {
        // The diff is taken while data still holds the old rows; it is dispatched only after data
        // and maxLengthUnit match the new list, so views bound for the updates read new rows.
        val diffResult = DiffUtil.calculateDiff(SpotDiffCallback(data, new))
        data.clear()
        data.addAll(new)
        updateMaxLenght()
        diffResult.dispatchUpdatesTo(this)
    }

    fun deleteCard(position: Int) {
        data.removeAt(position)
    }

    /**
     * A longest string of 1 or 2 characters, such as "ab", gives the square layout; 0 (no data) or
     * 3 and more gives the rectangle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context)
            .inflate( when (maxLengthUnit) {
                in 1..2 -> R.layout.set_of_card_item_square
                else -> R.layout.set_of_card_item_rectangle
            }, parent, false)
            .let { ViewHolder(it) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = data[position]
    }

    override fun getItemCount() = data.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_name)
    }
}
