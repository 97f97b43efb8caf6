/*
 * Robolectric tests for the Settings rows: the theme choice, which is stored in DataStore and
 * applied through AppCompatDelegate; backup and restore of the database file through answered
 * document requests; the FAQ and about screens; and the rows that open a link or show a toast.
 * Before each test the stored theme key is removed and night mode is set to follow the system, so
 * every test starts as on a first start. Night mode is set back afterwards because the default
 * night mode is shared by the whole process. DocumentsProvider at the end serves files by path for
 * the backup test.
 */
package com.velsarel.historynotes

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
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
import org.robolectric.Robolectric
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
        // With the key removed, CommonUtils.getTheme reads the unset value, as the last test
        // checks.
        runBlocking { getDataStore(MainApplication.context).edit { it.remove(intPreferencesKey(DataStoreHelper.SYSTEM_THEME)) } }
        // The default night mode is static, so a theme applied by an earlier test would otherwise
        // carry over.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * This resets the process-wide mode again, so a dark or light choice made here does not reach
     * later tests.
     */
    @After
    fun followSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Selecting the bottom bar item navigates to Settings. The controller is returned so a test
     * can recreate the activity.
     */
    private fun openSettings(): ActivityController<MainActivity> {
        val controller = launch()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.settingsFragment
        AppDriver.idle()
        assertTrue(screen(controller.get()) is SettingsFragment)
        return controller
    }

    /**
     * The theme row's subText shows the name of the stored theme.
     */
    private fun themeSubtitle(activity: MainActivity) =
        view<View>(activity, R.id.themeLayout).findViewById<TextView>(R.id.subText).text.toString()

    /**
     * The expectations come from assets/faq.json, which the FAQ and about screens also read,
     * parsed with Gson.
     */
    private fun faqData(): FaqData =
        Gson().fromJson(MainApplication.context.assets.open("faq.json").reader().readText(), FaqData::class.java)

    @Test
    fun themeSheetStoresAndAppliesTheChosenTheme() {
        val controller = openSettings()
        var activity = controller.get()
        // On a first start the subtitle reads "System default".
        waitFor("the stored theme as subtitle") { themeSubtitle(activity) == "System default" }
        click(activity, R.id.themeLayout)
        // The sheet checks the stored theme only once it has loaded, hence the wait.
        waitFor("the stored theme checked") { sheet(activity, "ThemeSelectorSheet").findViewById<RadioButton>(R.id.btnSystemDefault).isChecked }
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnDarkTheme).performClick()
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnApplyChanges).performClick()

        // Both the stored value and the process-wide night mode have to change before the test
        // goes on.
        waitFor("dark mode stored and applied") {
            runBlocking { CommonUtils.getTheme() } == AppCompatDelegate.MODE_NIGHT_YES &&
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        }
        // the new night mode recreates the activity, back on Settings
        waitFor("the dark subtitle") { themeSubtitle(controller.get()) == "Dark theme" }

        // A fresh launch must read the dark theme back from storage.
        val restarted = openSettings()
        activity = restarted.get()
        waitFor("the dark subtitle after a restart") { themeSubtitle(activity) == "Dark theme" }
        click(activity, R.id.themeLayout)
        waitFor("dark checked") { sheet(activity, "ThemeSelectorSheet").findViewById<RadioButton>(R.id.btnDarkTheme).isChecked }
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnLightTheme).performClick()
        // Cancel discards the light choice, so dark stays stored.
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnCancel).performClick()
        AppDriver.idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, runBlocking { CommonUtils.getTheme() })

        // the sheet open while the activity is re-created (a rotation) comes back and still applies the choice
        click(activity, R.id.themeLayout)
        // recreate rebuilds the activity while the sheet is open; the sheet comes back under the
        // same tag, so it is found on the new activity.
        activity = restarted.recreate().get()
        AppDriver.idle()
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnLightTheme).performClick()
        sheet(activity, "ThemeSelectorSheet").findViewById<View>(R.id.btnApplyChanges).performClick()
        waitFor("light mode stored") { runBlocking { CommonUtils.getTheme() } == AppCompatDelegate.MODE_NIGHT_NO }
        // restarted.get() returns the activity created by recreate.
        waitFor("the light subtitle") { themeSubtitle(restarted.get()) == "Light theme" }
    }

    /** Presses the sheet's button and answers its document request with the uri, as the system's picker would. */
    private fun pick(activity: MainActivity, button: Int, action: String, uri: Uri, done: String) {
        // The reset stops an older toast with the same text from ending the wait at once.
        ShadowToast.reset()
        sheet(activity, "BackupFragment").findViewById<View>(button).performClick()
        // The sheet's button starts a document request for a result. The test reads that intent
        // and answers it with RESULT_OK and the uri, as a picker would.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(action, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        waitFor(done) { ShadowToast.getTextOfLatestToast() == done }
    }

    /**
     * A backup asks to create a document and a restore asks to open one; each waits for its own
     * completion toast.
     */
    private fun backup(activity: MainActivity, uri: Uri) =
        pick(activity, R.id.btnBackup, Intent.ACTION_CREATE_DOCUMENT, uri, "Backup completed")

    private fun restore(activity: MainActivity, uri: Uri) =
        pick(activity, R.id.btnRestore, Intent.ACTION_OPEN_DOCUMENT, uri, "Restore completed")

    @Test
    fun backupCopiesTheDatabaseToAPickedFileAndRestoreBringsItBack() {
        AppDriver.clearDatabase()
        addEvent(1, "Hastings", date(1066, 10, 14), "war")
        addEvent(2, "Agincourt", date(1415, 10, 25), "war")
        val activity = openSettings().get()
        // an older, larger file picked again, in a documents provider that cuts a file short only when asked
        val backup = File.createTempFile("backup", ".db").apply { writeBytes(ByteArray(1 shl 20)) }
        // The provider is registered under the authority "documents", and the uri's path is the
        // temp file's path.
        Robolectric.setupContentProvider(DocumentsProvider::class.java, "documents")
        val document = Uri.parse("content://documents" + backup.path)
        click(activity, R.id.lytBackup)

        backup(activity, document)
        // The file now starts with SQLite's header text.
        assertEquals("SQLite format 3", backup.readBytes().copyOf(15).decodeToString())
        // The backup is exactly as long as the database file, so the larger file's old tail was
        // cut off.
        assertEquals(File(AppDriver.database.openHelper.readableDatabase.path!!).length(), backup.length())

        // One event is deleted, so the restore has something to bring back.
        runBlocking { EventRepository(AppDriver.database).deleteEvent(allEvents().first().event) }
        assertEquals(1, allEvents().size)
        restore(activity, document)
        assertEquals(listOf("Hastings", "Agincourt"), allEvents().map { it.event.eventName })
    }

    @Test
    fun restoreShowsTheBackupAfterEarlierRestoresAndChanges() {
        AppDriver.clearDatabase()
        addEvent(1, "Hastings", date(1066, 10, 14), "war")
        val activity = openSettings().get()
        // File uris are answered here, without the documents provider.
        val first = Uri.fromFile(File.createTempFile("first", ".db"))
        val second = Uri.fromFile(File.createTempFile("second", ".db"))
        click(activity, R.id.lytBackup)

        backup(activity, first)
        addEvent(2, "Agincourt", date(1415, 10, 25), "war")
        backup(activity, second)
        restore(activity, first)
        // Restoring the first file brings back its single event.
        assertEquals(listOf("Hastings"), allEvents().map { it.event.eventName })
        // as many writes as since the first backup: the database now counts as many changes as the second
        addEvent(3, "Bosworth", date(1485, 8, 22), "war")
        restore(activity, second)
        assertEquals(listOf("Hastings", "Agincourt"), allEvents().map { it.event.eventName })
        // After the restore, new writes go into the restored database and keep its rows.
        addEvent(4, "Flodden", date(1513, 9, 9), "war")
        assertEquals(listOf("Hastings", "Agincourt", "Flodden"), allEvents().map { it.event.eventName })
    }

    @Test
    fun faqScreenListsEveryQuestionAndGoesBack() {
        val activity = openSettings().get()
        click(activity, R.id.lytFaq)
        // The FAQ screen becomes current and hides the bottom bar.
        assertTrue(screen(activity) is FaqFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavBar).visibility)

        val recycler = view<RecyclerView>(activity, R.id.recyFaqData)
        val faq = faqData().faq
        // The adapter holds one item per entry in faq.json.
        assertEquals(faq.size, recycler.adapter!!.itemCount)
        // The first row shows its question, then its answer.
        assertEquals(listOf(faq[0].question, faq[0].answer), AppDriver.rowTexts(recycler)[0])

        click(activity, R.id.imgBack)
        // Back pops to Settings, and the bar shows again.
        assertTrue(screen(activity) is SettingsFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavBar).visibility)
    }

    @Test
    fun aboutScreenShowsTheAboutTextAndOpensTheLinks() {
        val activity = openSettings().get()
        click(activity, R.id.lytAboutDeveloper)
        assertTrue(screen(activity) is AboutDevFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavBar).visibility)
        // The about text is the about field of faq.json.
        assertEquals(faqData().about, view<TextView>(activity, R.id.txtContent).text.toString())

        // Each of the three icons starts an ACTION_VIEW intent with its own link constant.
        for ((icon, link) in listOf(R.id.imgGitHub to Constants.GITHUB_LINK, R.id.imgTwitter to Constants.TWITTER_LINK,
                R.id.imgYouTube to Constants.YOUTUBE_LINK)) {
            click(activity, icon)
            // nextStartedActivity takes the intent off the queue, so the next pass reads the next
            // icon's intent.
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
        // The privacy row opens its link with ACTION_VIEW.
        assertEquals("https://app-author.example/historynotes/privacy", started.dataString)

        click(activity, R.id.lytLanguage)
        // Language and rating show the same toast; the reset in between makes the second check see
        // a new toast.
        assertEquals("Coming soon...!", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        click(activity, R.id.lytRating)
        assertEquals("Coming soon...!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedThemeReadsMinus999WhenNothingIsStored() {
        // Nothing is stored after firstStart, so getTheme is expected to return -999.
        assertEquals(-999, runBlocking { CommonUtils.getTheme() })
    }
}

/** A documents provider that, like many, cuts a file short only when the mode asks for it ("wt"). */
class DocumentsProvider : ContentProvider() {
    /**
     * Mode "r" opens the file read-only; any other mode opens it write-only and truncates only
     * when the mode contains "t". So "w" keeps the 1 MiB length past what is written, and "wt"
     * cuts the file to the new content.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(File(uri.path!!),
        if (mode == "r") ParcelFileDescriptor.MODE_READ_ONLY
        else ParcelFileDescriptor.MODE_WRITE_ONLY or (if ("t" in mode) ParcelFileDescriptor.MODE_TRUNCATE else 0))

    /**
     * Returning true reports the provider as loaded.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
