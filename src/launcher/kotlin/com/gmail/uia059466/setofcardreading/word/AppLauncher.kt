/*
 * Finds the app's launcher activity through the package manager, drives it through setup with
 * Robolectric, then reads the built view tree: the application and activity classes, the toolbar
 * title, the text of each row the list has laid out and the bottom navigation titles. Only after
 * those prints does it draw the whole decor view into a bitmap, so the saved image shows the same
 * state that was printed.
 */
package com.gmail.uia059466.setofcardreading.word

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): Robolectric plays the phone. It creates EvoApp and launches
 * MainActivity as the manifest names them, prints what the first screen shows and writes it to
 * target/start-screen.png. The test command does not run this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        val launcher = packageLauncherActivity()
        // setup() runs create, start, postCreate, resume and visible in that order, so the
        // activity is resumed and its window attached before any view is read.
        val activity = Robolectric.buildActivity(launcher).setup().get()
        idle()

        // Searching from the decor view, the root of the whole window, lets one call find the list
        // and the navigation bar wherever they sit in the tree.
        val root = activity.window.decorView
        println("Application: ${activity.application.javaClass.name}, activity: ${activity.javaClass.name}")
        // supportActionBar is null when the activity set no action bar, and the template then
        // prints the word null.
        println("Toolbar: ${activity.supportActionBar?.title}")
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts only the rows the RecyclerView has currently laid out, not every
        // adapter item; if no view has id recyclerView, list is null and this line throws.
        for (i in 0 until list.childCount) println("Row: " + list.getChildAt(i).texts().joinToString(" | "))
        val nav = root.findViewById<BottomNavigationView>(R.id.nav_view)
        println("Bottom navigation: " + (0 until nav.menu.size()).joinToString(", ") { nav.menu.getItem(it).title.toString() })

        // With the configured 360 by 640 dp screen at xhdpi (2 pixels per dp), a decor view
        // filling the window gives a 720 by 1280 pixel bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Drawing yields real pixels because the class runs in native graphics mode.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening the stream does not create
        // the target directory, so it must already exist.
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }

    /**
     * Class.forName returns Class<*>, so the cast below cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun packageLauncherActivity(): Class<androidx.appcompat.app.AppCompatActivity> {
        // The application Robolectric created for this run, whose package manager is filled from
        // the app's manifest.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Null when the manifest declares no launcher activity, which !! turns into an immediate
        // failure.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Because of erasure this cast never fails here; a launcher activity that is not an
        // AppCompatActivity fails later, where it is used as one.
        return Class.forName(intent.component!!.className) as Class<androidx.appcompat.app.AppCompatActivity>
    }
}
