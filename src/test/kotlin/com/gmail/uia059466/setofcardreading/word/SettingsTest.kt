/*
 * Robolectric tests that reach the settings screens through MainActivity's toolbar menu and check
 * that each change is stored in prefs, logged as an analytics event, and picked up by a later
 * game. openSettings builds a fresh MainActivity, triggers the settings menu item and asserts that
 * SettingFragment fills main_container. current, click and text look views up on that activity,
 * and chooseItem picks entries in the dialogs the rows open. tearDown restores the follow-system
 * night mode, because AppCompatDelegate keeps the default mode in static state that would leak
 * into later tests.
 */
package com.gmail.uia059466.setofcardreading.word

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.gmail.uia059466.setofcardreading.word.data.core.SupportedGameTemplates
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.SettingLessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.fastgame.SetOfCardFragment
import com.gmail.uia059466.setofcardreading.word.fastgame.StartSingleGameActivity
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.LessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.olds.game.createGameConfig
import com.gmail.uia059466.setofcardreading.word.olds.settings.SettingAboutFragment
import com.gmail.uia059466.setofcardreading.word.olds.settings.SettingFragment
import com.gmail.uia059466.setofcardreading.word.olds.settings.SettingUiFragment
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Set by openSettings and replaced on every call, so the helpers always work on the newest
     * activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = resetSingletons()

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun openSettings() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_setting, 0)
        idle()
        // Fails early if the menu action did not open the settings screen.
        assertTrue(current() is SettingFragment)
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // idle() after each click lets fragment transactions and dialogs settle before the next
        // lookup.
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun darkNightModeIsAppliedAndKeptAfterRestart() {
        openSettings()
        assertEquals("Как в системе", text(R.id.night_mode_tv))
        click(R.id.night_mode_rl)
        // The third entry of the night-mode dialog selects the dark theme.
        chooseItem(2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Resets the mode by hand, then re-runs the application's onCreate; getting MODE_NIGHT_YES
        // back shows the choice was stored and re-applied at start.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        openSettings()
        assertEquals("Тёмная тема", text(R.id.night_mode_tv))
    }

    @Test
    fun accentSwitchReachesTheNextGame() {
        openSettings()
        click(R.id.is_display_accent)
        assertTrue(EvoApp.prefs.isDisplayAccent)
        assertTrue(analyticsEvents().contains("settings_display_accent_true"))

        // Two words carry "*" accent markers; the lesson is stored as JSON in a product with id
        // "u".
        val lesson = LessonSetOfCard(Product.GameType.SET_OF_CARD, SettingLessonSetOfCard("Мои", null, 999, true, true), listOf("ма*ма", "ко*т"))
        EvoApp.mainDatabase.productsDao().insertProduct(Product("u", SupportedGameTemplates.PARENT_ID_LESSON_FOLDER, "Мои",
            Product.GameType.SET_OF_CARD, null, ServerAPI.GSON.toJson(lesson)))
        fun deck(): List<String> {
            val game = Robolectric.buildActivity(StartSingleGameActivity::class.java, StartSingleGameActivity.start(activity, "u")).setup().get()
            idle()
            // Sorted, because the deal order is not fixed.
            return (game.supportFragmentManager.fragments.single() as SetOfCardFragment).cardData.value!!.sorted()
        }
        // With the accent setting on, the vowel before each "*" gets an accent mark: "ма*ма"
        // becomes "мáма" and "ко*т" becomes "кóт".
        assertEquals(listOf("кóт", "мáма"), deck())

        click(R.id.is_display_accent)
        assertTrue(analyticsEvents().contains("settings_display_accent_false"))
        // With the setting off, the markers are only removed.
        assertEquals(listOf("кот", "мама"), deck())
    }

    @Test
    fun gameSettingsAreStoredAndUsedByTheNextGame() {
        openSettings()
        click(R.id.setting_button_rv)
        assertTrue(current() is SettingUiFragment)
        // The row for the number of cards to add stays hidden until the add-button switch is
        // turned on.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.numberadd_rv).visibility)

        click(R.id.is_display_cardcounter_sw)
        click(R.id.swipecard_rv)
        chooseItem(1)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Кнопкой", text(R.id.swipecard_tv))
        click(R.id.numcardgame_rv)
        // The first entry gives 5 cards per game, as the config check below expects.
        chooseItem(0)
        click(R.id.is_display_add_button_sw)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.numberadd_rv).visibility)
        click(R.id.numberadd_rv)
        // The fourth entry means every card in the deck, shown as "все в колоде" and stored as
        // 999.
        chooseItem(3)
        assertEquals("все в колоде", text(R.id.numberadd_tv))
        // The three switches turn unique cards and error marking off and the mix button on, as the
        // config asserts below show.
        click(R.id.no_repeat_card_in_game_sw)
        click(R.id.is_mark_error_sw)
        click(R.id.is_display_repeat_sw)

        // createGameConfig reads the prefs directly, so the values are checked before any game
        // starts.
        val config = createGameConfig(EvoApp.prefs)
        assertTrue(config.isDisplayProgress)
        assertEquals(TypeSwipeCard.BUTTON, config.typeCardSwipe)
        assertEquals(5, config.numCardGame)
        assertTrue(config.addButton)
        assertEquals(999, config.numCardToAdd)
        assertFalse(config.isOnlyUniqueCard)
        assertFalse(config.markError)
        assertTrue(config.mixButton)

        val game = Robolectric.buildActivity(com.gmail.uia059466.setofcardreading.word.olds.StartOldGameActivity::class.java,
            com.gmail.uia059466.setofcardreading.word.olds.StartOldGameActivity.start(activity, 1)).setup().get()
        idle()
        // The card stack holds 5 cards, matching the chosen numCardGame.
        assertEquals(5, game.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.card_stack_view).adapter!!.itemCount)
        // Each game control's visibility is checked against the settings; later_fab is the one
        // expected to stay hidden.
        for ((id, shown) in listOf(R.id.progress_tv to true, R.id.yes_fab to true, R.id.add_card_fab to true, R.id.reload_card_fab to true, R.id.later_fab to false)) {
            assertEquals(shown, game.findViewById<View>(id).visibility == View.VISIBLE)
        }
    }

    @Test
    fun shareAndFeedbackStartTheirIntents() {
        openSettings()
        click(R.id.share_ll)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share is wrapped in a chooser, so the SEND intent is read from EXTRA_INTENT.
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(activity.getString(R.string.share_us_message), send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(analyticsEvents().contains("share"))

        click(R.id.feedback_ll)
        // Feedback also goes through a chooser, to a mailto intent with no address and the subject
        // taken from resources.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(activity.getString(R.string.feedback_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(analyticsEvents().contains("feedback"))
    }

    @Test
    fun aboutShowsVersionAndGoesBack() {
        openSettings()
        click(R.id.about_rv)
        assertTrue(current() is SettingAboutFragment)
        assertEquals("1.0", text(R.id.name_app_version_tv))
        // Each press of home goes back one level: about, then settings, then SlaveFragment.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertTrue(current() is SettingFragment)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertTrue(current() is SlaveFragment)
    }
}
