/*
 * Launches the main activity on a first run with no stored theme and checks that it opens on Home
 * with a three-item bottom bar. The tabs are then switched through the bar's selected item, and
 * FAQ is opened from Settings. Removing the theme key before the launch is what makes the launch
 * count as a first run. The later checks show that the first run stores -1 and follows the system
 * night mode.
 */
package com.velsarel.historynotes

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsarel.historynotes.AppDriver.click
import com.velsarel.historynotes.AppDriver.launch
import com.velsarel.historynotes.AppDriver.screen
import com.velsarel.historynotes.AppDriver.waitFor
import com.velsarel.historynotes.presentation.fragments.FaqFragment
import com.velsarel.historynotes.presentation.fragments.HomeFragment
import com.velsarel.historynotes.presentation.fragments.SettingsFragment
import com.velsarel.historynotes.presentation.fragments.TagsFragment
import com.velsarel.historynotes.utils.CommonUtils
import com.velsarel.historynotes.utils.DataStoreHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the app starts from its launcher activity on Home, with a working bottom bar. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun startsOnHomeAndTheBottomBarSwitchesScreens() {
        // a first launch: nothing stored for the theme yet
        runBlocking { getDataStore(MainApplication.context).edit { it.remove(intPreferencesKey(DataStoreHelper.SYSTEM_THEME)) } }
        val activity = launch().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavBar)

        assertTrue(screen(activity) is HomeFragment)
        assertEquals(listOf("Home", "Tags", "Settings"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        // The expected -1 matches AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, which is asserted on
        // the next line as the mode actually applied.
        waitFor("first launch to store -1") { runBlocking { CommonUtils.getTheme() } == -1 }
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        bar.selectedItemId = R.id.tagsFragment
        // The idle step sits between the selection and the check because a fragment switch is not
        // applied synchronously.
        AppDriver.idle()
        assertTrue(screen(activity) is TagsFragment)
        bar.selectedItemId = R.id.settingsFragment
        AppDriver.idle()
        assertTrue(screen(activity) is SettingsFragment)
        // The bar is visible on Settings, while the FAQ screen opened below hides it.
        assertEquals(View.VISIBLE, bar.visibility)

        click(activity, R.id.lytFaq)
        assertTrue(screen(activity) is FaqFragment)
        assertEquals(View.GONE, bar.visibility)
    }
}
