/*
 * Robolectric end-to-end tests of the lesson editor and both game screens, driven through real
 * views and dialogs and checked against the products dao of EvoApp's main database. Helpers start
 * activities and call idle(), find list rows by their first text, store a saved lesson under the
 * fixed id user-1, switch editor tabs and press dialog buttons. The editor tests cover adding,
 * changing and deleting cards, header values, the unsaved-changes prompt on back, deletion and
 * recreation. The game tests play by buttons and by drag, and check that cards put off are saved
 * as an errors lesson.
 */
package com.gmail.uia059466.setofcardreading.word

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gmail.uia059466.setofcardreading.word.data.core.SupportedGameTemplates
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.EditSetOfCardActivity
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.SettingLessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.fastgame.SetOfCardFragment
import com.gmail.uia059466.setofcardreading.word.fastgame.StartSingleGameActivity
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.LessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.olds.StartOldGameActivity
import com.gmail.uia059466.setofcardreading.word.olds.game.GameFragment
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditorAndGamesTest {
    /**
     * A getter, so the dao is looked up on each use instead of being held across tests.
     */
    private val dao get() = EvoApp.mainDatabase.productsDao()

    @Before
    fun setUp() = resetSingletons()

    /**
     * setup drives the activity through create, start and resume, and idle() then runs before any
     * view is read.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    private fun mainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Picks the laid-out row whose first text equals the title; first throws when no such row
     * exists.
     */
    private fun rowOf(activity: Activity, title: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().first() == title }
    }

    /**
     * The default of 999 cards means take every card, as the deck rule tests show.
     */
    private fun savedLesson(cards: List<String>, numCards: Int = 999): Product {
        val lesson = LessonSetOfCard(
            Product.GameType.SET_OF_CARD, SettingLessonSetOfCard("Мои слова", "описание", numCards, true, true), cards
        )
        // Stored under id user-1 in the lesson folder, the id the later lookups and the game start
        // use.
        val product = Product("user-1", SupportedGameTemplates.PARENT_ID_LESSON_FOLDER, "Мои слова",
            Product.GameType.SET_OF_CARD, "описание", ServerAPI.GSON.toJson(lesson))
        dao.insertProduct(product)
        return product
    }

    private fun selectTab(editor: Activity, index: Int) {
        editor.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        idle()
    }

    /**
     * Reads only laid-out children, so it sees the bound cards in display order.
     */
    private fun cards(editor: Activity): List<String> = editor.findViewById<RecyclerView>(R.id.rv_products).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name_tv).text.toString() }
    }

    /**
     * Clicks a view by id in the newest dialog, then calls idle().
     */
    private fun pressDialogButton(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun createsLessonWithHeaderAndCards() {
        val main = mainActivity()
        main.findViewById<View>(R.id.buttonAdd).performClick()
        // The add button starts the editor by intent; the test takes that intent from the shadow
        // and starts the activity itself.
        val editor = start(EditSetOfCardActivity::class.java, shadowOf(main).nextStartedActivity)

        // Tab 1 holds the cards and tab 0 the header.
        selectTab(editor, 1)
        val input = editor.findViewById<EditText>(R.id.edit_text)
        input.setText("ма*ма")
        editor.findViewById<View>(R.id.save_button).performClick()
        input.setText("па*па")
        // Cards can be added both by the save button and by the keyboard's next action.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        input.setText("ба*ба")
        editor.findViewById<View>(R.id.save_button).performClick()
        idle()
        assertEquals(listOf("ма*ма", "па*па", "ба*ба"), cards(editor))

        // Tap a card: change it in the dialog.
        editor.findViewById<RecyclerView>(R.id.rv_products).getChildAt(0).performClick()
        idle()
        val edit = ShadowDialog.getLatestDialog() as AlertDialog
        edit.findViewById<EditText>(R.id.editText)!!.setText("ма*мы")
        // The positive button applies the text typed into the edit dialog to the tapped card.
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("ма*мы", "па*па", "ба*ба"), cards(editor))

        // The delete icon asks first; yes removes the card.
        editor.findViewById<RecyclerView>(R.id.rv_products).getChildAt(2).findViewById<View>(R.id.delete_fl).performClick()
        idle()
        // buttonDone is the confirming button of the library's yes/no dialog.
        pressDialogButton(com.gmail.uia059466.lib.R.id.buttonDone)
        assertEquals(listOf("ма*мы", "па*па"), cards(editor))

        selectTab(editor, 0)
        editor.findViewById<EditText>(R.id.title_et).setText("Мои слова")
        editor.findViewById<EditText>(R.id.description_et).setText("про маму")
        editor.findViewById<View>(R.id.numcardgame_rv).performClick()
        idle()
        // chooseItem(1) picks the second entry of the card count list, which shows as 10.
        chooseItem(1)
        assertEquals("10", editor.findViewById<TextView>(R.id.numcardgame_tv).text.toString())
        editor.findViewById<View>(R.id.button_main_action).performClick()
        idle()

        assertEquals("Сохранено", ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)
        // Saving finishes the editor and stores exactly one product in the lesson folder.
        val saved = dao._selectProducts(SupportedGameTemplates.PARENT_ID_LESSON_FOLDER)!!.single()
        assertEquals("Мои слова", saved.name)
        assertEquals("про маму", saved.description)
        // The body decodes back to the lesson with the edited cards and the new count.
        val lesson = ServerAPI.GSON.fromJson(saved.bodyStr, LessonSetOfCard::class.java)
        assertEquals(listOf("ма*мы", "па*па"), lesson.cards)
        assertEquals(10, lesson.settings.numcardGame)

        // A new main activity lists the lesson with its title and description.
        val again = mainActivity()
        assertEquals(listOf("Мои слова", "про маму"), rowOf(again, "Мои слова").texts())
    }

    @Test
    fun savingWithoutCardsIsRefused() {
        val main = mainActivity()
        main.findViewById<View>(R.id.buttonAdd).performClick()
        val editor = start(EditSetOfCardActivity::class.java, shadowOf(main).nextStartedActivity)
        // Saving with no cards shows a toast, keeps the editor open and writes nothing.
        editor.findViewById<View>(R.id.button_main_action).performClick()
        idle()
        assertEquals("Нужно добавить хотя бы одну карту", ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertTrue(dao._selectProducts(SupportedGameTemplates.PARENT_ID_LESSON_FOLDER)!!.isEmpty())
    }

    @Test
    fun longPressEditsSavedLesson() {
        // A long press opens the editor on the saved lesson, with its header and cards loaded.
        savedLesson(listOf("ко*т", "до*м"), numCards = 5)
        val main = mainActivity()
        rowOf(main, "Мои слова").performLongClick()
        val editor = start(EditSetOfCardActivity::class.java, shadowOf(main).nextStartedActivity)

        assertEquals("Мои слова", editor.findViewById<EditText>(R.id.title_et).text.toString())
        assertEquals("5", editor.findViewById<TextView>(R.id.numcardgame_tv).text.toString())
        selectTab(editor, 1)
        assertEquals(listOf("ко*т", "до*м"), cards(editor))
        val input = editor.findViewById<EditText>(R.id.edit_text)
        input.setText("со*н")
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        selectTab(editor, 0)
        editor.findViewById<EditText>(R.id.title_et).setText("Слова из трёх")
        editor.findViewById<View>(R.id.button_main_action).performClick()
        idle()

        // Same id user-1, so the save updated the stored product in place.
        val saved = dao.getProductById("user-1")!!
        assertEquals("Слова из трёх", saved.name)
        assertEquals(listOf("ко*т", "до*м", "со*н"), ServerAPI.GSON.fromJson(saved.bodyStr, LessonSetOfCard::class.java).cards)
    }

    @Test
    fun headerKeepsEnteredValuesAcrossTabSwitch() {
        val product = savedLesson(listOf("ко*т"), numCards = 7)
        // EditSetOfCardActivity.start builds the intent for an existing product.
        val editor = start(EditSetOfCardActivity::class.java, EditSetOfCardActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), product))
        editor.findViewById<EditText>(R.id.title_et).setText("Новое")
        editor.findViewById<View>(R.id.numcardgame_rv).performClick()
        idle()
        // Entry 0 of the count list shows as 5; switching tabs must not reset it, the typed title
        // or the switch.
        chooseItem(0)
        editor.findViewById<android.widget.Switch>(R.id.mix_cards_sw).isChecked = false
        selectTab(editor, 1)
        selectTab(editor, 0)

        assertEquals("Новое", editor.findViewById<EditText>(R.id.title_et).text.toString())
        assertEquals("5", editor.findViewById<TextView>(R.id.numcardgame_tv).text.toString())
        editor.findViewById<View>(R.id.button_main_action).performClick()
        idle()
        val settings = ServerAPI.GSON.fromJson(dao.getProductById("user-1")!!.bodyStr, LessonSetOfCard::class.java).settings
        assertEquals(5, settings.numcardGame)
        assertFalse(settings.isMixCard)
    }

    @Test
    fun backAsksBeforeDroppingEditsAndLeavesAtOnceWithout() {
        val product = savedLesson(listOf("ко*т"))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val untouched = start(EditSetOfCardActivity::class.java, EditSetOfCardActivity.start(app, product))
        selectTab(untouched, 1)
        selectTab(untouched, 0)
        // Opening a tab and coming back is not a change, so back closes at once.
        untouched.onBackPressed()
        assertTrue(untouched.isFinishing)

        // Each kind of change asks first: a card added, changed or deleted, a header value.
        val edits = listOf<(Activity) -> Unit>(
            { it.findViewById<EditText>(R.id.edit_text).setText("до*м"); it.findViewById<View>(R.id.save_button).performClick() },
            { it.findViewById<RecyclerView>(R.id.rv_products).getChildAt(0).performClick(); idle()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick() },
            { it.findViewById<RecyclerView>(R.id.rv_products).getChildAt(0).findViewById<View>(R.id.delete_fl).performClick(); idle()
                pressDialogButton(com.gmail.uia059466.lib.R.id.buttonDone) },
            { selectTab(it, 0); it.findViewById<android.widget.Switch>(R.id.not_repeat_game_sw).toggle() },
        )
        // Each edit runs in a fresh editor: back first shows the prompt, cancel keeps the editor
        // and the edit, then back again with yes leaves without saving.
        for (edit in edits) {
            val editor = start(EditSetOfCardActivity::class.java, EditSetOfCardActivity.start(app, product))
            selectTab(editor, 1)
            edit(editor)
            idle()
            editor.onBackPressed()
            idle()
            assertFalse(editor.isFinishing)
            pressDialogButton(com.gmail.uia059466.lib.R.id.buttonCancel)
            assertFalse(editor.isFinishing)
            // Only the first edit is checked on screen: the added card is still there after
            // cancel.
            if (edit === edits.first()) assertEquals(listOf("ко*т", "до*м"), cards(editor))
            editor.onBackPressed()
            idle()
            pressDialogButton(com.gmail.uia059466.lib.R.id.buttonDone)
            assertTrue(editor.isFinishing)
        }
        // None of the edits was saved, so the stored lesson still holds only its first card.
        assertEquals(listOf("ко*т"), ServerAPI.GSON.fromJson(dao.getProductById("user-1")!!.bodyStr, LessonSetOfCard::class.java).cards)
    }

    @Test
    fun cardDialogSurvivesRecreation() {
        val product = savedLesson(listOf("ко*т"))
        val controller = Robolectric.buildActivity(EditSetOfCardActivity::class.java,
            EditSetOfCardActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), product)).setup()
        idle()
        selectTab(controller.get(), 1)
        controller.get().findViewById<RecyclerView>(R.id.rv_products).getChildAt(0).performClick()
        idle()
        // The editor is recreated while the card dialog is open; the test passes when it comes
        // back without finishing.
        controller.recreate()
        idle()
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun deleteShowsOnlyForSavedLessonAndRemovesItAfterConfirm() {
        val main = mainActivity()
        main.findViewById<View>(R.id.buttonAdd).performClick()
        val fresh = start(EditSetOfCardActivity::class.java, shadowOf(main).nextStartedActivity)
        // A new lesson has nothing to delete, so the menu item is hidden.
        assertFalse(fresh.findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.action_delete).isVisible)

        val product = savedLesson(listOf("ко*т"))
        val editor = start(EditSetOfCardActivity::class.java, EditSetOfCardActivity.start(main, product))
        val menu = editor.findViewById<MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.action_delete).isVisible)
        // performIdentifierAction runs the menu item as if it were tapped; after yes the editor
        // finishes only later, hence the wait.
        menu.performIdentifierAction(R.id.action_delete, 0)
        idle()
        pressDialogButton(com.gmail.uia059466.lib.R.id.buttonDone)
        waitUntil { editor.isFinishing }
        assertNull(dao.getProductById("user-1"))
    }

    /**
     * The card stack is a RecyclerView laid out by CardStackLayoutManager.
     */
    private fun game(activity: Activity) = activity.findViewById<RecyclerView>(R.id.card_stack_view)

    /**
     * The stack holds more children than the front card; the one whose adapter position equals
     * topPosition is the card in front.
     */
    private fun topCard(activity: Activity): String {
        val stack = game(activity)
        val manager = stack.layoutManager as com.yuyakaido.android.cardstackview.CardStackLayoutManager
        return (0 until stack.childCount).map { stack.getChildAt(it) }
            .first { stack.getChildAdapterPosition(it) == manager.topPosition }
            .findViewById<TextView>(R.id.item_name).text.toString()
    }

    @Test
    fun setOfCardsLessonPlaysByButtonAndSavesLaterCardsAsErrors() {
        // Button swipe mode with progress and the reload button shown; the add button stays off.
        EvoApp.prefs.swipeMode = TypeSwipeCard.BUTTON.rawValue
        EvoApp.prefs.isDisplayProgress = true
        EvoApp.prefs.isUseReloadButton = true
        savedLesson(listOf("ко*т", "до*м", "со*н"))
        val main = mainActivity()
        rowOf(main, "Мои слова").performClick()
        val play = start(StartSingleGameActivity::class.java, shadowOf(main).nextStartedActivity)

        assertTrue(play.supportFragmentManager.fragments.single() is SetOfCardFragment)
        assertEquals(3, game(play).adapter!!.itemCount)
        val progress = play.findViewById<TextView>(R.id.progress_tv)
        // Progress counts the cards left, 3 at the start.
        assertEquals("3", progress.text.toString())
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.yes_fab).visibility)
        assertEquals(View.GONE, play.findViewById<View>(R.id.add_card_fab).visibility)
        // Each button's word shows exactly while the button does.
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.yes_tv).visibility)
        assertEquals(View.GONE, play.findViewById<View>(R.id.add_card_tv).visibility)

        play.findViewById<View>(R.id.yes_fab).performClick()
        // idleFor(1000) leaves time for the swipe animation to finish.
        idleFor(1000)
        assertEquals("2", progress.text.toString())

        // The card put off with the later button is kept to compare with the saved errors.
        val later = topCard(play)
        play.findViewById<View>(R.id.later_fab).performClick()
        idleFor(1000)
        assertEquals("1", progress.text.toString())
        // Mixing leaves the swiped cards behind: one card is still left.
        val last = topCard(play)
        play.findViewById<View>(R.id.reload_card_fab).performClick()
        idle()
        assertEquals("1", progress.text.toString())
        // Reload shuffles only the cards still left, so the same card stays on top and 1 is still
        // left.
        assertEquals(last, topCard(play))

        play.onBackPressed()
        idle()
        // Back saves the cards put off as one errors lesson that carries the lesson's description.
        val errors = EvoApp.repository.getErrorsAll().single()
        assertEquals(listOf(later), EvoApp.repository.getLessonById(errors.id)!!.list)
        assertEquals("описание", errors.description)
    }

    @Test
    fun handModeSwipesByDragPastThreshold() {
        EvoApp.prefs.isDisplayProgress = true
        savedLesson(listOf("ко*т", "до*м", "со*н"))
        // The default swipe mode here is by hand, so the yes button is hidden.
        val play = start(StartSingleGameActivity::class.java, StartSingleGameActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), "user-1"))
        assertEquals(View.GONE, play.findViewById<View>(R.id.yes_fab).visibility)
        val stack = game(play)
        val first = topCard(play)
        // A drag of a tenth of the width leaves the card in place; six tenths swipes it and the
        // next card comes up.
        drag(stack, stack.width * 0.1f)
        idleFor(1000)
        assertEquals(first, topCard(play))
        drag(stack, stack.width * 0.6f)
        idleFor(1000)
        assertEquals("2", play.findViewById<TextView>(R.id.progress_tv).text.toString())
        assertFalse(first == topCard(play))
    }

    /**
     * Down, move by dx and up, 50 ms apart, at mid-height starting from x = 50.
     */
    private fun drag(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50f + dx, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50f + dx, y, 0))
    }

    @Test
    fun bundledLessonPlaysInGameFragmentAndSavesErrorsOnBack() {
        EvoApp.prefs.swipeMode = TypeSwipeCard.BUTTON.rawValue
        // With the add button on, one tap takes the bundled lesson from 8 cards to 13.
        EvoApp.prefs.isUseAddButton = true
        EvoApp.prefs.isUseReloadButton = true
        val main = mainActivity()
        rowOf(main, "Слоги с М и С").performClick()
        val play = start(StartOldGameActivity::class.java, shadowOf(main).nextStartedActivity)

        assertTrue(play.supportFragmentManager.fragments.single() is GameFragment)
        assertEquals(8, game(play).adapter!!.itemCount)
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.add_card_tv).visibility)
        play.findViewById<View>(R.id.add_card_fab).performClick()
        idle()
        assertEquals(13, game(play).adapter!!.itemCount)

        val later = topCard(play)
        play.findViewById<View>(R.id.later_fab).performClick()
        idleFor(1000)
        // Mixing leaves the swiped card behind: 12 of the 13 cards are left.
        play.findViewById<View>(R.id.reload_card_fab).performClick()
        idle()
        // One card has been put off, so 12 of the 13 are left.
        assertEquals("12", play.findViewById<TextView>(R.id.progress_tv).text.toString())
        // Back goes through the dispatcher here; it saves the errors and finishes the activity.
        play.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(play.isFinishing)
        val errors = EvoApp.repository.getErrorsAll().single()
        val saved = EvoApp.repository.getLessonById(errors.id)!!
        assertEquals(listOf(later), saved.list)
        // The errors lesson takes its description from the bundled lesson.
        assertEquals("МА, МО, МУ, СА, СО, СУ", saved.description)
    }
}
