/*
 * Hosts a single fragment container, counts launches for a rate prompt and routes back presses.
 * onCreate updates the rate counters in EvoApp.prefs and then places SlaveFragment in the
 * container. navigateTo swaps whatever is shown there. onBackPressed lets a fragment that
 * implements OnBackPressedListener consume the press before the default handling runs.
 */
package com.gmail.uia059466.setofcardreading.word

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.gmail.uia059466.lib.NavigationListener
import com.gmail.uia059466.lib.OnBackPressedListener
import com.gmail.uia059466.lib.isFragmentContainerEmpty

class MainActivity : AppCompatActivity(), NavigationListener {
    private val LAUNCHES_UNTIL_PROMPT = 10
    private val DAYS_UNTIL_PROMPT = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initRatingApp()
        val manager = supportFragmentManager
        // After recreation the fragment manager restores the previous fragment, so adding only
        // into an empty container avoids a second SlaveFragment.
        if (manager.isFragmentContainerEmpty(R.id.main_container)) {
            manager.commit {
                add(
                    R.id.main_container,
                    SlaveFragment::class.java,
                    null,
                    SlaveFragment::class.java.name
                )
            }
        }
    }

    override fun navigateTo(fragment: Fragment, addToBackstack: Boolean) {
        supportFragmentManager.commit {
            replace(R.id.main_container, fragment)
            if (addToBackstack) addToBackStack(fragment.javaClass.name)
        }

    }

    private fun replaceRootFragment(fragment: Fragment) {
        clearBackStack()
        supportFragmentManager.commit {
            replace(R.id.main_container, fragment)
        }
    }

    private fun clearBackStack() {
        val fm = supportFragmentManager
        // The count is read once and each popBackStack call is queued, so one pop is requested for
        // each entry present at the start.
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStack()
        }
    }


    override fun onBackPressed() {
        val bottomFragment = supportFragmentManager.fragments
            .filterIsInstance<OnBackPressedListener>()
            .firstOrNull()
        if (bottomFragment == null || !bottomFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }


    private fun initRatingApp() {
        with(EvoApp.prefs){
            if (isShowRateDissabled) return
            val launchCount = this.launchCount
            // The check below uses the count read before this increment. The first launch stores 1
            // and sees 0, so the prompt can first be flagged on the eleventh launch.
            this.launchCount = launchCount + 1

            var firstLaunch = this.firstLaunch
            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis()
                this.firstLaunch = firstLaunch
            }

            if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                // Three days is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which still fits in Int
                // before it is added to the Long timestamp.
                if (System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
                    isShowRateAppDialog = true
                }
            }
        }
    }
}
