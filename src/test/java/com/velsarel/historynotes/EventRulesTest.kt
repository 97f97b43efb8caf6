/*
 * Checks the repository rules that the screen tests depend on. Adding stores one link per tag.
 * updateEvent leaves an event linked to exactly the tags it is given. getEventsByTags returns each
 * event carrying any of the given tags once. Home rows that are recycled while scrolling show only
 * their own tags. Each test starts from an emptied database.
 */
package com.velsarel.historynotes

import androidx.recyclerview.widget.RecyclerView
import com.velsarel.historynotes.AppDriver.addEvent
import com.velsarel.historynotes.AppDriver.database
import com.velsarel.historynotes.AppDriver.date
import com.velsarel.historynotes.AppDriver.launch
import com.velsarel.historynotes.AppDriver.view
import com.velsarel.historynotes.AppDriver.waitFor
import com.velsarel.historynotes.data.repositories.EventRepository
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under the event jobs: tag links, the any-of tag match, and rows that keep their own tags. */
@RunWith(RobolectricTestRunner::class)
class EventRulesTest {

    /**
     * This is a getter, so each use builds a new EventRepository on the current database.
     */
    private val repository get() = EventRepository(database)

    @Before
    fun emptyDatabase() = AppDriver.clearDatabase()

    /**
     * The names are sorted, so the assertions do not depend on the order the DAO returns links.
     */
    private fun linkedTags(eventId: Long) =
        runBlocking { database.eventDao().getEventTagCrossRefById(eventId) }.map { it.tagName }.sorted()

    @Test
    fun addWritesOneLinkPerTagAndUpdateLeavesExactlyTheGivenTags() {
        addEvent(1, "Battle of Hastings", date(1066, 10, 14), "war", "england")
        assertEquals(listOf("england", "war"), linkedTags(1))

        // The same id 1 makes this an update of the stored event; the empty description is part of
        // the edit.
        val edited = Event(1, "Hastings", date(1066, 10, 14), "")
        // Giving war and normans replaces the links: england is dropped, and normans is added.
        runBlocking { repository.updateEvent(edited, listOf(Tag("war"), Tag("normans"))) }
        assertEquals(listOf("normans", "war"), linkedTags(1))
        assertEquals("Hastings", AppDriver.allEvents().single().event.eventName)

        // An empty tag list leaves the event with no links at all.
        runBlocking { repository.updateEvent(edited, emptyList()) }
        assertEquals(emptyList<String>(), linkedTags(1))
    }

    @Test
    fun filterMatchesEventsCarryingAnyOfTheTagsOnce() {
        addEvent(1, "Rome founded", date(753, 4, 21), "rome")
        addEvent(2, "Carthage falls", date(146, 3, 1), "rome", "africa")
        addEvent(3, "Great Wall", date(214, 1, 1), "china")

        // Carthage falls carries both rome and africa but must appear only once; the names are
        // expected in this order.
        val names = runBlocking { repository.getEventsByTags(listOf("rome", "africa")) }.map { it.event.eventName }
        assertEquals(listOf("Rome founded", "Carthage falls"), names)
        // A tag no event carries gives an empty list, not an error.
        assertEquals(emptyList<String>(), runBlocking { repository.getEventsByTags(listOf("none")) })
    }

    @Test
    fun rowsShowOnlyTheirOwnTagsAfterScrolling() {
        // Day d is tagged "tagd", and all 28 days fall in January 1900, so Home has one header
        // above 28 event rows.
        for (day in 1..28) addEvent(day.toLong(), "Day $day", date(1900, 1, day), "tag$day")
        val activity = launch().get()
        val recycler = view<RecyclerView>(activity, R.id.recy_notes_list)
        // More than one child means event rows are laid out below the header.
        waitFor("rows") { recycler.childCount > 1 }

        repeat(6) {
            // Half a screen per step, six times, so rows leave the screen and are rebound to other
            // events.
            recycler.scrollBy(0, recycler.height / 2)
            AppDriver.idle()
            for (i in 0 until recycler.childCount) {
                val texts = AppDriver.texts(recycler.getChildAt(i))
                // Only event rows have more than one text. texts[0] is the day and texts[1] the
                // name, so for day 7 the rest must be exactly ["tag7"].
                if (texts.size > 1) assertEquals(listOf("tag" + texts[0].toInt()), texts.drop(2))
            }
        }
    }
}
