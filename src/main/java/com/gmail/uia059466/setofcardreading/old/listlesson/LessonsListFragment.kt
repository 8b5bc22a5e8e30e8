/*
 * Shows a list of lessons in a RecyclerView fed by the activity-scoped LessonViewModel, and turns
 * each adapter command into navigation, a favorite update or a rate-prompt action. The view
 * binding exists only between onCreateView and onDestroyView, and onViewCreated wires the adapter,
 * the LiveData observer, the add button and the toolbar menu. Every onResume asks the view model
 * to reload lessons, so the list is refetched whenever the fragment comes back to the foreground.
 * Both rate commands clear the same two prefs flags; one then opens the store listing and the
 * other reloads the list.
 */
package com.gmail.uia059466.setofcardreading.old.listlesson

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.MainActivity
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.analytics.MeasurementManager
import com.gmail.uia059466.setofcardreading.word.data.core.SupportedGameTemplates
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.databinding.FragmentLessonListBinding
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.EditSetOfCardActivity
import com.gmail.uia059466.setofcardreading.word.fastgame.StartSingleGameActivity
import com.gmail.uia059466.setofcardreading.word.listgame.LessonsAdapter
import com.gmail.uia059466.setofcardreading.word.listgame.LessonsAdapter.LessonAdapterCommand
import com.gmail.uia059466.setofcardreading.word.listgame.LessonsAdapter.Listener
import com.gmail.uia059466.setofcardreading.word.olds.StartOldGameActivity
import com.gmail.uia059466.setofcardreading.word.olds.listlesson.LessonViewModel
import com.gmail.uia059466.setofcardreading.word.olds.settings.SettingFragment
import java.util.UUID

class LessonsListFragment : Fragment(), MenuProvider, Listener {

    /**
     * Cleared in onDestroyView so the fragment holds no view after it is destroyed; the binding
     * getter throws if used outside that window.
     */
    private var _binding: FragmentLessonListBinding? = null
    private val binding: FragmentLessonListBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its data outlives view recreation.
     */
    private val viewModel: LessonViewModel by activityViewModels()
    /**
     * Created once per fragment instance and reused if the view is recreated; the fragment itself
     * receives the adapter's click commands.
     */
    private val adapter: LessonsAdapter by lazy {
        LessonsAdapter(
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLessonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner so the observer is removed with the view; each emission is
        // copied into a new mutable list before reaching the adapter.
        viewModel.observableHeadersLessons.observe(viewLifecycleOwner) {
            adapter.setData(it.toMutableList())
        }

        binding.buttonAdd.setOnClickListener {
            navigateToAddNewLesson()
        }

        // Throws ClassCastException if the host is not an AppCompatActivity.
        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        // The menu is shown only while the view lifecycle is at least RESUMED and is dropped when
        // the view is destroyed.
        activity.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateLessons()
    }

    fun onRate() {
        // Sets both rate-prompt flags before the store listing is opened.
        EvoApp.prefs.isShowRateDissabled = true
        EvoApp.prefs.isShowRateAppDialog = false
        showRating()
    }

    private fun navigateToAddNewLesson() {
        // Builds a new lesson with a random UUID in the lesson folder; it is only handed to the
        // editor here, not written to the database.
        val product = Product(
            UUID.randomUUID().toString(),
            SupportedGameTemplates.PARENT_ID_LESSON_FOLDER,
            "Набор карт",
            Product.GameType.SET_OF_CARD,
            null,
            "",
            null,
            null
        )
        startActivity(EditSetOfCardActivity.start(requireActivity(), product))
    }

    private fun openEditNew(uuid: String) {
        // The database read runs synchronously on the calling thread; if no product matches the
        // uuid, nothing is opened.
        val product = EvoApp.mainDatabase.productsDao().getProductById(uuid)
        product?.let {
            startActivity(EditSetOfCardActivity.start(requireActivity(), product))
        }
    }

    private fun openPlayNew(uuid: String) {
        startActivity(StartSingleGameActivity.start(requireActivity(), uuid))
    }

    private fun showRating() {
        // Throws if the fragment is not attached to an activity.
        val activity = getActivity() ?: throw IllegalArgumentException("Required value was null.")
        // The market URI needs an installed store app; if no activity handles it, the catch below
        // retries with the web URL.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
        }

    }

    private fun onNoRate() {
        EvoApp.prefs.isShowRateDissabled = true
        EvoApp.prefs.isShowRateAppDialog = false
        // Reloads after changing the flags so the adapter receives fresh data.
        viewModel.updateLessons()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main, menu)
    }

    /**
     * Returns true only for the settings item; false leaves other items to other menu handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_setting) {
            MeasurementManager.recordCustomEvent(MeasurementManager.open_settings)
            navigateToSetting()
            return true
        }
        return false
    }

    private fun navigateToSetting() {
        (requireActivity() as MainActivity).navigateTo(SettingFragment(), true)
    }

    /**
     * Object commands are matched by equality and data-carrying ones by type; new-format lessons
     * are keyed by String uuid, old ones by Long id, and any other command is ignored.
     */
    override fun onClickCommand(c: LessonAdapterCommand) {
        if (c == LessonAdapterCommand.DissableRate) {
            MeasurementManager.recordCustomEvent(MeasurementManager.no_rate)
            onNoRate()
        }
        else if (c == LessonAdapterCommand.Rate) {
            MeasurementManager.recordCustomEvent(MeasurementManager.rate)
            onRate()
        }
        else if (c is LessonAdapterCommand.DisplayLesson) {
            MeasurementManager.recordCustomEvent(MeasurementManager.lesson_click_start)
            MeasurementManager.recordCustomEvent(MeasurementManager.new_play)
            openPlayNew(c.uuid)
        } else if (c is LessonAdapterCommand.DisplayLessonOld) {
            MeasurementManager.recordCustomEvent(MeasurementManager.lesson_click_start)
            MeasurementManager.recordCustomEvent(MeasurementManager.old_play)
            openLessonOld(c.id)
        } else if (c is LessonAdapterCommand.EditLesson) {
            // open edit lesson screen
            openEditNew(c.uuid)
        } else if (c is LessonAdapterCommand.onNewClickedFavorite) {
            // New-format favorites are keyed by uuid, old-format ones below by numeric id.
            viewModel.updateNewFavorites(c.uuid, c.isFavorite)
        } else if (c is LessonAdapterCommand.onOldClickedFavorite) {
            viewModel.updateFavorite(c.id, c.isFavorite)
        }
    }

    private fun openLessonOld(l: Long) {
        startActivity(StartOldGameActivity.start(requireActivity(), l))
    }

}
