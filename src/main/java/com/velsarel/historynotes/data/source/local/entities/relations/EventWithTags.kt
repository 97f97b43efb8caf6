/*
 * Room result pairing an event with its tags, found through the EventTagCrossRef rows that share
 * its eventId, and Parcelable so it can travel in a Parcel.
 */
package com.velsarel.historynotes.data.source.local.entities.relations

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag

data class EventWithTags(
    @Embedded val event: Event,
    @Relation(
        parentColumn = "eventId",
        entityColumn = "tagName",
        associateBy = Junction(EventTagCrossRef::class)
    )
    val tags: List<Tag>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        event.writeToParcel(parcel, flags)
        // The count goes before the tags so createFromParcel knows how many to read: an event
        // tagged a and b writes its four fields, then 2, then a and b.
        parcel.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventWithTags> {
        override fun createFromParcel(parcel: Parcel): EventWithTags {
            // Reuses the Event and Tag creators, so their read order must match the write calls
            // above.
            val event = Event.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val tags = ArrayList<Tag>(size)
            repeat(size) {
                tags.add(Tag.CREATOR.createFromParcel(parcel))
            }
            return EventWithTags(
                event,
                tags
            )
        }

        override fun newArray(size: Int): Array<EventWithTags?> {
            return arrayOfNulls(size)
        }
    }
}
