/*
 * Declares the Room queries over events and their tag links. Event rows and EventTagCrossRef rows
 * are written separately, so tagging an event means inserting the event and then one cross-ref per
 * tag. The tag queries return event ids, which getAllEventsById turns into full EventWithTags.
 */
package com.velsarel.historynotes.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.relations.EventTagCrossRef
import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags

@Dao
interface EventDao {
    @RawQuery
    fun checkpoint(supportSQLiteQuery: SupportSQLiteQuery?): Int
    /**
     * eventId is not generated, so the caller supplies it, and under the default abort strategy a
     * duplicate id fails the insert.
     */
    @Insert
    suspend fun addEvent(event: Event)

    @Insert
    suspend fun addEventTagCrossRef(eventTagCrossRef: EventTagCrossRef)

    @Update
    suspend fun updateEvent(event: Event)

    @Delete
    suspend fun deleteNote(event: Event)

    @Query("SELECT * FROM EventTagCrossRef WHERE eventId=:eventId")
    suspend fun getEventTagCrossRefById(eventId: Long): List<EventTagCrossRef>

    /**
     * Transaction makes the Event select and Room's follow-up tag lookup read the same data.
     */
    @Transaction
    @Query("SELECT * FROM Event")
    suspend fun getAllEvents(): List<EventWithTags>

    @Transaction
    @Query("SELECT * FROM Event WHERE eventId = :eventId")
    suspend fun getEventById(eventId: Long): EventWithTags

    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (:eventsList)")
    suspend fun getAllEventsById(eventsList: List<Long>): List<EventWithTags>

    @Delete
    suspend fun deleteEventTagCrossRef(eventTagCrossRef: EventTagCrossRef)

    /**
     * Matches any of the given tags, not all of them: tags [a, b] return every event linked to a
     * or to b, each id once.
     */
    @Query("SELECT DISTINCT eventId FROM EventTagCrossRef WHERE tagName IN (:tags)")
    suspend fun getAllEventsByTags(tags: List<String>): List<Long>

    @Query("SELECT DISTINCT eventId FROM EventTagCrossRef WHERE tagName=:tagName")
    suspend fun getAllEventsByTag(tagName: String?): List<Long>
}
