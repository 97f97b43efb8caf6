/*
 * Builds the home screen's list from stored events. Events with their tags are loaded from the
 * repository on an IO coroutine, either all of them or only those matching the selected tags. They
 * are then flattened into header and event rows and posted to LiveData. The tag selection lives in
 * its own LiveData, and clearing it or choosing an empty selection reloads every event.
 */
package com.velsarel.historynotes.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsarel.historynotes.MainApplication
import com.velsarel.historynotes.data.repositories.EventRepository
import com.velsarel.historynotes.data.source.AppDatabase
import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags
import com.velsarel.historynotes.model.EventWithViewType
import com.velsarel.historynotes.presentation.adapters.NotesListAdapter
import com.velsarel.historynotes.utils.Constants
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    private var localDatabase = AppDatabase.getInstance(
        MainApplication.context
    )
    private var eventRepository = EventRepository(localDatabase)

    /**
     * Uses viewModelScope's job, so launched loads are cancelled when the ViewModel is cleared,
     * but runs them on the IO dispatcher.
     */
    private val mCoRoutineScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)

    private val _eventDataList = MutableLiveData<MutableList<EventWithViewType>>()
    /**
     * The list holds the view type as an int, DATE_VIEW for a month header and NOTES_VIEW for an
     * event row.
     */
    val eventDataList: LiveData<MutableList<EventWithViewType>> get() = _eventDataList

    private val _filterSelectedTags = MutableLiveData<List<String>>()
    val filterSelectedTags: LiveData<List<String>> get() = _filterSelectedTags

    fun refreshAllEvents(){
        mCoRoutineScope.launch {
            val data = eventRepository.getAllEvents()
            modifyEventsToRecyclerView(data)
        }
    }

    /**
     * An empty selection counts as no filter, so the full list is loaded instead of querying with
     * no tags.
     */
    fun updateFilterSelectedTags(selectedTags: List<String>) {
        if(selectedTags.isEmpty()){
            _filterSelectedTags.postValue(emptyList())
            refreshAllEvents()
        }else{
            _filterSelectedTags.postValue(selectedTags)
            filterAllEventsByTags(selectedTags)
        }
    }

    fun clearFilters(){
        _filterSelectedTags.postValue(emptyList())
        refreshAllEvents()
    }

    /**
     * postValue is dispatched later, so a selection posted moments earlier may not be visible yet;
     * with nothing set, an empty list is returned.
     */
    fun getFilterSelectedTags(): List<String> {
        return _filterSelectedTags.value ?: ArrayList()
    }

    private fun filterAllEventsByTags(list: List<String>){
        try {
            mCoRoutineScope.launch {
                val data = eventRepository.getEventsByTags(list)
                modifyEventsToRecyclerView(data)
            }
        }catch (e: Exception){
            Log.e(TAG, "filterAllEventsByTags: $e", )
        }
    }

    private fun modifyEventsToRecyclerView(eventList: List<EventWithTags>) {

        val dataList: MutableList<EventWithViewType> = ArrayList()
        var latestMonthText = ""

        eventList.forEach { data ->
            val eventDate = data.event.eventDate
            val monthText = SimpleDateFormat(
                Constants.MONTH_AND_DATE_FORMAT,
                Locale.getDefault()
            ).format(eventDate)
            // A header is added only when the text differs from the previous event's, so texts A,
            // A, B yield header A, row, row, header B, row (five items); a repeated text that is
            // not adjacent gets a second header.
            if (monthText == latestMonthText) {
                dataList.add(EventWithViewType(NotesListAdapter.NOTES_VIEW, data))
            } else {
                dataList.add(EventWithViewType(NotesListAdapter.DATE_VIEW, data))
                // The header wraps the same event, and its own row follows.
                dataList.add(EventWithViewType(NotesListAdapter.NOTES_VIEW, data))
                latestMonthText = monthText
            }
        }
        try {
            Log.e(TAG, "modifyEventsToRecyclerView: $dataList", )
            // postValue is used because this runs on an IO thread, not the main thread.
            _eventDataList.postValue(dataList)
        }catch (e: Exception){
            Log.e(TAG, "modifyEventsToRecyclerView: $e", )
        }
    }

    companion object{
        private const val TAG = "HomeViewModel"
    }
}
