/*
 * Runs tag queries and changes through TagRepository on background coroutines and hands results to
 * the UI through LiveData. Reads fill tags or tagsWithEvents. addTag reports success through
 * tagAdded. Deletion is chained: the tag's events are removed, then the tag itself, and then
 * tagsWithEvents is reloaded.
 */
package com.velsarel.historynotes.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsarel.historynotes.MainApplication
import com.velsarel.historynotes.data.repositories.TagRepository
import com.velsarel.historynotes.data.source.AppDatabase
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.TagWithEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TagActionViewModel : ViewModel() {
    private var localDatabase = AppDatabase.getInstance(MainApplication.context)
    /**
     * Shares viewModelScope's job, so launched work is cancelled when the ViewModel is cleared,
     * but it runs on the IO dispatcher.
     */
    private val mCoRoutineScope =
        CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
    private var tagRepository: TagRepository = TagRepository(localDatabase)


    private var _tags = MutableLiveData<List<Tag>>()
    var tags: LiveData<List<Tag>> = _tags


    private var _tagsWithEvents = MutableLiveData<List<TagWithEvents>>()
    var tagsWithEvents: LiveData<List<TagWithEvents>> = _tagsWithEvents

    fun refreshTags() {
        mCoRoutineScope.launch {
            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            _tags.postValue(tagRepository.getAllTags())
        }
    }


    fun getAllTagWithEvents() {
        mCoRoutineScope.launch {
            _tagsWithEvents.postValue(tagRepository.getAllTagsWithEvents())
        }
    }

    private var _tagAdded = MutableLiveData<Boolean>()
    var tagAdded: LiveData<Boolean> = _tagAdded

    fun addTag(tagName:String) {
        mCoRoutineScope.launch {
            val tagAdded = tagRepository.addTag(tagName)
            // Only success is posted; a failed add leaves tagAdded unchanged, so observers get no
            // signal.
            if(tagAdded){
                _tagAdded.postValue(true)
            }
        }
    }

    // Removes the tag's events first; the tag itself is removed only once that succeeds.
    fun deleteTag(tag:Tag) {
        mCoRoutineScope.launch {
            val eventsDeleted = tagRepository.deleteAllEventsByTag(tag)
            if(eventsDeleted){
                deleteTagCompletely(tag)
            }
        }
    }



    private fun deleteTagCompletely(tag: Tag) {
        mCoRoutineScope.launch {
            val tagDeleted = tagRepository.deleteTag(tag)
            if(tagDeleted){
                // Only tagsWithEvents is reloaded after deletion; tags keeps its old list until
                // refreshTags is called.
                getAllTagWithEvents()
            }
        }
    }

}
