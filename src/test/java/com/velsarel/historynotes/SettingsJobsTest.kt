package com.velsarel.historynotes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.velsarel.historynotes.AppDriver.addEvent
import com.velsarel.historynotes.AppDriver.allEvents
import com.velsarel.historynotes.AppDriver.click
import com.velsarel.historynotes.AppDriver.date
import com.velsarel.historynotes.AppDriver.launch
import com.velsarel.historynotes.AppDriver.screen
import com.velsarel.historynotes.AppDriver.sheet
import com.velsarel.historynotes.AppDriver.view
import com.velsarel.historynotes.AppDriver.waitFor
import com.velsarel.historynotes.data.repositories.EventRepository
import com.velsarel.historynotes.model.FaqData
import com.velsarel.historynotes.presentation.MainActivity
import com.velsarel.historynotes.presentation.fragments.AboutDevFragment
import com.velsarel.historynotes.presentation.fragments.FaqFragment
import com.velsarel.historynotes.presentation.fragments.SettingsFragment
import com.velsarel.historynotes.utils.CommonUtils
import com.velsarel.historynotes.utils.Constants
import com.velsarel.historynotes.utils.DataStoreHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 9 to 13: the Settings rows, from a first start of the app. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Before
    fun firstStart() {
        runBlocking { getDataStore(MainApplication.context).edit { it.remove(intPreferencesKey(DataStoreHelper.SYSTEM_THEME)) } }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @After
    fun followSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun openSettings(): ActivityController<MainActivity> {
        val controller = launch()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.settingsFragment
        AppDriver.idle()
        assertTrue(screen(controller.get()) is SettingsFragment)
        return controller
    }

    private fun themeSubtitle(activity: MainActivity) =
        view<View>(activity, R.id.themeLayout).findViewById<TextView>(R.id.subText).text.toString()

    private fun faqData(): FaqData =
        Gson().fromJson(MainApplication.context.assets.open("faq.json").reader().readText(), FaqData::class.java)

    @Test
    fun themeSheetStoresAndAppliesTheChosenTheme() {
        val controller = openSettings()
        var activity = controller.get()
        waitFor("the stored theme as subtitle") { themeSubtitle(activity) == "System default" }
        click(activity, R.id.themeLayout)
        waitFor("the stored theme checked") { sheet(activity, "ThemeSelectorSheet").findViewById<RadioButton>(R.id.btnSystemDefault).isChecked }
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnDarkTheme).performClick()
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnApplyChanges).performClick()

        waitFor("dark mode stored and applied") {
            runBlocking { CommonUtils.getTheme() } == AppCompatDelegate.MODE_NIGHT_YES &&
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        }
        // the new night mode recreates the activity, back on Settings
        waitFor("the dark subtitle") { themeSubtitle(controller.get()) == "Dark theme" }

        activity = openSettings().get()
        waitFor("the dark subtitle after a restart") { themeSubtitle(activity) == "Dark theme" }
        click(activity, R.id.themeLayout)
        waitFor("dark checked") { sheet(activity, "ThemeSelectorSheet").findViewById<RadioButton>(R.id.btnDarkTheme).isChecked }
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnLightTheme).performClick()
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnCancel).performClick()
        AppDriver.idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, runBlocking { CommonUtils.getTheme() })
    }

    @Test
    fun backupCopiesTheDatabaseToAPickedFileAndRestoreBringsItBack() {
        AppDriver.clearDatabase()
        addEvent(1, "Hastings", date(1066, 10, 14), "war")
        addEvent(2, "Agincourt", date(1415, 10, 25), "war")
        val activity = openSettings().get()
        val backup = File.createTempFile("backup", ".db")
        click(activity, R.id.lytBackup)

        sheet(activity, "BackupFragment").findViewById<View>(R.id.btnBackup).performClick()
        val create = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        waitFor("backup done") { ShadowToast.getTextOfLatestToast() == "Backup completed" }
        assertEquals("SQLite format 3", backup.readBytes().copyOf(15).decodeToString())

        runBlocking { EventRepository(AppDriver.database).deleteEvent(allEvents().first().event) }
        assertEquals(1, allEvents().size)
        sheet(activity, "BackupFragment").findViewById<View>(R.id.btnRestore).performClick()
        val open = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        waitFor("restore done") { ShadowToast.getTextOfLatestToast() == "Restore completed" }
        assertEquals(listOf("Hastings", "Agincourt"), allEvents().map { it.event.eventName })
    }

    @Test
    fun faqScreenListsEveryQuestionAndGoesBack() {
        val activity = openSettings().get()
        click(activity, R.id.lytFaq)
        assertTrue(screen(activity) is FaqFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavBar).visibility)

        val recycler = view<RecyclerView>(activity, R.id.recyFaqData)
        val faq = faqData().faq
        assertEquals(faq.size, recycler.adapter!!.itemCount)
        assertEquals(listOf(faq[0].question, faq[0].answer), AppDriver.rowTexts(recycler)[0])

        click(activity, R.id.imgBack)
        assertTrue(screen(activity) is SettingsFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavBar).visibility)
    }

    @Test
    fun aboutScreenShowsTheAboutTextAndOpensTheLinks() {
        val activity = openSettings().get()
        click(activity, R.id.lytAboutDeveloper)
        assertTrue(screen(activity) is AboutDevFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavBar).visibility)
        assertEquals(faqData().about, view<TextView>(activity, R.id.txtContent).text.toString())

        for ((icon, link) in listOf(R.id.imgGitHub to Constants.GITHUB_LINK, R.id.imgTwitter to Constants.TWITTER_LINK,
                R.id.imgYouTube to Constants.YOUTUBE_LINK)) {
            click(activity, icon)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(link, started.dataString)
        }
        click(activity, R.id.imgBack)
        assertTrue(screen(activity) is SettingsFragment)
    }

    @Test
    fun privacyOpensItsLinkAndLanguageAndRatingAreComingSoon() {
        val activity = openSettings().get()
        click(activity, R.id.lytPrivacyPolicy)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app-author.example/historynotes/privacy", started.dataString)

        click(activity, R.id.lytLanguage)
        assertEquals("Coming soon...!", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        click(activity, R.id.lytRating)
        assertEquals("Coming soon...!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedThemeReadsMinus999WhenNothingIsStored() {
        assertEquals(-999, runBlocking { CommonUtils.getTheme() })
    }
}
