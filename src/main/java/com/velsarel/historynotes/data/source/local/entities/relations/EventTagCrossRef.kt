/*
 * Join row linking one event to one tag; each pair is stored once.
 */
package com.velsarel.historynotes.data.source.local.entities.relations

import androidx.room.Entity

@Entity(primaryKeys = ["eventId", "tagName"])
data class EventTagCrossRef(
    var tagName: String,

    var eventId: Long
)
