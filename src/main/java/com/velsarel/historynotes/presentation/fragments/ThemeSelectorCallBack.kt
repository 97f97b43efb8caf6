/*
 * Callback through which the theme picker reports the chosen mode as an Int.
 */
package com.velsarel.historynotes.presentation.fragments

interface ThemeSelectorCallBack {
    fun onThemeSelected(selectedTheme: Int)
}
