/*
 * Declares the five suspend tag operations TagRepository implements; the Boolean results there
 * only signal completion.
 */
package com.velsarel.historynotes.data.repositories

import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.TagWithEvents

interface TagRepositoryImpl {
    suspend fun addTag(tagName: String): Boolean
    suspend fun getAllTags():List<Tag>
    suspend fun  getAllTagsWithEvents():List<TagWithEvents>
    suspend fun deleteTag(tag: Tag): Boolean
    suspend fun deleteAllEventsByTag(tag: Tag): Boolean
}
