package com.gmail.uia059466.setofcardreading.word

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gmail.uia059466.setofcardreading.word.fastgame.databasewords.DatabaseHelper
import com.gmail.uia059466.setofcardreading.word.olds.di.ServiceLocator
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The app keeps two process-wide database singletons; each Robolectric test gets a new
 * Application and data folder, so they are dropped before every test.
 */
fun resetSingletons() {
    ServiceLocator.database = null
    // Sets the private static field "instance" by reflection, so renaming it breaks every test.
    DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/**
 * Runs only main-looper tasks that are due; work on other threads is not waited for.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets animations (card swipes) run to their end. */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

/** Every TextView text under the view, in drawing order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Idles the main looper until the condition holds; background Room and IO work needs a moment. */
fun waitUntil(condition: () -> Boolean) {
    // Gives up after 5 seconds.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached")
        // The short sleep gives background threads time to post their results.
        Thread.sleep(20)
    }
}

/** Picks an item of the latest single-choice dialog, as a tap on it does. */
fun chooseItem(index: Int) {
    val list = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
    // Passing the ListView as the clicked view still reaches the dialog's item listener, as a real
    // tap does.
    list.performItemClick(list, index, index.toLong())
    idle()
}

/** The analytics events logged by the Firebase stand-in. */
fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
