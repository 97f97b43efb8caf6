/*
 * Pairs an EventWithTags record with an integer view type; both fields are mutable.
 */
package com.velsarel.historynotes.model

import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags

data class EventWithViewType(var viewType: Int, var eventWithTags: EventWithTags)
