/*
 * Shows a RecyclerView list of lesson rows plus a rate-app row, and turns taps into
 * LessonAdapterCommand values for one Listener. setData fills the private data list, and
 * getItemViewType maps each row class to a view type. onCreateViewHolder inflates the matching
 * binding and attaches click handlers once per holder, while onBindViewHolder writes the row's
 * content. Handlers look the row up by the holder's adapter position at click time, so they act on
 * the row the holder shows at that moment. A star tap sends the flipped favorite value, flips the
 * Lesson's own isFavorite, then redraws that row.
 */
package com.gmail.uia059466.setofcardreading.word.listgame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gmail.uia059466.lib.comReplaceAll
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.databinding.ItemRateAppBinding
import com.gmail.uia059466.setofcardreading.word.databinding.LessonItemBinding

class LessonsAdapter(
    private val listener: Listener,
    val showFavorite: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, indexed by adapter position; setData replaces the rows and the star
     * handler mutates Lesson objects in place.
     */
    private val data = mutableListOf<LessonAdapterRow>()

    override fun getItemViewType(position: Int): Int {
        // The when has no else because LessonAdapterRow is sealed, so a new row subclass fails to
        // compile here until it gets a view type.
        return when (data[position]) {
            is Lesson -> TYPE_LESSON
            // RateApp is an object, so it is matched by equality rather than by type.
            RateApp -> TYPE_RATE_APP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_LESSON -> {
                val binding = LessonItemBinding.inflate(inflater, parent, false)
                // showFavorite is handed to each holder so bind can hide the star when the adapter
                // was built with it false.
                val holder = LessonViewHolder(binding, showFavorite)
                binding.root.setOnClickListener {
                    // adapterPosition is read at click time, not captured at creation, because the
                    // holder is recycled across rows; it is NO_POSITION (-1) during a list update.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val row = data[holder.adapterPosition]
                    if (row is Lesson && row.id != null) {
                        listener.onClickCommand(
                            LessonAdapterCommand.DisplayLessonOld(row.id)
                        )
                    // A lesson with both id and uuid opens once, by its id.
                    } else if (row is Lesson && row.uuid != null) {
                        listener.onClickCommand(
                            LessonAdapterCommand.DisplayLesson(row.uuid)
                        )
                    }
                }

                binding.root.setOnLongClickListener {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    val row = data[holder.adapterPosition]
                    // Only lessons with a uuid can be edited; an id-only row swallows the long
                    // press without sending anything.
                    if (row is Lesson && row.uuid != null) {
                        listener.onClickCommand(
                            LessonAdapterCommand.EditLesson(row.uuid)
                        )
                    }
                    // Returning true marks the long press as handled, so Android does not also
                    // fire the normal click afterwards.
                    true
                }
                binding.starContainer.setOnClickListener {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val row = data[holder.adapterPosition]
                    if (row is Lesson && row.id != null) {

                        // The command carries the new value, worked out before the row flips:
                        // isFavorite false sends true, then the row becomes true.
                        listener.onClickCommand(
                            LessonAdapterCommand.onOldClickedFavorite(
                                row.id,
                                !row.isFavorite
                            )
                        )
                        // The row is flipped locally so the redraw below shows the new star
                        // without waiting for setData.
                        row.isFavorite = !row.isFavorite
                    // A lesson with both id and uuid is flipped once, by its id.
                    } else if (row is Lesson && row.uuid != null) {

                        listener.onClickCommand(
                            LessonAdapterCommand.onNewClickedFavorite(
                                row.uuid,
                                !row.isFavorite
                            )
                        )
                        row.isFavorite = !row.isFavorite
                    }
                    // Rebinds just this row, and bind then picks ic_star or ic_star_border from
                    // the flipped isFavorite.
                    notifyItemChanged(holder.adapterPosition)
                }

                holder
            }
            TYPE_RATE_APP -> {

                val binding = ItemRateAppBinding.inflate(inflater, parent, false)
                val holder = RateAppViewHolder(binding)
                // The rate row holds no data, so its buttons send fixed commands without any
                // position lookup.
                binding.noButton.setOnClickListener {
                    listener.onClickCommand(
                        LessonAdapterCommand.DissableRate
                    )
                }
                binding.rateButton.setOnClickListener {
                    listener.onClickCommand(
                        LessonAdapterCommand.Rate
                    )
                }
                holder
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = data[position]
        when {
            // The view type comes from the row and the holder from the view type, so each holder
            // meets a row of its own kind here.
            holder is LessonViewHolder && row is Lesson ->
                holder.bind(row)

            // The rate row's content is fixed by its layout, so binding does nothing.
            holder is RateAppViewHolder && row is RateApp -> Unit

            else -> throw IllegalArgumentException("Неизвестный элемент $row")
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every change goes through notifyDataSetChanged, so all visible rows rebind, not just the
     * rows that changed.
     */
    fun setData(items: List<LessonAdapterRow>) {
        data.comReplaceAll(items)
        notifyDataSetChanged()
    }

    class LessonViewHolder(
        private val binding: LessonItemBinding,
        val showFavorite: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set on each bind, because a recycled holder still shows whatever the
         * previous row left.
         */
        fun bind(item: Lesson) {
            binding.lessonNameTv.text = item.title
            binding.lessonDescriptionTv.text = item.subtitle

            // GONE rather than INVISIBLE also removes the space the star would take.
            binding.starContainer.visibility =
                if (showFavorite) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.lessonStarImg.setImageResource(
                if (item.isFavorite) {
                    R.drawable.ic_star
                } else {
                    R.drawable.ic_star_border
                }
            )
        }
    }

    class RateAppViewHolder(binding: ItemRateAppBinding) : RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onClickCommand(command: LessonAdapterCommand)
    }

    /**
     * Each subclass is one user action: the Old variants carry the numeric id, and DisplayLesson,
     * onNewClickedFavorite and EditLesson carry the uuid. The rate commands carry nothing.
     */
    sealed class LessonAdapterCommand {
        class DisplayLesson(val uuid: String) : LessonAdapterCommand()
        class DisplayLessonOld(val id: Long) : LessonAdapterCommand()
        object DissableRate : LessonAdapterCommand()
        object Rate : LessonAdapterCommand()
        class onNewClickedFavorite(val uuid: String, val isFavorite: Boolean) :
            LessonAdapterCommand()

        class onOldClickedFavorite(val id: Long, val isFavorite: Boolean) : LessonAdapterCommand()
        class EditLesson(val uuid: String) : LessonAdapterCommand()
    }

    companion object {
        /**
         * The values only need to differ; getItemViewType and onCreateViewHolder must use the same
         * ones.
         */
        private const val TYPE_LESSON = 0
        private const val TYPE_RATE_APP = 1
    }
}
