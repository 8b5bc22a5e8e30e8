/*
 * Builds a settings screen whose switches and pickers take their starting state from EvoApp.prefs
 * and write each change straight back to it. onCreateView inflates the view binding, onViewCreated
 * fills every control from prefs and attaches listeners, and onDestroyView drops the binding, so
 * binding may only be used between those calls. The card-count pickers are AlertDialog
 * single-choice lists that map the tapped label back to an integer, keep it in numCardGame or
 * numCardAdd, update the row text and persist it. The swipe mode is chosen in a separate dialog
 * fragment that reports back through an OK callback.
 */
package com.gmail.uia059466.setofcardreading.word.olds.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.analytics.MeasurementManager
import com.gmail.uia059466.setofcardreading.word.databinding.SettingUiFragmentBinding
import com.gmail.uia059466.setofcardreading.word.olds.settings.dialog.SwipeTypeDialogFragment
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard

class SettingUiFragment: Fragment() {

    /**
     * A getter rather than a stored value, so each access reads EvoApp.prefs anew.
     */
    internal val prefs get() = EvoApp.prefs
    private var _binding: SettingUiFragmentBinding? = null

    /**
     * Hold the stored counts so each picker can pre-check the matching row; loaded in the
     * configure methods and updated on every pick.
     */
    var numCardGame: Int = 0
    var numCardAdd: Int = 0

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = SettingUiFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.content.isDisplayCardcounterSw.isChecked = prefs.isDisplayProgress
        binding.content.isDisplayCardcounterSw.setOnCheckedChangeListener { _, isChecked ->
            prefs.isDisplayProgress = isChecked
        }

        binding.content.swipecardTv.text = getTitle(prefs.currentSwipeMode)
        binding.content.swipecardRv.setOnClickListener {
            SwipeTypeDialogFragment.newInstance(prefs.currentSwipeMode).apply {
                // Runs when the dialog confirms: it saves the raw value of selectedNow, sets the
                // row title from selectedNow itself rather than re-reading prefs, then closes the
                // dialog.
                setOnOk {
                    prefs.swipeMode = this.selectedNow.rawValue
                    binding.content.swipecardTv.text = getTitle(this.selectedNow)
                    this.dismiss()
                }
            }.show(requireActivity().supportFragmentManager, "night_mode_dialog")
        }

        configureNumCardsGame()
        configureNumAddCards()
        configureSwitch()

        setUpToolbar(requireActivity() as AppCompatActivity, binding.toolbar)

        // Without this the fragment would not receive onOptionsItemSelected for the toolbar home
        // item.
        setHasOptionsMenu(true)
    }

    internal fun getTitle(type: TypeSwipeCard): String {
        when(type) {
            TypeSwipeCard.HAND -> { return getString(R.string.setting_swipe_type_hand)  }
            TypeSwipeCard.BUTTON -> { return getString(R.string.setting_swipe_type_button) }
        }
    }

    private fun configureNumCardsGame() {

        numCardGame = prefs.numCardGame
        binding.content.numcardgameTv.text = requestTextForCardNumber(numCardGame)
        binding.content.numcardgameRv.setOnClickListener {
            selectNumCardGame()
        }
    }

    private fun configureNumAddCards() {

        numCardAdd = prefs.numCardAdd
        binding.content.numberaddTv.text = requestTextForCardNumber(numCardAdd)
        binding.content.numberaddRv.setOnClickListener {
            selectNumCardAdd()
        }
    }

    private fun configureSwitch() {
        binding.content.noRepeatCardInGameSw.isChecked = prefs.isOnlyUniqueCard
        binding.content.noRepeatCardInGameSw.setOnCheckedChangeListener { _, isChecked ->
            prefs.isOnlyUniqueCard = isChecked
        }

        binding.content.isMarkErrorSw.isChecked = prefs.isUseLatterButton
        binding.content.isMarkErrorSw.setOnCheckedChangeListener { _, isChecked ->
            prefs.isUseLatterButton = isChecked
        }

        val useAddButton = prefs.isUseAddButton
        binding.content.isDisplayAddButtonSw.apply {
            isChecked = useAddButton
        }
        // The stored value is applied once here because the listener below only fires on later
        // changes; isChecked was set before any listener was attached, so it triggered nothing.
        configureAddButtonContainer(useAddButton)
        binding.content.isDisplayAddButtonSw.setOnCheckedChangeListener { _, isChecked ->
            prefs.isUseAddButton = isChecked
            configureAddButtonContainer(isChecked)
        }

        binding.content.isDisplayRepeatSw.isChecked = prefs.isUseReloadButton
        binding.content.isDisplayRepeatSw.setOnCheckedChangeListener { _, isChecked ->
            prefs.isUseReloadButton = isChecked
        }

    }

    private fun configureAddButtonContainer(isUseAddButton: Boolean) {

        // GONE rather than INVISIBLE, so the hidden add-count row also gives up its space.
        val viz = if (isUseAddButton) View.VISIBLE else View.GONE
        binding.content.numberaddRv.visibility = viz
    }

    private fun selectNumCardGame() {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.dialog_choose_num_cards_game_title))
        val numCardsInt: Array<Int> = arrayOf(5, 10, 25, 999)
        val numCards : Array<String?> = numCardsInt.map { it.toString() }.toTypedArray()
        // The last option keeps the value 999 in numCardsInt but is shown under a fixed label
        // instead of its digits.
        numCards[3] = "Все в колоде"

        // indexOf gives -1 when the stored count is not one of the four options, and a
        // single-choice list given -1 starts with no row checked.
        val checkedItem = numCardsInt.indexOf(numCardGame)

        builder.setSingleChoiceItems(
            numCards, checkedItem
        ) { dialog, _ ->
            val listview = (dialog as AlertDialog).listView
            // Maps the tapped row back to its number through its label: tapping the third row
            // yields "25", whose index 2 in numCards selects 25 from numCardsInt.
            val item = listview.adapter.getItem(listview.checkedItemPosition)
            val i = numCardsInt[numCards.indexOf(item)]
            numCardGame = i
            binding.content.numcardgameTv.text = requestTextForCardNumber(i)
            prefs.numCardGame = i

            // Each of the four offered counts has its own analytics event; the else branch yields
            // null, so no event is recorded.
            val log = when (i) {
                5 -> MeasurementManager.settings_select_5
                10 -> MeasurementManager.settings_select_10
                25 -> MeasurementManager.settings_select_25
                999 -> MeasurementManager.settings_select_999
                else -> null
            }
            if (log != null) MeasurementManager.recordCustomEvent(log)

            // The picker closes as soon as a row is tapped, so the OK button only leaves without
            // choosing.
            dialog.dismiss()
        }

        // A null listener still lets the button close the dialog.
        builder.setPositiveButton(android.R.string.ok, null)

        // create and show the alert dialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun selectNumCardAdd() {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.dialog_choose_num_cards_add_title))
        val numCardsInt: Array<Int> = arrayOf(5, 10, 15, 999)
        val numCards : Array<String?> = numCardsInt.map { it.toString() }.toTypedArray()
        numCards[3] = "Все в колоде"

        val checkedItem = numCardsInt.indexOf(numCardAdd)

        builder.setSingleChoiceItems(
            numCards, checkedItem
        ) { dialog, _ ->
            val listview = (dialog as AlertDialog).listView
            val item = listview.adapter.getItem(listview.checkedItemPosition)
            // Same label-to-number lookup as the game-count picker, with 15 as the third option.
            val i = numCardsInt[numCards.indexOf(item)]
            numCardAdd = i
            binding.content.numberaddTv.text = requestTextForCardNumber(i)
            // This list is not dismissed on tap and sends no event; each tap saves the new count
            // at once and the dialog stays open until OK.
            prefs.numCardAdd = i
        }

        builder.setPositiveButton(android.R.string.ok, null)

        // create and show the alert dialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun requestTextForCardNumber(numberCard: Int) : String {

        // 999 shows as a lower-case form of the picker label; every other count shows its digits,
        // so 10 becomes "10".
        return if(numberCard == 999) "все в колоде" else numberCard.toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow pops the activity's fragment back stack; returning true marks the
        // item handled so it is not passed on.
        if (item.itemId == android.R.id.home) {
            requireActivity().supportFragmentManager.popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
