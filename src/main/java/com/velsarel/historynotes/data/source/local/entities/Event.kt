/*
 * Room entity for one event, also Parcelable so it can be passed in a Parcel; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.velsarel.historynotes.data.source.local.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Event(
    @field:PrimaryKey var eventId: Long,
    var eventName: String,
    var eventDate: Long,
    var eventDescription: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeString(eventName)
        parcel.writeLong(eventDate)
        parcel.writeString(eventDescription)
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Reads in write order: id, name, date, description. The name was written non-null, so
            // the assertion holds, while the description may come back null.
            return Event(parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
