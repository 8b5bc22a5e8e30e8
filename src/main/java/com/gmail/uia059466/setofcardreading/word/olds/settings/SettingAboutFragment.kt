/*
 * Builds the about screen. It inflates the layout, makes the layout's toolbar the action bar with
 * an up arrow, fills the version text from the package manager, and pops the back stack when up is
 * pressed. Calling setHasOptionsMenu(true) is what routes the up arrow to onOptionsItemSelected.
 */
package com.gmail.uia059466.setofcardreading.word.olds.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gmail.uia059466.setofcardreading.word.databinding.SettingAboutContentBinding

/**
 * The about screen: the app's version name. Its link rows have no address in the app, so they
 * stay inert.
 */
class SettingAboutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingAboutContentBinding.inflate(inflater, container, false)
        setUpToolbar(requireActivity() as AppCompatActivity, binding.toolbar)
        setHasOptionsMenu(true)
        val context = requireContext()
        // Flags 0 asks only for the basic package info of the app's own package; the text is
        // whatever versionName the build declares.
        binding.nameAppVersionTv.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up pops the top entry of the activity's back stack rather than finishing the
            // activity, returning to the screen that pushed this one.
            requireActivity().supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
