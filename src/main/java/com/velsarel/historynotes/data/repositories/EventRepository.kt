/*
 * Stores and reads history events and their tag links through the event DAO of AppDatabase, with
 * most DAO calls run on Dispatchers.IO inside suspend functions. An event's tags are kept as
 * EventTagCrossRef rows, each pairing a tag name with an event id. Each write touches the event
 * row first and then its links. The boolean results are true once the calls return without
 * throwing.
 */
package com.velsarel.historynotes.data.repositories

import com.velsarel.historynotes.data.source.AppDatabase
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.EventTagCrossRef
import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventRepository(
    val dataBase: AppDatabase,
) : EventRepositoryImpl {

    override suspend fun getAllEvents(): List<EventWithTags> {
        return withContext(Dispatchers.IO) {
            dataBase.eventDao().getAllEvents()
        }
    }

    /**
     * Inserts the event before its links, then adds one cross ref per tag using event.eventId as
     * passed in, so that id must already be set on the event. An empty tag list stores the event
     * alone.
     */
    override suspend fun addEvent(event: Event, tags: List<Tag>): Boolean {
        withContext(Dispatchers.IO) {
            dataBase.eventDao().addEvent(event)
        }
        for(tag in tags){
            withContext(Dispatchers.IO){
                dataBase.eventDao().addEventTagCrossRef(
                    EventTagCrossRef(
                        tag.tagName,
                        event.eventId
                    )
                )
            }
        }
        return true
    }

    /**
     * Replaces the tag set rather than diffing it: all links for the event id are deleted, then
     * one link per given tag is added. For example, old tags A and B with new tags B and C end as
     * links B and C, and an empty list leaves the event untagged.
     */
    override suspend fun updateEvent(event: Event, tags: List<Tag>): Boolean {
        withContext(Dispatchers.IO) {
            dataBase.eventDao().updateEvent(event)
        }
        // Delete Existing EventTagCrossRef
        withContext(Dispatchers.IO){
            var eventTagCrossRefsEntityList = dataBase.eventDao().getEventTagCrossRefById(event.eventId)
            for(eventTagCrossRef in eventTagCrossRefsEntityList){
                dataBase.eventDao().deleteEventTagCrossRef(eventTagCrossRef)
            }
        }

        // Insert EventTagCrossRef
        for(tag in tags){
            withContext(Dispatchers.IO){
                dataBase.eventDao().addEventTagCrossRef(
                    EventTagCrossRef(
                        tag.tagName,
                        event.eventId
                    )
                )
            }
        }
        return true
    }

    override suspend fun deleteEvent(event: Event):Boolean {
        withContext(Dispatchers.IO) {
            dataBase.eventDao().deleteNote(event)
            // Its EventTagCrossRef rows go with it, so no link outlives the event.
            for(eventTagCrossRef in dataBase.eventDao().getEventTagCrossRefById(event.eventId)){
                dataBase.eventDao().deleteEventTagCrossRef(eventTagCrossRef)
            }
        }
        return true
    }

    override suspend fun getEvent(): EventWithTags {
        TODO("Not yet implemented")
    }

    /**
     * Two-step lookup: the DAO turns the tag names into matching event ids, then loads those
     * events with their tags.
     */
    override suspend fun getEventsByTags(tags: List<String>): List<EventWithTags> {
        var matchedEventIdList = dataBase.eventDao().getAllEventsByTags(tags)
        return dataBase.eventDao().getAllEventsById(matchedEventIdList)
    }
}
