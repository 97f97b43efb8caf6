/*
 * Saves the chosen night mode through DataStoreHelper and applies it to the whole app, and reads
 * the saved mode back.
 */
package com.velsarel.historynotes.utils

import androidx.appcompat.app.AppCompatDelegate

object CommonUtils {

    suspend fun switchTheme(mode: Int){
        val storeHelper = DataStoreHelper()
        storeHelper.saveDataToStore(DataStoreHelper.SYSTEM_THEME, mode)
        AppCompatDelegate.setDefaultNightMode(mode)
    }



    suspend fun getTheme(): Int{
        val storeHelper = DataStoreHelper()
        // Yields -999 until switchTheme has saved a mode.
        return storeHelper.readFromDataStore(DataStoreHelper.SYSTEM_THEME)
    }



}
