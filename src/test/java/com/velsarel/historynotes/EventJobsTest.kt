/*
 * Robolectric tests that drive Home, the add screen, the detail screen and the filter sheet
 * through AppDriver against the app's real database, which is emptied before each test. Data is
 * seeded through the repositories, and a fresh launch then reads it. Database work runs on
 * background threads, so checks after a click mostly go through waitFor loops that idle the main
 * looper until the screen catches up. The private helpers read Home's rows, find a chip by its
 * text, open a row into the detail screen, and press a button on the latest alert dialog.
 */
package com.velsarel.historynotes

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.velsarel.historynotes.AppDriver.addEvent
import com.velsarel.historynotes.AppDriver.addTag
import com.velsarel.historynotes.AppDriver.allEvents
import com.velsarel.historynotes.AppDriver.click
import com.velsarel.historynotes.AppDriver.date
import com.velsarel.historynotes.AppDriver.launch
import com.velsarel.historynotes.AppDriver.rowTexts
import com.velsarel.historynotes.AppDriver.screen
import com.velsarel.historynotes.AppDriver.sheet
import com.velsarel.historynotes.AppDriver.view
import com.velsarel.historynotes.AppDriver.waitFor
import com.velsarel.historynotes.presentation.MainActivity
import com.velsarel.historynotes.presentation.fragments.AddEventFragment
import com.velsarel.historynotes.presentation.fragments.EventDetailFragment
import com.velsarel.historynotes.presentation.fragments.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.TimeZone

/** Jobs 2, 3, 5, 6 and 7: events on Home, added, edited, deleted and filtered through the app's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class EventJobsTest {

    /**
     * Each test sees only the rows it adds itself, which is why single() and isEmpty() checks
     * further down can hold.
     */
    @Before
    fun emptyDatabase() = AppDriver.clearDatabase()

    /**
     * Each inner list holds one visible row's TextView texts: a month header has one text, such as
     * "July, 1969", and an event row has its day, its name and then its tags.
     */
    private fun homeRows(activity: MainActivity): List<List<String>> =
        rowTexts(view<RecyclerView>(activity, R.id.recy_notes_list))

    /**
     * Home is checked first, and && then skips homeRows on any other screen, where the recycler id
     * would not be found.
     */
    private fun waitForHome(activity: MainActivity, condition: (List<List<String>>) -> Boolean) =
        waitFor("Home's list") { screen(activity) is HomeFragment && condition(homeRows(activity)) }

    /**
     * Every child is cast to Chip, so the group must hold only chips; first throws when no chip
     * has the text.
     */
    private fun chip(group: ChipGroup, text: String): Chip =
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == text }

    /**
     * Only rows attached to the recycler are searched, so the named event must be on screen; the
     * click should open the detail screen.
     */
    private fun openRow(activity: MainActivity, name: String) {
        val recycler = view<RecyclerView>(activity, R.id.recy_notes_list)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { name in AppDriver.texts(it) }.performClick()
        waitFor("detail screen") { screen(activity) is EventDetailFragment }
        // The detail screen hides the bottom navigation bar.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavBar).visibility)
    }

    /**
     * which is one of the DialogInterface.BUTTON_* values; the latest dialog must be an AppCompat
     * AlertDialog, or the cast throws.
     */
    private fun latestDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        AppDriver.idle()
    }

    @Test
    fun homeListsEventsUnderMonthHeadersWithTheirOwnTags() {
        // The first launch runs on the empty database, so the empty-state image shows; the var
        // lets the second launch replace the activity.
        var activity = launch().get()
        assertEquals(View.VISIBLE, view<View>(activity, R.id.img_empty_state).visibility)

        // These events are stored while the first activity is already showing, so a second launch
        // is used to read them.
        addEvent(1, "Moon landing", date(1969, 7, 20), "space")
        addEvent(2, "Apollo 11 return", date(1969, 7, 24), "space", "ocean")
        addEvent(3, "Woodstock", date(1969, 8, 15), "music")
        activity = launch().get()
        // Five rows are expected: July and August headers, plus three event rows.
        waitForHome(activity) { it.size == 5 }

        // Rows follow date order under their month header, and each row shows only its own tags;
        // event 2 was stored with space then ocean but reads ocean, space.
        assertEquals(
            listOf(
                listOf("July, 1969"), listOf("20", "Moon landing", "space"),
                listOf("24", "Apollo 11 return", "ocean", "space"),
                listOf("August, 1969"), listOf("15", "Woodstock", "music")
            ),
            homeRows(activity)
        )
        // With rows present, the empty-state image is hidden again.
        assertEquals(View.GONE, view<View>(activity, R.id.img_empty_state).visibility)
    }

    /** Opens the date picker, types the date (MM/dd/yyyy) in its text input mode when given, and confirms. */
    private fun pickDate(activity: MainActivity, typed: String? = null) {
        // The click on the date field shows the date picker under the tag "datePicker".
        click(activity, R.id.txtDate)
        val picker = AppDriver.dialog(activity, "datePicker").requireDialog()
        if (typed != null) {
            // The header toggle switches the picker from calendar to text input, where the date is
            // typed.
            picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            AppDriver.idle()
            // The text has to match the MM/dd/yyyy input, so May 14, 1796 is typed as 05/14/1796.
            picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!.setText(typed)
        }
        // Without typed text, confirm keeps the picker's starting selection, which is enough
        // wherever a test only needs some date.
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppDriver.idle()
    }

    @Test
    fun addEventWithPickedDateAndNewTagShowsItOnHome() {
        val activity = launch().get()
        click(activity, R.id.btnAddEvent)
        assertTrue(screen(activity) is AddEventFragment)
        // The add screen hides the bottom navigation bar.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavBar).visibility)

        // The add-new-tag chip opens the AddTagFragment sheet; the sheet is looked up again for
        // each step rather than held.
        click(activity, R.id.chip_add_new_tag)
        sheet(activity, "AddTagFragment").findViewById<TextView>(R.id.textInputTagname).text = "science"
        sheet(activity, "AddTagFragment").findViewById<View>(R.id.btnAddTag).performClick()
        val tags = view<ChipGroup>(activity, R.id.chipGroupTags)
        // No tags were stored before, so one chip in the group means the new tag has arrived; the
        // add chip itself is not counted.
        waitFor("the new tag chip") { tags.childCount == 1 }
        // Clicking checks the chip; the add screen will not save without a checked tag.
        chip(tags, "science").performClick()
        view<TextView>(activity, R.id.textInputEventname).text = "First vaccine"
        view<TextView>(activity, R.id.textInputDescription).text = "Smallpox"
        pickDate(activity, "05/14/1796")
        click(activity, R.id.btnAddEvent)

        // single() fails unless exactly one event was stored.
        val stored = allEvents().single()
        assertEquals("Smallpox", stored.event.eventDescription)
        // The picked day is expected as UTC midnight, which is why this is built in a UTC calendar
        // rather than with date(), which uses the default zone at noon.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(1796, Calendar.MAY, 14) }
        assertEquals(utc.timeInMillis, stored.event.eventDate)
        assertEquals(listOf("science"), stored.tags.map { it.tagName })
        waitForHome(activity) { rows -> rows.any { "First vaccine" in it && "science" in it } }

        // the add button works again once back on Home
        click(activity, R.id.btnAddEvent)
        // The add screen is new, so its chip group is read afresh, not reused from the first
        // visit.
        waitFor("tag chips") { view<ChipGroup>(activity, R.id.chipGroupTags).childCount == 1 }
        chip(view(activity, R.id.chipGroupTags), "science").performClick()
        view<TextView>(activity, R.id.textInputEventname).text = "Second"
        // No typed date this time; the picker's starting selection is saved.
        pickDate(activity)
        click(activity, R.id.btnAddEvent)
        waitForHome(activity) { rows -> rows.any { "Second" in it } }
        // Back on Home, the bottom bar shows again.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavBar).visibility)
    }

    @Test
    fun addEventRefusesMissingNameDateOrTag() {
        // One tag is stored before launch, so the add screen shows one chip.
        addTag("war")
        val activity = launch().get()
        click(activity, R.id.btnAddEvent)
        val tags = view<ChipGroup>(activity, R.id.chipGroupTags)
        waitFor("tag chips") { tags.childCount == 1 }

        // The checks run in order: name, date, tag. Each press shows a toast only for the first
        // missing field, so each field is filled in before the next press.
        click(activity, R.id.btnAddEvent)
        assertEquals("enter event name", ShadowToast.getTextOfLatestToast())
        view<TextView>(activity, R.id.textInputEventname).text = "Armistice"
        click(activity, R.id.btnAddEvent)
        assertEquals("enter event date", ShadowToast.getTextOfLatestToast())
        pickDate(activity)
        click(activity, R.id.btnAddEvent)
        assertEquals("select atleast one tag", ShadowToast.getTextOfLatestToast())

        // Every refused press leaves the add screen open and stores nothing.
        assertTrue(screen(activity) is AddEventFragment)
        assertTrue(allEvents().isEmpty())
    }

    @Test
    fun editEventStoresNewNameAndExactlyTheCheckedTags() {
        // "art" is linked to no event, so it shows as an unchecked chip beside the event's
        // "history".
        addTag("art")
        addEvent(10, "Mona Lisa", date(1503, 10, 1), "history")
        val activity = launch().get()
        // Two rows are expected: the October 1503 header and the event row.
        waitForHome(activity) { it.size == 2 }
        openRow(activity, "Mona Lisa")

        assertEquals("Mona Lisa", view<TextView>(activity, R.id.textInputEventname).text.toString())
        assertEquals("about Mona Lisa", view<TextView>(activity, R.id.textInputDescription).text.toString())
        // The detail screen shows the date as dd/MM/yyyy: October 1, 1503 reads 01/10/1503, while
        // the picker's text input takes MM/dd/yyyy.
        assertEquals("01/10/1503", view<TextView>(activity, R.id.txtDate).text.toString())
        val tags = view<ChipGroup>(activity, R.id.chipGroupTags)
        // Every stored tag shows as a chip, checked only where linked to this event.
        waitFor("tag chips") { tags.childCount == 2 }
        assertTrue(chip(tags, "history").isChecked)
        assertFalse(chip(tags, "art").isChecked)

        view<TextView>(activity, R.id.textInputEventname).text = "Mona Lisa begun"
        // Each click toggles a chip: history becomes unchecked and art becomes checked.
        chip(tags, "history").performClick()
        chip(tags, "art").performClick()
        // There is no idle after this click, so the read that follows comes straight after the
        // press.
        view<View>(activity, R.id.btnApplyChanges).performClick()

        // stored by the time the screen has closed, not cut short by its closing
        val stored = allEvents().single()
        assertEquals("Mona Lisa begun", stored.event.eventName)
        // Exactly the checked tags remain linked: history's link is gone and art's is added.
        assertEquals(listOf("art"), stored.tags.map { it.tagName })
        waitForHome(activity) { rows -> rows.any { "Mona Lisa begun" in it && "art" in it } }
    }

    @Test
    fun deleteEventAsksFirstAndRemovesItOnConfirm() {
        addEvent(20, "Great Fire", date(1666, 9, 2), "london")
        val activity = launch().get()
        waitForHome(activity) { it.size == 2 }
        openRow(activity, "Great Fire")

        // The delete button asks first; the negative answer keeps the detail screen and the stored
        // event.
        click(activity, R.id.btnDeleteEvent)
        latestDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(screen(activity) is EventDetailFragment)
        assertEquals(1, allEvents().size)

        click(activity, R.id.btnDeleteEvent)
        // The positive answer deletes the event and returns to Home, which then has no rows.
        latestDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitForHome(activity) { it.isEmpty() }
        assertTrue(allEvents().isEmpty())
        // The event-tag link rows for id 20 must also be gone, not just the event row.
        assertTrue(runBlocking { AppDriver.database.eventDao().getEventTagCrossRefById(20) }.isEmpty())
    }

    @Test
    fun filterShowsEventsWithAnyCheckedTagUntilClearAll() {
        addEvent(30, "Magna Carta", date(1215, 6, 15), "law")
        addEvent(31, "Printing press", date(1440, 1, 10), "tech")
        addEvent(32, "Reformation", date(1517, 10, 31), "religion", "law")
        val activity = launch().get()
        // Six rows: each event falls in its own month, so three headers and three events.
        waitForHome(activity) { it.size == 6 }

        click(activity, R.id.imgFilter)
        val filterTags = sheet(activity, "FilterFragment").findViewById<ChipGroup>(R.id.chipGroupTags)
        // The sheet offers one chip per distinct tag: law, tech and religion.
        waitFor("filter chips") { filterTags.childCount == 3 }
        chip(filterTags, "law").performClick()
        sheet(activity, "FilterFragment").findViewById<View>(R.id.btnApply).performClick()

        // Four rows: two headers plus Magna Carta and Reformation. Reformation matches because it
        // carries law among its tags.
        waitForHome(activity) { it.size == 4 }
        val names = homeRows(activity).flatten()
        assertTrue("Magna Carta" in names && "Reformation" in names && "Printing press" !in names)
        val shown = view<ChipGroup>(activity, R.id.chipGroupTags)
        // Home lists the applied tags as chips, followed by a "Clear All" chip.
        assertEquals(listOf("law", "Clear All"), (0 until shown.childCount).map { (shown.getChildAt(it) as Chip).text.toString() })
        // The filter icon is selected while a filter is applied.
        assertTrue(view<View>(activity, R.id.imgFilter).isSelected)

        click(activity, R.id.imgFilter)
        val reopened = sheet(activity, "FilterFragment").findViewById<ChipGroup>(R.id.chipGroupTags)
        waitFor("filter chips") { reopened.childCount == 3 }
        // Reopening the sheet keeps the applied tag checked; closing it with imgClose applies
        // nothing new.
        assertTrue(chip(reopened, "law").isChecked)
        sheet(activity, "FilterFragment").findViewById<View>(R.id.imgClose).performClick()
        AppDriver.idle()

        (shown.getChildAt(1) as Chip).performClick()
        // Clear All, at index 1 after the single law chip, removes the filter; all six rows come
        // back, and the chip group is hidden.
        waitForHome(activity) { it.size == 6 }
        assertEquals(View.GONE, shown.visibility)
        assertFalse(view<View>(activity, R.id.imgFilter).isSelected)
        // one divider, however often the list has been shown
        assertEquals(1, view<RecyclerView>(activity, R.id.recy_notes_list).itemDecorationCount)
    }
}
