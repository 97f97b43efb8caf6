/*
 * Shows a bottom sheet that reads the saved night mode, checks the matching radio button, and on
 * apply hands the chosen AppCompatDelegate mode to a callback before closing. onViewCreated wires
 * the cancel and apply buttons, then starts the lookup of the stored theme. The callback comes
 * from the constructor when one was given, otherwise from the parent fragment manager's primary
 * navigation fragment, which must implement ThemeSelectorCallBack or the cast throws.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velsarel.historynotes.databinding.FragmentThemeSelectorSheetBinding
import com.velsarel.historynotes.utils.CommonUtils

import kotlinx.coroutines.launch

/**
 * Takes its callback through the constructor; a sheet that the framework rebuilds after a
 * configuration change or process death has none, and reports to the screen that showed it.
 */
class ThemeSelectorSheet(private val callBack: ThemeSelectorCallBack? = null) : BottomSheetDialogFragment() {

    /**
     * Resolved again on every access rather than stored, so a rebuilt sheet looks up whichever
     * fragment is primary at the moment apply is pressed.
     */
    private val themeSelectorCallBack
        get() = callBack ?: parentFragmentManager.primaryNavigationFragment as ThemeSelectorCallBack

    private lateinit var binding: FragmentThemeSelectorSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentThemeSelectorSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnApplyChanges.setOnClickListener {
                updateSystemTheme()
            }
        }
        getAndUpdateRadioGroup()
    }

    private fun updateSystemTheme() {
        with(binding){
            // If no button is checked, the id matches no branch and no callback fires, but the
            // sheet is still dismissed below.
            when(radioGroupThemeSelector.checkedRadioButtonId){
                btnDarkTheme.id -> themeSelectorCallBack.onThemeSelected(AppCompatDelegate.MODE_NIGHT_YES)
                btnSystemDefault.id -> themeSelectorCallBack.onThemeSelected(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                btnLightTheme.id -> themeSelectorCallBack.onThemeSelected(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        dismiss()
    }

    private fun getAndUpdateRadioGroup() {
        // CommonUtils.getTheme is awaited inside the fragment's lifecycleScope, and the radio
        // group is only touched after it returns.
        lifecycleScope.launch {
            val themeMode = CommonUtils.getTheme()
            binding.apply {
                // Any other mode value matches no branch and leaves the buttons as the layout set
                // them.
                when (themeMode) {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                        btnSystemDefault.isChecked = true
                    }

                    AppCompatDelegate.MODE_NIGHT_NO -> {
                        btnLightTheme.isChecked = true
                    }

                    AppCompatDelegate.MODE_NIGHT_YES -> {
                        btnDarkTheme.isChecked = true
                    }

                }
            }
        }
    }
}
