/*
 * Opens a single game screen for one product whose uuid is passed as an intent extra. onCreate
 * loads that product from the main database, turns it into a game, builds a default child whose
 * options carry the user's accent preference as JSON, and places the game's fragment in the
 * container. Back presses go first to the framework and then to the first attached fragment that
 * implements OnBackPressedListener; the screen closes if that fragment does not report the press
 * as handled.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gmail.uia059466.lib.OnBackPressedListener
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.ServerAPI
import com.gmail.uia059466.setofcardreading.word.data.core.Game
import com.gmail.uia059466.setofcardreading.word.data.core.GameL
import com.gmail.uia059466.setofcardreading.word.data.entity.Child
import com.gmail.uia059466.setofcardreading.word.data.entity.Options
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.databinding.ActivitySingleGameBinding

class StartSingleGameActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySingleGameBinding

    /**
     * Read on first access, which is loadLesson during onCreate; a missing extra throws instead of
     * loading an empty uuid.
     */
    val uuidProduct: String by lazy {
        intent?.getStringExtra(ARG_PRODUCT_uuid)
            ?: throw RuntimeException("Отсутствует позиция.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val game = loadLesson() ?: return

        // Starts from the default options and overrides only the accent flag with the stored
        // preference.
        val options = Options.defaultOptions().apply {
            wordOptions.displayAccent = EvoApp.prefs.isDisplayAccent
        }

        // The options reach the game only as a GSON string inside this child.
        val child = Child(
            id = Child.DEFAULT_CHILD_ID,
            name = "Ребенок",
            order = null,
            optionsStr = ServerAPI.GSON.toJson(options),
        )

        // If the game yields no fragment, the container is left empty.
        game.getGameFragment(child)?.let {
            replaceRootFragment(it)
        }
    }

    private fun loadLesson(): GameL? {
        // A missing product closes the screen
        val product = EvoApp.mainDatabase.productsDao().getProductById(uuidProduct) ?: finish()
        // When the product is missing, the elvis branch yields the Unit from finish(), so this
        // type check returns null and onCreate stops at its early return.
        return if (product is Product) Game.getGame(product) else null
    }

    private fun replaceRootFragment(fragment: Fragment) {
        clearBackStack()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun clearBackStack() {
        // The entry count is read once, so one pop is requested per entry present when the loop
        // starts.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Метод onBackPressed, реализующий общую логику обработки нажатия кнопки "Назад"
    override fun onBackPressed() {
        super.onBackPressed()

        var isHandledBack = false
        // Only the first listener found is asked, even if several fragments implement it.
        supportFragmentManager.fragments.filterIsInstance<OnBackPressedListener>().firstOrNull()
            ?.apply {
                if (onBackPressed()) {
                    isHandledBack = true
                }
            }


        if (!isHandledBack) {
            finish() // Если фрагменты не обработали нажатие кнопки "Назад", вызываем finish()
        }
    }

    companion object {
        private const val ARG_PRODUCT_uuid = "ARG_PRODUCT_uuid"

        /**
         * Only builds the Intent; the caller must still pass it to startActivity.
         */
        fun start(context: Context, uuid: String): Intent {
            return Intent(context, StartSingleGameActivity::class.java).apply {
                putExtra(ARG_PRODUCT_uuid, uuid)
            }
        }
    }
}
