/*
 * Suspending contract for reading and changing events together with their tags. Reads return
 * EventWithTags, getEvent may return null, and each write reports its outcome as a Boolean.
 */
package com.velsarel.historynotes.data.repositories

import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags

interface EventRepositoryImpl {
    suspend fun getAllEvents(): List<EventWithTags>
    suspend fun getEventsByTags(tags: List<String>): List<EventWithTags>
    suspend fun getEvent(): EventWithTags?
    suspend fun addEvent(event: Event, tags: List<Tag>): Boolean
    suspend fun updateEvent(event: Event, tags: List<Tag>): Boolean
    suspend fun deleteEvent(event: Event): Boolean
}
