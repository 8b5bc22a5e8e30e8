/*
 * Displays the list that LessonViewModel exposes as observableErrorsList and lets the user start a
 * lesson from it or toggle its favorite flag. The view model is shared with the host activity, and
 * onResume asks it to reload, so returning from a started game refreshes the list. Each emitted
 * list is copied into LessonsAdapter. The adapter's taps come back through onClickCommand, which
 * either opens a game activity or hands the favorite change to the view model.
 */
package com.gmail.uia059466.setofcardreading.old.listlesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.gmail.uia059466.setofcardreading.word.analytics.MeasurementManager
import com.gmail.uia059466.setofcardreading.word.databinding.FragmentErrorsBinding
import com.gmail.uia059466.setofcardreading.word.fastgame.StartSingleGameActivity
import com.gmail.uia059466.setofcardreading.word.listgame.LessonsAdapter
import com.gmail.uia059466.setofcardreading.word.olds.StartOldGameActivity
import com.gmail.uia059466.setofcardreading.word.olds.listlesson.LessonViewModel

class ErrorFragment : Fragment(), LessonsAdapter.Listener {

    private var _binding: FragmentErrorsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    private val viewModel: LessonViewModel by activityViewModels()

    private val adapter: LessonsAdapter by lazy {
        // Created once per fragment and kept across view recreation; passing this routes item
        // commands to onClickCommand.
        LessonsAdapter(this, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentErrorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = "Работа над ошибками"
        binding.recyclerView.adapter = adapter

        // Tied to the view lifecycle, so updates stop when the view is destroyed and
        // re-registering in each onViewCreated leaves no stale observer.
        viewModel.observableErrorsList.observe(viewLifecycleOwner) { list ->
            adapter.setData(list.toMutableList())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment holds none while its view is gone.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadErrors()
    }

    private fun openPlayNew(uuid: String) {
        MeasurementManager.recordCustomEvent(MeasurementManager.errors_click_start)
        startActivity(StartSingleGameActivity.start(requireActivity(), uuid))
    }

    /**
     * Rate, DissableRate and EditLesson do nothing here. New-style lessons open by uuid, old ones
     * by numeric id, and both log errors_click_start first.
     */
    override fun onClickCommand(c: LessonsAdapter.LessonAdapterCommand) {
        when (c) {
            LessonsAdapter.LessonAdapterCommand.DissableRate -> {
            }
            LessonsAdapter.LessonAdapterCommand.Rate -> {
            }
            is LessonsAdapter.LessonAdapterCommand.DisplayLesson -> {
                openPlayNew(c.uuid)
            }

            is LessonsAdapter.LessonAdapterCommand.DisplayLessonOld -> {
                MeasurementManager.recordCustomEvent(MeasurementManager.errors_click_start)
                startActivity(StartOldGameActivity.start(requireActivity(), c.id))
            }
            is LessonsAdapter.LessonAdapterCommand.EditLesson -> {
            }
            is LessonsAdapter.LessonAdapterCommand.onNewClickedFavorite -> {
                viewModel.updateNewFavorites(c.uuid, c.isFavorite)
            }
            is LessonsAdapter.LessonAdapterCommand.onOldClickedFavorite -> {
                viewModel.updateFavorite(c.id, c.isFavorite)
            }
            else -> {}
        }
    }
}
