/*
 * RecyclerView adapter that owns an editable in-memory list of card strings and shows one text row
 * per card. Click listeners are attached once per view holder and look up the card by the holder's
 * position at click time, then pass it to the Listener for deletion or editing. The listener's
 * side later calls addCard, updateCard or remove, each of which changes the list and sends the
 * matching single-item notification, while setData replaces everything and redraws every row.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gmail.uia059466.lib.OnRecyclerViewItemClicked
import com.gmail.uia059466.lib.comReplaceAll
import com.gmail.uia059466.setofcardreading.word.databinding.ItemEditWordBinding

class SimpleCardAdapter(private val listener : Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(private val binding: ItemEditWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            with(binding) {
                nameTv.text = item
            }
        }
    }

    /**
     * Single source of truth for the rows; getCards hands out this same list object.
     */
    private val data: MutableList<String> = mutableListOf()

    interface Listener : OnRecyclerViewItemClicked<String> {
        fun onDeleteClicked(item: String)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemEditWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        
        val viewHolder = ViewHolder(binding)
        with(binding) {
            deleteFl.setOnClickListener {
                // NO_POSITION means the holder has no current item, for example right after its
                // row was removed, so such clicks are dropped instead of indexing the list out of
                // range.
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onDeleteClicked(data[viewHolder.adapterPosition])
                }
            }

            root.setOnClickListener {
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onRecyclerViewItemClicked(data[viewHolder.adapterPosition])
                }
            }
        }
        return viewHolder
    }

    fun addCard(card: String) {
        data.add(card)
        // The new card is last, so its index is size minus one: with three cards before the add,
        // it lands at index 3.
        notifyItemInserted(data.size - 1)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<String>) {
        this.data.comReplaceAll(newData)
        // Full refresh, since the old and new lists are not compared item by item.
        notifyDataSetChanged()
    }

    fun remove(card: String) {
        // indexOf finds the first equal string, so duplicates make remove and updateCard act on
        // the earliest copy; absent values are silently ignored.
        val index = data.indexOf(card)
        if (index != -1) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun updateCard(old: String, new: String) {
        val index = data.indexOf(old)
        if (index != -1) {
            data[index] = new
            notifyItemChanged(index)
        }
    }

    fun getCards(): List<String> {
        return data
    }
}
