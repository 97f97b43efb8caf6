package com.velsarel.historynotes

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps a single DataStore per process; opening a second one on the same "settings"
 * file throws.
 */
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The app's one preferences DataStore, shared by every caller in the process.
 */
fun getDataStore(context: Context): DataStore<Preferences> = context.settingsDataStore
