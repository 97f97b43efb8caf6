/*
 * Runs tag reads and writes through the database's tag DAO on the IO dispatcher, and removes
 * events tied to a tag. Writes return true once the DAO call returns; a thrown exception
 * propagates instead. deleteAllEventsByTag fetches the tag's event ids, then loads each event and
 * deletes only those this tag alone labels.
 */
package com.velsarel.historynotes.data.repositories

import com.velsarel.historynotes.data.source.AppDatabase
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.TagWithEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TagRepository(private val dataBase: AppDatabase) : TagRepositoryImpl {

    override suspend fun addTag(tagName: String): Boolean {
        withContext(Dispatchers.IO) {
            dataBase.tagDao().addTag(Tag(tagName))
        }
        // Always true; a failing DAO call surfaces as an exception, never as false.
        return true
    }

    override suspend fun getAllTags(): List<Tag> {
        return withContext(Dispatchers.IO) {
            dataBase.tagDao().getAllTags()
        }
    }

    override suspend fun getAllTagsWithEvents(): List<TagWithEvents> {
        return withContext(Dispatchers.IO) {
            dataBase.tagDao().getAllTagsWithEvents()
        }
    }

    override suspend fun deleteTag(tag: Tag): Boolean {
        withContext(Dispatchers.IO) {
            dataBase.tagDao().deleteTag(tag)
        }
        return true
    }

    override suspend fun deleteAllEventsByTag(tag: Tag): Boolean {
        // The lookup matches on tagName and yields event ids, not events.
        val allEventsByTag = withContext(Dispatchers.IO) {
            dataBase.eventDao().getAllEventsByTag(tag.tagName)
        }
        // Only events that carry no tag besides this one are deleted
        for (eventId in allEventsByTag) {
            val event = dataBase.eventDao().getEventById(eventId)
            if (event!= null) {
                // One means this tag only; zero also passes, so an event with an empty tag list is
                // deleted too.
                if (event.tags.size <= 1) {
                    // Deleted with its EventTagCrossRef rows, as any deleted event is.
                    EventRepository(dataBase).deleteEvent(event.event)
                }
            }
        }
        return true
    }


}
