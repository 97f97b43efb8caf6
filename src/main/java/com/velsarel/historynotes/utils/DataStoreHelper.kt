/*
 * Stores and reads integer preferences in the app's DataStore by string name. Each call builds an
 * int preferences key from that name and reaches the store through getDataStore with
 * MainApplication.context.
 */
package com.velsarel.historynotes.utils

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

import com.velsarel.historynotes.MainApplication
import com.velsarel.historynotes.getDataStore

import kotlinx.coroutines.flow.first

class DataStoreHelper {

    companion object {
        /**
         * Name under which CommonUtils keeps the night mode.
         */
        const val SYSTEM_THEME = "SYSTEM_THEME"
    }

    suspend fun saveDataToStore(key:String, value: Int) {

        val dataStoreKeyInput = intPreferencesKey(key)

        // The edit block runs as one atomic read-modify-write and suspends until the change is
        // written.
        getDataStore(MainApplication.context )
            .edit {
                it[dataStoreKeyInput] = value
            }
    }

    // Returns -999 when no value is stored for the key
    suspend fun readFromDataStore(key:String): Int {

        val dataStoreKeyInput = intPreferencesKey(key)
        // first() reads one current snapshot rather than observing later changes.
        return getDataStore(MainApplication.context )
            .data
            .first()[dataStoreKeyInput] ?: -999
    }
}
