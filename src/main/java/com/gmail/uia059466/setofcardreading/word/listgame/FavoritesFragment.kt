/*
 * Shows favorite lessons from the activity-scoped LessonViewModel in a LessonsAdapter list and
 * reloads them on every resume. Each list emitted by observableFavorites is copied into the
 * adapter. Clicks come back through onClickCommand, which records analytics events and starts a
 * new or old game activity, or passes favorite toggles to the view model. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.gmail.uia059466.setofcardreading.word.listgame

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.gmail.uia059466.setofcardreading.word.analytics.MeasurementManager
import com.gmail.uia059466.setofcardreading.word.databinding.FragmentFavoritesBinding
import com.gmail.uia059466.setofcardreading.word.fastgame.StartSingleGameActivity
import com.gmail.uia059466.setofcardreading.word.listgame.LessonsAdapter.LessonAdapterCommand
import com.gmail.uia059466.setofcardreading.word.listgame.LessonsAdapter.LessonAdapterCommand.*
import com.gmail.uia059466.setofcardreading.word.olds.StartOldGameActivity
import com.gmail.uia059466.setofcardreading.word.olds.listlesson.LessonViewModel

class FavoritesFragment : Fragment(), LessonsAdapter.Listener {

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its favorites.
     */
    private val viewModel by activityViewModels<LessonViewModel>()
    /**
     * Held by the fragment rather than the view, so the same adapter is attached again when the
     * view is recreated.
     */
    private val adapter by lazy { LessonsAdapter(this) }
    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().title = "Избранное"
        binding.recyclerView.adapter = adapter
        val observer = Observer<List<LessonAdapterRow>> {
            adapter.setData(it.toMutableList())
        }
        // Tied to the view lifecycle, so a recreated view does not leave an earlier observer still
        // delivering.
        viewModel.observableFavorites.observe(this.viewLifecycleOwner, observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded after returning from a started game.
        viewModel.loadFavorites()
    }

    private fun openPlayNew(uuid: String) {
        val activity = requireActivity()
        startActivity(StartSingleGameActivity.start(activity, uuid))
    }

    /**
     * Tries the store app's market link first and falls back to the web page when no app handles
     * it.
     */
    private fun showRating() {
        val activity = requireNotNull(this.activity)
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
        }
    }

    override fun onClickCommand(c: LessonAdapterCommand) {
        when (c) {
            // Rating and edit commands do nothing in this screen.
            DissableRate, Rate -> {
            }
            is DisplayLesson -> {
                // Both events are recorded before the new game activity starts.
                MeasurementManager.recordCustomEvent(MeasurementManager.favorite_click_start)
                MeasurementManager.recordCustomEvent(MeasurementManager.new_play)
                openPlayNew(c.uuid)
            }
            is DisplayLessonOld -> {
                // The old game is started by its id rather than a uuid.
                MeasurementManager.recordCustomEvent(MeasurementManager.favorite_click_start)
                MeasurementManager.recordCustomEvent(MeasurementManager.old_play)
                val activity = requireActivity()
                startActivity(StartOldGameActivity.start(activity, c.id))
            }
            is EditLesson -> {
            }
            is onNewClickedFavorite -> viewModel.updateNewFavorites(c.uuid, c.isFavorite)
            is onOldClickedFavorite -> viewModel.updateFavorite(c.id, c.isFavorite)
        }
    }
}
