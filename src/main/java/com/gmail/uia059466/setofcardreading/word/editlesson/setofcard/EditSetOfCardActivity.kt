/*
 * Opens an editor for one Product, which the caller passes as JSON under ARG_LESSON through the
 * Intent from start. onCreate reads the product and asks Game.editfrom for a fragment, then shows
 * it as the root of the container, or shows a toast if no fragment comes back. Fragments move on
 * through navigateTo and report confirm dialogs through onDialogResult, which either finishes or
 * deletes the product and then finishes. Back presses go first to a fragment that implements
 * OnBackPressedListener.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gmail.uia059466.lib.LogHelper
import com.gmail.uia059466.lib.NavigationListener
import com.gmail.uia059466.lib.OnBackPressedListener
import com.gmail.uia059466.lib.dialog.DialogCallback
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.ServerAPI
import com.gmail.uia059466.setofcardreading.word.data.core.Game
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.databinding.ActivityEditSetOfCardBinding
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class EditSetOfCardActivity : AppCompatActivity(), NavigationListener, DialogCallback {
    private lateinit var binding: ActivityEditSetOfCardBinding

    /**
     * The product is parsed on first use and then kept. If the extra is missing this throws, so
     * the Activity must be started with the Intent built by start.
     */
    private val editedLesson: Product by lazy {
        intent.getStringExtra(ARG_LESSON)?.let {
            ServerAPI.GSON.fromJson<Product>(it, object : TypeToken<Product>() {}.type)
        } ?: throw Exception("Отсутствует заказ в аргументах")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditSetOfCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // false keeps the first fragment off the back stack. If editfrom gives null, only a toast
        // is shown and the container stays empty.
        Game.editfrom(editedLesson)?.let { navigateTo(it, false) } ?: run {
            LogHelper.postToastMessage(
                this,
                "Неизвестная игра",
                Toast.LENGTH_LONG
            )
        }
    }

    private fun replaceRootFragment(fragment: Fragment) {
        clearBackStack()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun clearBackStack() {
        // The count is read once and one pop is queued per entry. popBackStack is asynchronous, so
        // the entries go when the manager runs its pending operations.
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val ARG_LESSON = "ARG_LESSON"
        const val TAG_CONFIRM_EXIT = "TAG_CONFIRM_EXIT"
        const val TAG_DELETE_TEMPLATE = "TAG_DELETE_TEMPLATE"

        /**
         * This only builds the Intent, so the caller still has to start it, for example
         * "startActivity(EditSetOfCardActivity.start(ctx, product))".
         */
        fun start(context: Context, item : Product) = Intent(context, EditSetOfCardActivity::class.java)
            .putExtra(ARG_LESSON, ServerAPI.GSON.toJson(item))
    }

    override fun onDialogResult(fragment: Fragment, resultCode: Int, intent: Intent) {
        // Only RESULT_OK together with one of the two known tags does anything. Any other result
        // or tag is ignored.
        if (resultCode == Activity.RESULT_OK && fragment.tag == TAG_CONFIRM_EXIT) {
            finish()
        } else if (resultCode == Activity.RESULT_OK && fragment.tag == TAG_DELETE_TEMPLATE) {
            // finish runs only after the delete call returns. If the Activity is destroyed first,
            // lifecycleScope cancels the coroutine.
            lifecycleScope.launch {
                EvoApp.mainDatabase.productsDao().deleteProductByUuid(editedLesson.id)
                finish()
            }
        }
    }
    override fun navigateTo(fragment: Fragment, addToBackstack: Boolean) {
        val transaction = supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)

        if (addToBackstack) {
            // The entry is named after the fragment's class, so two pushes of the same class give
            // two entries with the same name.
            transaction.addToBackStack(fragment.javaClass.name)
        }

        transaction.commit()
    }

    override fun onBackPressed() {
        // Only the first listening fragment in the manager's list is asked, because the sequence
        // stops at the first match.
        val backPressedFragment= supportFragmentManager.fragments
            .asSequence()
            .filterIsInstance<OnBackPressedListener>()
            .firstOrNull()
        // With no such fragment, or when it returns false, the default back handling runs. When it
        // returns true, the press is consumed.
        if (!(backPressedFragment?.onBackPressed() ?: false)) {
            super.onBackPressed()
        }
    }
}
