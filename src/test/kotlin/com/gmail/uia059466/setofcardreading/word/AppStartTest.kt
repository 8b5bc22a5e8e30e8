/*
 * Checks the first screen after launch. The application is EvoApp, and MainActivity opens with its
 * title and a lesson list that includes a bundled lesson. It also has an add button and a bottom
 * bar of three tabs with the first one selected. resetSingletons runs before the test.
 */
package com.gmail.uia059466.setofcardreading.word

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() = resetSingletons()

    @Test
    fun startsOnLessonsTabWithBottomNavigation() {
        assertTrue(RuntimeEnvironment.getApplication() is EvoApp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        assertEquals("Читаем по карточкам", activity.supportActionBar?.title)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.texts().contains("Гласные буквы"))
        assertEquals("Добавить", activity.findViewById<android.widget.TextView>(R.id.buttonAdd).text.toString())
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Tab titles are compared in menu order.
        assertEquals(listOf("Все", "Избранное", "Ошибки"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertEquals(R.id.navigation_all, nav.selectedItemId)
    }
}
