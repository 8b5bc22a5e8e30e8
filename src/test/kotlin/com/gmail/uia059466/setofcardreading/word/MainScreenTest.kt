/*
 * Robolectric tests of MainActivity's list and bottom navigation: how the lessons tab orders rows,
 * which game activity a row click starts, how star taps are stored, how tabs switch and how back
 * behaves, and when the rate row appears. Each test resets the singletons, then seeds data through
 * the DAOs, the repository or prefs before calling launch(). The list is built when the activity
 * is set up, so data added after launch() would not appear without a relaunch. The view and DAO
 * getters re-resolve on every access, so they follow whichever controller launch() built last.
 */
package com.gmail.uia059466.setofcardreading.word

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.gmail.uia059466.setofcardreading.word.data.core.Favorite
import com.gmail.uia059466.setofcardreading.word.data.core.SupportedGameTemplates
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.fastgame.StartSingleGameActivity
import com.gmail.uia059466.setofcardreading.word.listgame.LessonsAdapter
import com.gmail.uia059466.setofcardreading.word.listgame.Lesson as RowLesson
import com.gmail.uia059466.setofcardreading.word.olds.StartOldGameActivity
import com.gmail.uia059466.setofcardreading.word.olds.data.Lesson
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Reassigned by every launch(), so a test that relaunches works on the new activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)
    private val nav get() = activity.findViewById<BottomNavigationView>(R.id.nav_view)
    private val productsDao get() = EvoApp.mainDatabase.productsDao()
    private val favoriteDao get() = EvoApp.mainDatabase.favoriteDao()

    @Before
    fun setUp() = resetSingletons()

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /**
     * Reads only the row views currently laid out, not every adapter item; the first text of each
     * row is taken as its title.
     */
    private fun rowTitles() = (0 until list.childCount).map { list.getChildAt(it).texts().first() }

    /**
     * first throws if no laid-out row has that title, which fails the test.
     */
    private fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().first() == title }

    /**
     * The product id is "user-" plus the name, and that id is what the favourites table stores.
     */
    private fun userLesson(name: String) = Product(
        "user-$name", SupportedGameTemplates.PARENT_ID_LESSON_FOLDER, name, Product.GameType.SET_OF_CARD,
        "свои карточки", "", null, null
    )

    @Test
    fun lessonsTabListsUserLessonsBeforeBundledOnes() {
        productsDao.insertProduct(userLesson("Мои слова"))
        launch()
        val titles = rowTitles()
        assertEquals("Мои слова", titles[0])
        // The two lessons "Гласные буквы" and "Согласные буквы" follow the user lesson at
        // positions 1 and 2.
        assertEquals(listOf("Гласные буквы", "Согласные буквы"), titles.subList(1, 3))
        // A user row shows its name, then the description passed to Product.
        assertEquals(listOf("Мои слова", "свои карточки"), row("Мои слова").texts())

        // A tap while the list is updating, with no position yet, is ignored.
        list.adapter!!.notifyDataSetChanged()
        row("Мои слова").performClick()
        // Null means the click started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun lessonWithIdAndUuidOpensAndFlipsItsStarOnce() {
        launch()
        val commands = mutableListOf<LessonsAdapter.LessonAdapterCommand>()
        // Swaps in an adapter whose listener only records commands, so the test sees what the
        // adapter emits without the activity acting on it.
        list.adapter = LessonsAdapter(object : LessonsAdapter.Listener {
            override fun onClickCommand(command: LessonsAdapter.LessonAdapterCommand) { commands += command }
        }).apply { setData(listOf(RowLesson("Оба", "", false, 7L, "u-7"))) }
        idle()
        row("Оба").performClick()
        row("Оба").findViewById<android.view.View>(R.id.star_container).performClick()
        // Exactly one command per click: the open command, then the star command.
        assertEquals(2, commands.size)
        assertEquals(7L, (commands[0] as LessonsAdapter.LessonAdapterCommand.DisplayLessonOld).id)
        // The star on a row that is not a favourite asks for isFavorite = true.
        assertTrue((commands[1] as LessonsAdapter.LessonAdapterCommand.onOldClickedFavorite).isFavorite)
    }

    @Test
    fun bottomNavigationSwapsTabsAndBackReturnsToAllThenLeaves() {
        launch()
        nav.selectedItemId = R.id.navigation_favorite
        idle()
        assertEquals("Избранное", activity.title)
        nav.selectedItemId = R.id.navigation_errors
        idle()
        assertEquals("Работа над ошибками", activity.title)

        // The first back from another tab returns to the "all" tab without finishing; only the
        // second back finishes the activity.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.navigation_all, nav.selectedItemId)
        assertTrue(rowTitles().contains("Гласные буквы"))
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun starOnBundledLessonStoresFlagAndBuildsAllFavouritesLesson() {
        launch()
        row("Гласные буквы").findViewById<android.view.View>(R.id.star_container).performClick()
        // id_all_favs turns non-zero once the star is stored and the lesson of all favourite cards
        // exists, so the polling waits for that.
        waitUntil { EvoApp.prefs.id_all_favs != 0L }

        val headers = EvoApp.repository.getFavoriteAll()
        assertTrue(headers.any { it.name == "Гласные буквы" })
        val all = EvoApp.repository.getLessonById(EvoApp.prefs.id_all_favs)!!
        assertEquals("Все карточки избранные", all.name)
        // Sorted, because the test does not fix the card order; the lesson holds the six cards of
        // the starred lesson.
        assertEquals(listOf("А", "И", "О", "У", "Ы", "Э"), all.list.sorted())
    }

    @Test
    fun starOnUserLessonAddsAndRemovesFavourite() {
        productsDao.insertProduct(userLesson("Мои слова"))
        launch()
        row("Мои слова").findViewById<android.view.View>(R.id.star_container).performClick()
        // The favourite is stored under the product id, and a second tap removes it again.
        waitUntil { favoriteDao.getFavorites() == listOf("user-Мои слова") }
        row("Мои слова").findViewById<android.view.View>(R.id.star_container).performClick()
        waitUntil { favoriteDao.getFavorites().isEmpty() }
    }

    @Test
    fun favouritesTabListsFavouriteUserLessonsThenBundledAndPlaysThem() {
        productsDao.insertProduct(userLesson("Мои слова"))
        productsDao.insertProduct(userLesson("Чужие слова"))
        runBlocking { favoriteDao.addFavorite(Favorite("user-Мои слова")) }
        // Marks lesson 2 as favourite; it shows as "Согласные буквы" and is later started with the
        // extra 2.
        EvoApp.repository.setIsFavorite(2, true)
        launch()
        nav.selectedItemId = R.id.navigation_favorite
        idle()
        // Favourite user lessons come before the others, and "Чужие слова", which is not a
        // favourite, is absent.
        assertEquals(listOf("Мои слова", "Согласные буквы"), rowTitles())

        row("Мои слова").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StartSingleGameActivity::class.java.name, started.component?.className)
        // User lessons start StartSingleGameActivity with a String extra, while the other lessons
        // reuse the same key with a Long.
        assertEquals("user-Мои слова", started.getStringExtra("ARG_PRODUCT_uuid"))

        row("Согласные буквы").performClick()
        val old = shadowOf(activity).nextStartedActivity
        assertEquals(StartOldGameActivity::class.java.name, old.component?.className)
        assertEquals(2L, old.getLongExtra("ARG_PRODUCT_uuid", -1))
    }

    @Test
    fun errorsTabListsSavedErrorLessonsAndPlaysOne() {
        // The lesson is saved through the repository; the errors tab lists it by its name.
        EvoApp.repository.saveLesson(Lesson(0L, "12.12.2026", "", listOf("МА", "МО"), false, true))
        launch()
        nav.selectedItemId = R.id.navigation_errors
        idle()
        assertEquals(listOf("12.12.2026"), rowTitles())
        row("12.12.2026").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StartOldGameActivity::class.java.name, started.component?.className)
    }

    /**
     * Meets both prompt conditions: ten launches, and a first launch 4 days ago, 4 × 24 × 60 × 60
     * × 1000 = 345,600,000 ms.
     */
    private fun promptRate() {
        EvoApp.prefs.launchCount = 10
        EvoApp.prefs.firstLaunch = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000
    }

    @Test
    fun rateRowAppearsAfterThirdRowAndOpensStorePage() {
        promptRate()
        launch()
        // Index 3 puts the rate row after the first three lesson rows.
        assertEquals(listOf("Вам нравится приложение? Оцените его!", "Нет, спасибо", "Оценить"), list.getChildAt(3).texts())
        list.getChildAt(3).findViewById<android.view.View>(R.id.rate_button).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The first choice is the store app's own URI for this package.
        assertEquals("market://details?id=com.gmail.uia059466.setofcardreading.word", started.dataString)
        assertTrue(analyticsEvents().contains("rate"))
        // Rating also sets the prefs flag that stops the row from returning.
        assertTrue(EvoApp.prefs.isShowRateDissabled)
    }

    @Test
    fun rateOpensTheWebPageWhereNoStoreAppAnswers() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // intent is registered, so the store intent fails and the web page is opened instead.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        promptRate()
        launch()
        list.getChildAt(3).findViewById<android.view.View>(R.id.rate_button).performClick()
        assertEquals(web.dataString, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun noOnRateRowHidesItForGood() {
        promptRate()
        launch()
        list.getChildAt(3).findViewById<android.view.View>(R.id.no_button).performClick()
        idle()
        // Five items is the count without the rate row, the same count that
        // rateRowNeedsTenLaunchesAndThreeDays expects.
        assertEquals(5, list.adapter!!.itemCount)
        assertTrue(analyticsEvents().contains("no_rate"))

        EvoApp.prefs.launchCount = 20
        // Even with 20 launches, a relaunch keeps the row hidden, because "no" is stored.
        launch()
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun rateRowNeedsTenLaunchesAndThreeDays() {
        // Nine launches after four days is not enough, and ten launches after two days is not
        // enough either: both thresholds must be met.
        EvoApp.prefs.launchCount = 9
        EvoApp.prefs.firstLaunch = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000
        launch()
        assertEquals(5, list.adapter!!.itemCount)

        EvoApp.prefs.launchCount = 10
        EvoApp.prefs.firstLaunch = System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000
        launch()
        assertEquals(5, list.adapter!!.itemCount)
    }
}
