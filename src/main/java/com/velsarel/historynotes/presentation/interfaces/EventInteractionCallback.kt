/*
 * Callback that receives a tapped event together with its tags.
 */
package com.velsarel.historynotes.presentation.interfaces

import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags

interface EventInteractionCallback{
    fun onEventClicked(eventWithTags: EventWithTags)
}
