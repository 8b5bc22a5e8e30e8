/*
 * Drives the main settings screen: each row either writes a preference at once, opens another
 * screen through the activity's NavigationListener, or starts a share or mail chooser. The binding
 * exists only between onCreateView and onDestroyView, and every listener is attached in
 * onViewCreated. The listeners read and write the EvoApp.prefs object. The night mode picker
 * stores the raw value, updates the row text, closes itself and then asks the application to
 * switch mode, in that order. The top-level setUpToolbar helper at the end is also used by the
 * about screen.
 */
package com.gmail.uia059466.setofcardreading.word.olds.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gmail.uia059466.lib.NavigationListener
import com.gmail.uia059466.lib.data.Mode
import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.R
import com.gmail.uia059466.setofcardreading.word.analytics.MeasurementManager
import com.gmail.uia059466.setofcardreading.word.databinding.SettingMainFragmentBinding

class SettingFragment : Fragment() {

    /**
     * A getter, not a stored field, so each access reads EvoApp.prefs as it is at that moment.
     */
    private val prefs get() = EvoApp.prefs
    private var _binding: SettingMainFragmentBinding? = null
    /**
     * _binding is nulled in onDestroyView so the fragment keeps no views after they are torn down;
     * binding throws if it is read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(requireActivity() as AppCompatActivity, binding.toolbar)
        setHasOptionsMenu(true)

        // The row shows currentNightMode, while selectNightMode writes the choice through
        // nightMode as its raw value.
        binding.content.nightModeTv.text = getTitle(prefs.currentNightMode)
        binding.content.nightModeRl.setOnClickListener { selectNightMode() }

        // The switch state is set before the listener is attached, so restoring it neither writes
        // the preference back nor records an analytics event.
        binding.content.isDisplayAccent.isChecked = prefs.isDisplayAccent
        binding.content.isDisplayAccent.setOnCheckedChangeListener { _, isChecked ->
            prefs.isDisplayAccent = isChecked
            MeasurementManager.recordCustomEvent(
                if (isChecked) MeasurementManager.settings_display_accent_true
                else MeasurementManager.settings_display_accent_false
            )
        }

        // The cast requires the hosting activity to implement NavigationListener, or the click
        // throws; the about row opens its screen the same way.
        binding.content.settingButtonRv.setOnClickListener {
            (requireActivity() as NavigationListener).navigateTo(SettingUiFragment(), true)
        }
        binding.content.shareLl.setOnClickListener {
            MeasurementManager.recordCustomEvent(MeasurementManager.share)
            // ACTION_SEND with plain text carries only the share message, and the chooser offers
            // any app that accepts it.
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_us_message))
            startActivity(Intent.createChooser(send, getString(R.string.setting_share_us)))
        }
        binding.content.feedbackLl.setOnClickListener {
            MeasurementManager.recordCustomEvent(MeasurementManager.feedback)
            // A bare mailto: URI with ACTION_SENDTO limits the chooser to mail apps and leaves the
            // recipient empty; only the subject is filled in.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_mail_subject))
            startActivity(Intent.createChooser(mail, getString(R.string.setting_feedback)))
        }
        binding.content.aboutRv.setOnClickListener {
            (requireActivity() as NavigationListener).navigateTo(SettingAboutFragment(), true)
        }
    }

    /**
     * The when is used as an expression over every Mode constant, so a new constant will not
     * compile until it gets a title here.
     */
    private fun getTitle(mode: Mode): String = getString(
        when (mode) {
            Mode.SYSTEM -> R.string.setting_night_mode_system
            Mode.LIGHT -> R.string.setting_night_mode_disabled
            Mode.DARK -> R.string.setting_night_mode_enabled
        }
    )

    private fun selectNightMode() {
        // Items are listed in Mode.values() order, so the tapped index maps straight back to its
        // constant; the checked item is the current mode's index, and -1 from indexOf would leave
        // nothing checked.
        val modes = Mode.values()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.setting_night_mode)
            .setSingleChoiceItems(modes.map { getTitle(it) }.toTypedArray(), modes.indexOf(prefs.currentNightMode)) { dialog, which ->
                val mode = modes[which]
                // The mode is stored before switchToMode is called, and the dialog closes on the
                // tap itself with no OK button.
                prefs.nightMode = mode.rawValue
                binding.content.nightModeTv.text = getTitle(mode)
                dialog.dismiss()
                (requireActivity().application as EvoApp).switchToMode(mode)
            }
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/** Shows the toolbar as the action bar, with the up arrow. */
internal fun setUpToolbar(activity: AppCompatActivity, toolbar: androidx.appcompat.widget.Toolbar) {
    // Both flags are set so the home icon shows as an up arrow; each fragment then handles
    // android.R.id.home itself in onOptionsItemSelected.
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
}
