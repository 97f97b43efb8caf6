/*
 * Declares Room access to the Tag table, either as plain rows or as each tag with its linked
 * events.
 */
package com.velsarel.historynotes.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.TagWithEvents

@Dao
interface TagDao {
    @Insert
    suspend fun addTag(tag: Tag)

    @Delete
    fun deleteTag(tag: Tag)

    /**
     * Transaction keeps the tag rows and the per-tag event lookups consistent with each other.
     */
    @Transaction
    @Query("SELECT * FROM Tag")
    suspend fun getAllTagsWithEvents(): List<TagWithEvents>

    @Query("SELECT * FROM Tag")
    suspend fun getAllTags(): List<Tag>
}
