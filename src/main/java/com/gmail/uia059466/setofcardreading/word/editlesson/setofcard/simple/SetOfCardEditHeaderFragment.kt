/*
 * Shows the lesson's header settings (title, description, cards per game and two switches) and
 * shares the activity-scoped EditSetOfCardListViewModel with the cards fragment. When the view is
 * destroyed, the field values are kept in entered, and they are put back when the view is rebuilt.
 * The main button asks EditSetOfCardSimpleFragment to build the lesson and refuses to save it if
 * it has no cards. Otherwise it hands the lesson to the view model, which stores it and closes the
 * screen. Change listeners are attached only after state restore, so they mark user edits only.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.gmail.uia059466.lib.LogHelper
import com.gmail.uia059466.lib.NavigationListener
import com.gmail.uia059466.lib.getCleanText
import com.gmail.uia059466.setofcardreading.word.databinding.FragmentHeaderSetOfCardBinding
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.EditSetOfCardSimpleFragment

class SetOfCardEditHeaderFragment : Fragment() {

    companion object {
        fun newInstance() = SetOfCardEditHeaderFragment()
    }

    private var _binding: FragmentHeaderSetOfCardBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels returns the instance the activity and its other fragments use, so the
     * lesson passed to start is visible here.
     */
    private val viewModel: EditSetOfCardListViewModel by activityViewModels()

    /**
     * Kept in a field rather than a view, because the dialog updates it directly; 999 stands for
     * the whole deck.
     */
    private var currentNumOfGame: Int = 0

    /** What the user entered, kept while the cards tab replaces this view. */
    private var entered: SettingLessonSetOfCard? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHeaderSetOfCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's lesson is read only when nothing was kept from an earlier view, and
        // that read throws if start has not run.
        setSetting(entered ?: viewModel.lessonSetOfCard.settings)

        binding.buttonCancel.setOnClickListener { requireActivity().finish() }
        binding.buttonMainAction.setOnClickListener {
            // The cards fragment builds the lesson; saving stops with a toast when the result has
            // no cards.
            val newLesson = editSetOfCardFragment.validateAndCompose(viewModel.lessonSetOfCard)
            if (newLesson.cards.isEmpty()) {
                LogHelper.postToastMessage(requireContext(), "Нужно добавить хотя бы одну карту")
                return@setOnClickListener
            }
            viewModel.save(newLesson)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Set after the fields get their restored values, so only the user's edits count as a
        // change and make back ask before leaving.
        binding.titleEt.doAfterTextChanged { viewModel.changes = true }
        binding.descriptionEt.doAfterTextChanged { viewModel.changes = true }
        binding.notRepeatGameSw.setOnCheckedChangeListener { _, _ -> viewModel.changes = true }
        binding.mixCardsSw.setOnCheckedChangeListener { _, _ -> viewModel.changes = true }
    }

    fun getSettings(): SettingLessonSetOfCard {
        // A blank title falls back to the default name, and a blank description becomes null.
        val name = binding.titleEt.getCleanText().let { if (it.isBlank()) "Набор карт" else it }
        val description = binding.descriptionEt.getCleanText().let { if (it.isBlank()) null else it }
        val numcardGame = currentNumOfGame
        val isOnlyUniqueCard = binding.notRepeatGameSw.isChecked
        val isMixCard = binding.mixCardsSw.isChecked
        return SettingLessonSetOfCard(
            name = name,
            description = description,
            numcardGame = numcardGame,
            isOnlyUniqueCard = isOnlyUniqueCard,
            isMixCard = isMixCard)
    }

    private fun setSetting(settings: SettingLessonSetOfCard) {
        // Set before the views so that the dialog opened from numcardgameRv preselects the current
        // value.
        currentNumOfGame = settings.numcardGame
        binding.titleEt.setText(settings.name)
        binding.descriptionEt.setText(settings.description)
        binding.mixCardsSw.isChecked = settings.isMixCard
        binding.numcardgameTv.text = requestTextForCardNumber(settings.numcardGame)
        binding.notRepeatGameSw.isChecked = settings.isOnlyUniqueCard
        binding.numcardgameRv.setOnClickListener { selectNumCardGame() }
    }

    private fun selectNumCardGame() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Число карточек для игры")
        val samples = arrayOf(5, 10, 25, 999)
        val selectArray = samples
            .map { el -> el.toString() }
            .toTypedArray()
        // Labels match samples by index, so the fourth label replaces "999" while samples[3] still
        // holds 999.
        selectArray[3] = "Все в колоде"
        // A value not in samples gives -1, and the dialog opens with nothing checked.
        val selectedIndex = samples.indexOf(currentNumOfGame)
        builder.setSingleChoiceItems(selectArray, selectedIndex) { dialog, _ ->
            val selectedItemText = (dialog as AlertDialog).listView.adapter.getItem(dialog.listView.checkedItemPosition)
            val selectedIndexNew = selectArray.indexOf(selectedItemText)
            currentNumOfGame = samples[selectedIndexNew]
            viewModel.changes = true
            binding.numcardgameTv.text = requestTextForCardNumber(currentNumOfGame)
        }
        // OK only closes the dialog; the choice is already applied when an item is tapped.
        builder.setPositiveButton(android.R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
    }

    private fun requestTextForCardNumber(numberCard: Int): String {
        return when (numberCard) {
            999 -> "все в колоде"
            else -> numberCard.toString()
        }
    }

    override fun onDestroyView() {
        // Read before super while the binding still holds the views, so a recreated view shows
        // these values instead of the stored ones.
        entered = getSettings()
        super.onDestroyView()
    }

    /************************************** Util **************************************/

    private val router: NavigationListener get() = (activity as? NavigationListener) ?: throw IllegalStateException("The hosting activity must implement NavigationListener")

    /**
     * Takes the first EditSetOfCardSimpleFragment in the activity's fragment manager; the cast
     * throws if none is attached.
     */
    private val editSetOfCardFragment get() = requireActivity().supportFragmentManager.fragments.firstOrNull { it is EditSetOfCardSimpleFragment } as EditSetOfCardSimpleFragment
}
