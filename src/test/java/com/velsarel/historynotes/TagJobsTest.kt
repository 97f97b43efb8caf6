/*
 * Robolectric tests for the Tags tab: adding tags through the sheet, listing them with event
 * counts, and deleting them after confirmation. Each test starts from an emptied database and,
 * except the last, opens the tab through openTags. Deleting a tag also removes events carried only
 * by that tag, along with their tag links. The last test drives TagRepository directly for the
 * case where a link outlives its event.
 */
package com.velsarel.historynotes

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsarel.historynotes.AppDriver.addEvent
import com.velsarel.historynotes.AppDriver.allEvents
import com.velsarel.historynotes.AppDriver.date
import com.velsarel.historynotes.AppDriver.launch
import com.velsarel.historynotes.AppDriver.rowTexts
import com.velsarel.historynotes.AppDriver.screen
import com.velsarel.historynotes.AppDriver.view
import com.velsarel.historynotes.AppDriver.waitFor
import com.velsarel.historynotes.data.repositories.TagRepository
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.presentation.MainActivity
import com.velsarel.historynotes.presentation.fragments.TagsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 4 and 8: the Tags tab adds, lists and deletes tags; then the delete-tag rule with stale links. */
@RunWith(RobolectricTestRunner::class)
class TagJobsTest {

    /**
     * Clearing before each test keeps the expected event counts and the fixed event ids 1 and 2
     * from colliding with earlier tests' rows.
     */
    @Before
    fun emptyDatabase() = AppDriver.clearDatabase()

    /**
     * This returns the controller rather than the activity so that a test can recreate the
     * activity.
     */
    private fun openTags(): ActivityController<MainActivity> {
        val controller = launch()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.tagsFragment
        AppDriver.idle()
        assertTrue(screen(controller.get()) is TagsFragment)
        return controller
    }

    /**
     * The expectations below compare the flattened texts against one string per row, such as "solo
     * (2 Events)".
     */
    private fun tagRows(activity: MainActivity) = rowTexts(view<RecyclerView>(activity, R.id.recyTags)).flatten()

    @Test
    fun addTagSheetRefusesAnEmptyNameAndListsANewTag() {
        val controller = openTags()
        var activity = controller.get()
        assertEquals(View.VISIBLE, view<View>(activity, R.id.img_empty_state).visibility)
        AppDriver.click(activity, R.id.btnAddTag)
        val sheet = AppDriver.dialog(activity, "AddTagFragment")

        // With the name field still empty, the click shows the "Add tag name" toast instead of
        // adding a tag.
        sheet.requireView().findViewById<View>(R.id.btnAddTag).performClick()
        assertEquals("Add tag name", ShadowToast.getTextOfLatestToast())
        sheet.requireView().findViewById<TextView>(R.id.textInputTagname).text = "renaissance"
        sheet.requireView().findViewById<View>(R.id.btnAddTag).performClick()

        waitFor("the tag in the list") { tagRows(activity) == listOf("renaissance (0 Events)") }
        assertFalse(sheet.isAdded)
        assertEquals(View.GONE, view<View>(activity, R.id.img_empty_state).visibility)

        // the sheet open while the activity is re-created (a rotation) comes back and still reports to the list
        AppDriver.click(activity, R.id.btnAddTag)
        // recreate() builds a new activity, so the variable is reassigned and later lookups read
        // the new views.
        activity = controller.recreate().get()
        AppDriver.idle()
        val restored = AppDriver.sheet(activity, "AddTagFragment")
        restored.findViewById<TextView>(R.id.textInputTagname).text = "baroque"
        restored.findViewById<View>(R.id.btnAddTag).performClick()
        // "baroque" is listed before "renaissance" although it was added later, so the list is
        // ordered by name.
        waitFor("the second tag in the list") { tagRows(activity) == listOf("baroque (0 Events)", "renaissance (0 Events)") }
    }

    @Test
    fun deleteTagAsksFirstThenRemovesItAndTheEventsOnlyItCarried() {
        // Event 1 carries only "solo" and event 2 carries both tags, which gives "solo (2 Events)"
        // and "other (1 Events)".
        addEvent(1, "Only solo", date(1800, 1, 1), "solo")
        addEvent(2, "Solo and other", date(1801, 1, 1), "solo", "other")
        val activity = openTags().get()
        waitFor("tag rows") { tagRows(activity) == listOf("other (1 Events)", "solo (2 Events)") }
        val recycler = view<RecyclerView>(activity, R.id.recyTags)

        // Index 1 is the second row, "solo", under the name ordering.
        recycler.getChildAt(1).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.idle()
        // The negative button cancels the delete, so both events remain.
        assertEquals(2, allEvents().size)

        recycler.getChildAt(1).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming removes "solo", leaving only "other" with its single event.
        waitFor("the list reloaded") { tagRows(activity) == listOf("other (1 Events)") }
        // Event 1 is gone because "solo" was its only tag, while event 2 survives through "other".
        assertEquals(listOf("Solo and other"), allEvents().map { it.event.eventName })
        // The links of the deleted event are removed as well.
        assertTrue(runBlocking { AppDriver.database.eventDao().getEventTagCrossRefById(1) }.isEmpty())
    }

    @Test
    fun deleteTagSkipsLinksOfEventsDeletedBefore() {
        addEvent(1, "Deleted first", date(1900, 1, 1), "stale")
        val tags = TagRepository(AppDriver.database)
        runBlocking {
            // a link left by an event deleted before its links were deleted with it
            AppDriver.database.eventDao().deleteNote(allEvents().single().event)
            assertEquals(0, tags.getAllTagsWithEvents().single().events.size)
            // Both deletions must complete with the dangling link present, and afterwards no tags
            // remain.
            tags.deleteAllEventsByTag(Tag("stale"))
            tags.deleteTag(Tag("stale"))
            assertTrue(tags.getAllTags().isEmpty())
        }
    }
}
