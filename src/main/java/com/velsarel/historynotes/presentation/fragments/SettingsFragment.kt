/*
 * Builds the settings screen by wiring each row to a theme picker sheet, a backup sheet,
 * navigation to the FAQ and about screens, or a view intent for a link. The theme row's subtitle
 * is read from CommonUtils when the view is created. It is read again after the fragment, acting
 * as ThemeSelectorCallBack for the picker, receives a choice and stores it through switchTheme.
 * The language and rating rows only show a placeholder toast.
 */
package com.velsarel.historynotes.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velsarel.historynotes.R
import com.velsarel.historynotes.databinding.FragmentSettingsBinding
import com.velsarel.historynotes.utils.CommonUtils
import kotlinx.coroutines.launch

class SettingsFragment : Fragment(), ThemeSelectorCallBack {

    /**
     * Assigned in onCreateView, so every view access in later callbacks relies on that having run
     * first.
     */
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are set, so the subtitle shows the stored mode as soon as the
        // view exists.
        getAndUpdateThemeText()
        binding.apply {
            themeLayout.setOnClickListener {
                showThemeSelectorFragment()
            }
            lytBackup.setOnClickListener {
                showBackupAndRestoreSheet()
            }
            lytLanguage.setOnClickListener {
                Toast.makeText(requireContext(), "Coming soon...!", Toast.LENGTH_SHORT).show()
            }
            lytRating.setOnClickListener {
                Toast.makeText(requireContext(), "Coming soon...!", Toast.LENGTH_SHORT).show()
            }
            lytFaq.setOnClickListener {
                navigateToFaqFragment()
            }
            lytAboutDeveloper.setOnClickListener {
                navigateToAboutDevFragment()
            }
            lytPrivacyPolicy.setOnClickListener {
                redirectToChrome("https://app-author.example/historynotes/privacy")
            }
        }
    }

    /**
     * Hands the parsed URI to whichever activity handles ACTION_VIEW; nothing here limits it to
     * one browser.
     */
    private fun redirectToChrome(link: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(browserIntent)
    }

    /**
     * Runs in lifecycleScope, so the lookup is bound to the fragment's lifecycle; a mode other
     * than the three handled constants leaves the subtitle unchanged.
     */
    fun getAndUpdateThemeText() {
        lifecycleScope.launch {
            when (CommonUtils.getTheme()) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                    binding.themeLayout.updateSubText("System default")
                }
                AppCompatDelegate.MODE_NIGHT_NO -> {
                    binding.themeLayout.updateSubText("Light theme")
                }
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    binding.themeLayout.updateSubText("Dark theme")
                }
            }
        }
    }

    private fun showThemeSelectorFragment() {
        // Passing this makes the fragment the receiver of onThemeSelected.
        val bottomSheet = ThemeSelectorSheet(this)
        // Back press and outside touch cannot dismiss the sheet, so it closes only through its own
        // controls.
        bottomSheet.isCancelable = false
        bottomSheet.show(parentFragmentManager, "ThemeSelectorSheet")
    }

    private fun showBackupAndRestoreSheet() {
        val bottomSheet = BackupAndRestoreSheet()
        // Unlike the theme sheet, this one may be dismissed freely.
        bottomSheet.isCancelable = true
        bottomSheet.show(parentFragmentManager, "BackupFragment")
    }

    private fun navigateToFaqFragment() {
        findNavController().navigate(R.id.action_settingsFragment_to_faqFragment)
    }

    private fun navigateToAboutDevFragment() {
        findNavController().navigate(R.id.action_settingsFragment_to_aboutDevFragment)
    }

    override fun onThemeSelected(selectedTheme: Int) {
        lifecycleScope.launch {
            // Both calls share one coroutine, so the subtitle is re-read only after switchTheme
            // returns.
            CommonUtils.switchTheme(selectedTheme)
            getAndUpdateThemeText()
        }
    }
}
