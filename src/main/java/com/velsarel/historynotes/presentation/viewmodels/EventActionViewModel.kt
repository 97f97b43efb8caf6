/*
 * Backs the add, edit and delete event screen by wrapping an EventRepository over the app
 * database. Each write runs with runBlocking on the IO dispatcher, so the calling thread waits
 * until the repository call returns. It also holds the user's picked date as LiveData, formats
 * today's date as text and builds a date picker limited to dates up to today.
 */
package com.velsarel.historynotes.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsarel.historynotes.MainApplication
import com.velsarel.historynotes.data.repositories.EventRepository
import com.velsarel.historynotes.data.source.AppDatabase
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.utils.Constants

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class EventActionViewModel : ViewModel() {

    /**
     * Obtained with the application-wide context, so the ViewModel keeps no reference to an
     * activity.
     */
    private val localDatabase = AppDatabase.getInstance(MainApplication.context)
    private val eventRepository : EventRepository = EventRepository(localDatabase)
    private val _selectedDate = MutableLiveData<Long>()
    var selectedDate : LiveData<Long> = _selectedDate

    /**
     * Returns true once the write has finished on the IO dispatcher, so the caller's refresh and
     * back navigation, which clears this ViewModel, cannot cut it short or overtake it.
     */
    fun addEvent(event: Event, tags: List<Tag>): Boolean {
        runBlocking(Dispatchers.IO) {
            eventRepository.addEvent(event, tags)
        }
        // The result is always true; a failing write throws out of runBlocking instead of
        // returning false.
        return true
    }

    fun updateEvent(event: Event, tags: List<Tag>): Boolean {
        runBlocking(Dispatchers.IO) {
            eventRepository.updateEvent(event, tags)
        }
        return true
    }

    fun deleteEvent(event: Event) : Boolean{
        runBlocking(Dispatchers.IO) {
            eventRepository.deleteEvent(event)
        }
        return true
    }

    fun setSelectedDate( dateInLong : Long) {
        // postValue is safe from any thread. Observers get the value later on the main thread, and
        // if several posts come before then, only the last is delivered.
        _selectedDate.postValue(dateInLong)
    }

    fun getTodayDateInString(): String {
        // Get today's date
        val calendar = Calendar.getInstance()

        // Format the date to dd/MM/yyyy
        val sdf = SimpleDateFormat(Constants.BASIC_DATE_FORMAT, Locale.getDefault())
        // Uses the device's default time zone and locale, so the text can differ from the
        // UTC-based picker near midnight.
        return sdf.format(calendar.time)
    }

    fun getDatePicker() : MaterialDatePicker<Long> {
        // Selectable range: 1 January 0001 (UTC) up to today
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setStart(Constants.DATE_RANGE_MIN).setEnd(MaterialDatePicker.todayInUtcMilliseconds())
                .build()

        // The picker opens on today and reports its selection as UTC milliseconds at the start of
        // the chosen day.
        return MaterialDatePicker.Builder.datePicker()
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setTitleText("Select date")
            .setCalendarConstraints(constraintsBuilder)
            .build()
    }

    companion object{
        private const val TAG = "EventActionViewModel"
    }
}
