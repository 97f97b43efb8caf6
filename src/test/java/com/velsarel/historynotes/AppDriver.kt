package com.velsarel.historynotes

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.velsarel.historynotes.data.repositories.EventRepository
import com.velsarel.historynotes.data.repositories.TagRepository
import com.velsarel.historynotes.data.source.AppDatabase
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Calendar
import java.util.TimeZone
import kotlin.concurrent.thread

/** Drives the app as a user would: start it from MainActivity, wait for background work, read screens. */
object AppDriver {

    /**
     * setup() takes the activity through create, start and resume; the idle lets the work it
     * posted run.
     */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Runs the main looper until the condition holds (database work runs on real background threads). */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        // 400 rounds with at least 10 ms sleep each give the condition four seconds or more before
        // the test fails.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Five rounds of looper idle and 20 ms sleep let short background work post its result back.
     * Nothing is checked here.
     */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    fun screen(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's primary fragment is the current destination; the !! fails the test when
        // no screen is showing.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun <T : View> view(activity: MainActivity, id: Int): T = screen(activity).requireView().findViewById(id)

    /** A dialog or bottom sheet that the current screen shows under the given tag. */
    fun dialog(activity: MainActivity, tag: String): DialogFragment =
        screen(activity).parentFragmentManager.findFragmentByTag(tag) as DialogFragment

    fun sheet(activity: MainActivity, tag: String): View = dialog(activity, tag).requireView()

    fun click(activity: MainActivity, id: Int) {
        view<View>(activity, id).performClick()
        idle()
    }

    /** Texts of every TextView under the recycler's visible rows, row by row. */
    fun rowTexts(recycler: RecyclerView): List<List<String>> =
        (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }

    /**
     * Walks depth first, so texts come in layout order, for example day, name, then tags in an
     * event row.
     */
    fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
    else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else emptyList()

    val database: AppDatabase get() = AppDatabase.getInstance(MainApplication.context)

    /** Empties every table, off the main thread as Room requires. */
    fun clearDatabase() = thread { database.clearAllTables() }.join()

    fun addTag(name: String) = runBlocking { TagRepository(database).addTag(name) }

    /** Stores the event with its tags, storing first each tag that is not stored yet, as the app's screens do. */
    fun addEvent(id: Long, name: String, date: Long, vararg tags: String) = runBlocking {
        // The stored names are read once, before any tag is added here.
        val stored = TagRepository(database).getAllTags().map { it.tagName }
        tags.filter { it !in stored }.forEach { addTag(it) }
        // Tests rely on the description being "about " followed by the name.
        EventRepository(database).addEvent(Event(id, name, date, "about $name"), tags.map { Tag(it) })
    }

    fun allEvents() = runBlocking { EventRepository(database).getAllEvents() }

    fun date(year: Int, month: Int, day: Int): Long = Calendar.getInstance(TimeZone.getDefault()).apply {
        // clear() drops the time fields and Calendar months count from 0. For example, date(1969,
        // 7, 20) is 20 July 1969 at 12:00 in the default zone.
        clear(); set(year, month - 1, day, 12, 0)
    }.timeInMillis
}
