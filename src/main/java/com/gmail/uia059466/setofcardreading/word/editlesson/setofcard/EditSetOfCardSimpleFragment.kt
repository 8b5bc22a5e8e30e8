/*
 * Hosts a two-tab editor for a LessonSetOfCard that arrives as a Gson JSON string in the fragment
 * arguments and is decoded lazily on first use. On view creation it hands the lesson to the
 * activity-scoped EditSetOfCardListViewModel, observes its message and exit streams, and puts the
 * header child fragment into R.id.container. Tab 0 shows the header child and tab 1 shows the
 * positions child. validateAndCompose merges the header's settings and the positions' cards into a
 * copy of a given lesson. Back presses and the delete menu item open confirmation dialogs on the
 * activity's fragment manager.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import com.gmail.uia059466.lib.LogHelper
import com.gmail.uia059466.lib.OnBackPressedListener
import com.gmail.uia059466.lib.dialog.YesNoDialogFragment
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.ServerAPI
import com.gmail.uia059466.setofcardreading.word.databinding.ActivityEditDisplayOrderBinding
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.EditSetOfCardListViewModel
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.SetOfCardEditHeaderFragment
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.SetOfCardEditPositionsFragment
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.LessonSetOfCard
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken

class EditSetOfCardSimpleFragment: Fragment(), TabLayout.OnTabSelectedListener,
    MenuProvider, OnBackPressedListener {
    companion object {
        private const val ARG_ORDER = "ARG_ORDER"
        /**
         * Builds the fragment with the lesson serialized under ARG_ORDER; the lesson property
         * later decodes that same key.
         */
        fun show(lessonSetOfCard: LessonSetOfCard) = EditSetOfCardSimpleFragment().also {
            it.arguments = bundleOf(
                ARG_ORDER to ServerAPI.GSON.toJson(lessonSetOfCard)
            )
        }
    }

    private var _binding: ActivityEditDisplayOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the activity and this fragment share one view model instance.
     */
    private val viewModel by activityViewModels<EditSetOfCardListViewModel>()
    private val headerFragment = SetOfCardEditHeaderFragment.newInstance()
    /**
     * Both child fragments are created once per instance of this fragment and reused on every tab
     * switch, so their state survives switching tabs.
     */
    private var positionsFragment = SetOfCardEditPositionsFragment.newInstance()

    /**
     * Throws if the argument decodes to null, so the fragment must be created through show.
     */
    private val lesson by lazy { ServerAPI.GSON.fromJson<LessonSetOfCard>(arguments?.getString(ARG_ORDER), object : TypeToken<LessonSetOfCard>() {}.type) ?: throw Exception("Отсутствует заказ в аргументах") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityEditDisplayOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

        // Bound to the view lifecycle with RESUMED, so the menu appears only while the view is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        viewModel.start(lesson)

        viewModel.ui.observe(viewLifecycleOwner) { it?.let { updateUi(it) } }
        viewModel.message.observe(viewLifecycleOwner) {
            LogHelper.postToastMessage(
                requireContext(),
                it,
                Toast.LENGTH_LONG
            )
        }
        viewModel.exit.observe(viewLifecycleOwner) { requireActivity().finish() }
        binding.tabLayout.addOnTabSelectedListener(this)


        // On recreation the child fragment manager restores the shown child itself, so the header
        // is placed only on first creation.
        if (savedInstanceState == null) {
            showHeader()
        }

        // Runs on every view creation, even while the positions child is not attached.
        positionsFragment.setData(lesson.cards)
    }

    /**
     * Reads live state from both children; the result takes settings from the header and cards
     * from the positions list, and keeps every other field of the argument.
     */
    fun validateAndCompose(lessonSetOfCard: LessonSetOfCard): LessonSetOfCard {
        return lessonSetOfCard.copy(
            settings = headerFragment.getSettings(),
            cards = positionsFragment.getCards()
        )
    }



    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    private fun updateUi(card: LessonSetOfCard) {

    }

    private fun showHeader() {
        // commitNow swaps the child synchronously, so the new child is in the container before
        // onTabSelected returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, headerFragment)
            .commitNow()
    }

    private fun showPositions() {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, positionsFragment)
            .commitNow()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab indexes must match the layout's tab order; any index other than 0 or 1 throws.
        when(tab.position) {
            0 -> showHeader()
            1 -> showPositions()
            else -> { throw RuntimeException("Неизвестная вкладка") }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.edit_lesson, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // Delete shows only for an existing body, e.g. a null productItem or a blank bodyStr both
        // make isNullOrBlank true and hide it.
        menu.findItem(R.id.action_delete).isVisible = !lesson.productItem?.bodyStr.isNullOrBlank()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when(menuItem.itemId) {
            R.id.action_delete -> {
                YesNoDialogFragment.newInstance(
                    "Удалить задание",
                    "Вы уверены, что хотите удалить задание?",
                    "Удалить").show(requireActivity().supportFragmentManager, EditSetOfCardActivity.TAG_DELETE_TEMPLATE)
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press and leaves the exit decision to the dialog; false
        // lets default back handling proceed.
        if (viewModel.haveChanges()) {
            YesNoDialogFragment.newInstance("Внимание",
                "Внесенные изменения не сохранятся. Вы действительно хотите выйти?",
                "Выйти").show(requireActivity().supportFragmentManager, EditSetOfCardActivity.TAG_CONFIRM_EXIT)
            return true
        }
        return false
    }
}
