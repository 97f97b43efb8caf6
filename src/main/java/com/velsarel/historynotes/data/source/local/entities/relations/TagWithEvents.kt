/*
 * Room result pairing a tag with every event linked to it through EventTagCrossRef, the reverse of
 * EventWithTags; unlike that class, it is not Parcelable.
 */
package com.velsarel.historynotes.data.source.local.entities.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag

data class TagWithEvents(
    @Embedded val tag: Tag,
    @Relation(
        parentColumn = "tagName",
        entityColumn = "eventId",
        associateBy = Junction(EventTagCrossRef::class)
    )
    val events: List<Event>
)
