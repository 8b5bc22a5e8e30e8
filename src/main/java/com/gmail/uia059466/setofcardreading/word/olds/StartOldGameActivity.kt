/*
 * Opens a game screen for one lesson: start builds an Intent carrying the lesson id, and onCreate
 * reads that id lazily and places a GameFragment for it in the container.
 */
package com.gmail.uia059466.setofcardreading.word.olds

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.databinding.ActivitySingleGameBinding
import com.gmail.uia059466.setofcardreading.word.olds.game.GameFragment

class StartOldGameActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySingleGameBinding

    /**
     * Read once, on first access in onCreate; if the extra is absent the value is -1, and it is
     * passed to GameFragment unchanged.
     */
    val id: Long by lazy{
        (this.intent
            ?: throw RuntimeException("Отсутствует позиция.")).
        getLongExtra(ARG_LESSON_id, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // replace runs on every onCreate, including recreation, so any restored fragment in the
        // container is swapped for a new one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, GameFragment.newInstance(id))
            commit()
        }
    }

    companion object {
        private const val ARG_LESSON_id = "ARG_PRODUCT_uuid"
        /**
         * Returns the Intent without launching it; the caller must pass it to startActivity.
         */
        fun start(context: Context, id: Long): Intent {
            return Intent(context, StartOldGameActivity::class.java).apply {
                putExtra(ARG_LESSON_id, id)
            }
        }
    }
}
