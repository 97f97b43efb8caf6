/*
 * Defines the Room database over the Event, Tag and EventTagCrossRef tables and hands out one
 * shared instance. Callers reach EventDao and TagDao through getInstance, which builds the
 * database on first use.
 */
package com.velsarel.historynotes.data.source

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velsarel.historynotes.data.source.local.EventDao
import com.velsarel.historynotes.data.source.local.TagDao
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.EventTagCrossRef

@Database(entities=[Event::class, Tag::class, EventTagCrossRef::class], version=1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao
    abstract fun tagDao(): TagDao

    companion object {
        /**
         * Volatile so that a thread skipping the lock still sees an instance that another thread
         * has fully published.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked: the second null test inside the lock stops two racing threads from each
         * building a database, and later calls ignore the context they pass.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "app_database"
            ).setJournalMode(RoomDatabase.JournalMode.TRUNCATE)// Disables WAL
                .fallbackToDestructiveMigration() // Rebuild DB on version change
                .build()
        }
    }
}
