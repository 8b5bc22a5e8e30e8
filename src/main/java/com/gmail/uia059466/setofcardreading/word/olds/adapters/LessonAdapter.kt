/*
 * Shows a list of LessonHeader rows in a RecyclerView with two row kinds, lessons and a rate-app
 * prompt, chosen per position from each header's description. setData replaces the whole list and
 * redraws it. Click handlers are attached once per holder in onCreateViewHolder. They look up the
 * row through the holder's current adapter position and pass the lesson id, or the position for
 * rate rows, to the matching optional listener. A star click both reports the new favorite state
 * and flips it in the local list, so the row redraws without waiting for a reload.
 */
package com.gmail.uia059466.setofcardreading.word.olds.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gmail.uia059466.lib.comReplaceAll
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.databinding.ItemRateAppBinding
import com.gmail.uia059466.setofcardreading.word.databinding.LessonItemBinding
import com.gmail.uia059466.setofcardreading.word.olds.data.LessonHeader

class LessonAdapter(val onListener: Listener?, val onEditListener: EditListener?, val onRateListener: RateListener?,
val onFavoriteListener: FavoriteListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and filled only through setData; every handler indexes into it by
     * adapter position.
     */
    private var data: MutableList<LessonHeader> = mutableListOf()
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code throws there.
     */
    private var LESSON = 0
    private val TYPE_RATE_APP_DIALOG = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            TYPE_RATE_APP_DIALOG -> {
                val binding = ItemRateAppBinding.inflate(inflater, parent, false)
                val holder = RateAppViewHolder(binding)
                binding.noButton.setOnClickListener {
                    // The rate buttons pass the row position rather than an id, so the listener
                    // acts on whatever row is at that index.
                    onRateListener?.onNoRate(holder.adapterPosition)
                }
                binding.rateButton.setOnClickListener {
                    onRateListener?.onRate(holder.adapterPosition)
                }
                return holder
            }

            LESSON -> {
                val binding = LessonItemBinding.inflate(inflater, parent, false)
                val holder = LessonViewHolder(binding)
                binding.root.setOnClickListener{
                    // A click during a removal animation or a list update gives NO_POSITION (-1),
                    // which is skipped.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION)
                        onListener?.onLessonClicked(data[holder.adapterPosition].id)
                }
                binding.root.setOnLongClickListener{
                    if (holder.adapterPosition != RecyclerView.NO_POSITION)
                        onEditListener?.onLongLessonClicked(data[holder.adapterPosition].id)
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire for it.
                    true
                }
                binding.starContainer.setOnClickListener {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val header = data[holder.adapterPosition]
                    // The listener receives the requested value, so a header with isFavorite false
                    // produces onFavoriteClicked(id, true).
                    onFavoriteListener?.onFavoriteClicked(header.id, !header.isFavorite)
                    // header and data[position] are the same object, so this flips its stored
                    // flag. notifyItemChanged then reruns bind, which swaps the star drawable.
                    data[holder.adapterPosition].isFavorite = !header.isFavorite
                    notifyItemChanged(holder.adapterPosition)
                }
                return holder
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // A header with this description stands for the rate-app prompt row
    override fun getItemViewType(position: Int): Int {
        // Any other description, including an empty one, makes the row an ordinary lesson.
        return if (data[position].description == "9911")
            TYPE_RATE_APP_DIALOG else LESSON
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rate rows bind nothing; their content comes entirely from the inflated layout.
        val header: LessonHeader = data[position]
        when (holder) {
            is LessonViewHolder -> holder.bind(header)
            is RateAppViewHolder -> {}
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<LessonHeader>) {
        data.comReplaceAll(newData)
        // Every row is redrawn and view types are recomputed, since no per-item change is
        // reported.
        notifyDataSetChanged()
    }

    class LessonViewHolder(private val binding: LessonItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LessonHeader) {
            binding.lessonNameTv.text = item.name
            binding.lessonDescriptionTv.text = item.description
            binding.lessonStarImg.setImageResource( if (item.isFavorite) R.drawable.ic_star
            else R.drawable.ic_star_border)
        }
    }

    class RateAppViewHolder(binding: ItemRateAppBinding) : RecyclerView.ViewHolder(binding.root)


    interface Listener {
        fun onLessonClicked(id: Long)
    }

    interface RateListener {
        fun onRate(position: Int)
        fun onNoRate(position: Int)
    }

    interface EditListener {
        fun onLongLessonClicked(id: Long)
    }

    /**
     * isFavorite is the state being requested, already inverted from the row's current one.
     */
    interface FavoriteListener {
        fun onFavoriteClicked(idLesson: Long, isFavorite: Boolean)
    }
}
