package com.velsarel.historynotes.presentation.viewmodels

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsarel.historynotes.MainApplication
import com.velsarel.historynotes.data.source.AppDatabase
import com.velsarel.historynotes.model.FaqData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backs up and restores by copying the raw database file through URIs from the content resolver.
 */
class SettingsViewModel : ViewModel() {

    private var localDatabase = AppDatabase.getInstance(
        MainApplication.context
    )
    private var contentResolver = MainApplication.context.contentResolver

    private val _backupCompleted = MutableLiveData<Boolean>()
    val backupComplete: LiveData<Boolean> get() = _backupCompleted

    private val _restoreCompleted = MutableLiveData<Boolean>()
    val restoreCompleted: LiveData<Boolean> get() = _restoreCompleted

    /**
     * The checkpoint must run before the copy, or recent writes still in the write-ahead log would
     * be missing from the copied file.
     */
    suspend fun createBackup(backupFile: Uri){
        withContext(Dispatchers.IO){
            // flush the write-ahead log into the main database file before copying it
            localDatabase.eventDao().checkpoint(SimpleSQLiteQuery("pragma wal_checkpoint(full)"))
            writeToFile(backupFile)
        }
    }

    suspend fun restoreFromBackup(backupFile: Uri){
        withContext(Dispatchers.IO){
            localDatabase.eventDao().checkpoint(SimpleSQLiteQuery("pragma wal_checkpoint(full)"))
            restoreDataFromFile(backupFile)
        }
    }

    private fun writeToFile(uri: Uri) {
        val dbFile: File? = localDatabase.openHelper.writableDatabase.path?.let { File(it) }
        // If the descriptor is null, the output stream gets a null descriptor instead of skipping
        // the copy. "wt" truncates, so an older, longer file leaves no bytes behind the copy.
        val pfd = contentResolver.openFileDescriptor(uri, "wt")
        FileOutputStream(pfd?.fileDescriptor).use { output ->
            FileInputStream(dbFile).use { input ->
                val bytes = ByteArray(1024)
                var read: Int
                // Copies in 1024-byte chunks, writing only the bytes actually read in each pass.
                while (input.read(bytes).also { read = it } != -1) {
                    output.write(bytes, 0, read)
                }
            }
        }
        pfd?.close()
        _backupCompleted.postValue(true)
    }

    private fun restoreDataFromFile(uri: Uri) {
        val dbFile: File? = localDatabase.openHelper.writableDatabase.path?.let { File(it) }
        // Overwrites the live database file while the database stays open; if the input stream is
        // null, nothing is written but completion is still posted.
        contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(dbFile).use { output ->
                output.channel.truncate(0)
                val bytes = ByteArray(1024)
                var read: Int
                while (input.read(bytes).also { read = it } != -1) {
                    output.write(bytes, 0, read)
                }
            }
        }
        // The open connection still caches pages of the replaced file, and takes them as current
        // when both files count as many changes. Switching the journal mode there and back opens
        // a new connection, so the next query reads the restored file.
        localDatabase.openHelper.writableDatabase.apply { enableWriteAheadLogging(); disableWriteAheadLogging() }
        _restoreCompleted.postValue(true)
    }

    fun loadFaqList(): List<FaqData.Faq>{
        return getFaqData().faq
    }

    private fun getFaqData(): FaqData {
        // If the asset read fails, jsonString stays unset and the Gson call below throws.
        lateinit var jsonString: String
        try {
            val inputStream = MainApplication.context.assets.open("faq.json")
            jsonString = inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.e("SettingsViewModel", "getFaqData: ${e.message}", )
        }
        // TypeToken captures the full generic type so Gson can parse nested lists inside FaqData.
        val type = object: TypeToken<FaqData>(){}.type
        return Gson().fromJson(jsonString, type)
    }
    fun getAboutDevData(): String{
        return getFaqData().about
    }
}
