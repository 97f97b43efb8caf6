/*
 * Lays out events as a RecyclerView list that mixes date header rows with note rows. Each item
 * carries its own viewType, which getItemViewType returns. onCreateViewHolder inflates a header
 * for DATE_VIEW and a note row for any other value, and onBindViewHolder casts the holder to
 * match. The caller builds and orders the mixed list and hands it over through updateData, and
 * taps on a note row go back through the callback passed to the constructor.
 */
package com.velsarel.historynotes.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.velsarel.historynotes.R
import com.velsarel.historynotes.databinding.AdapterDateInNotesBinding
import com.velsarel.historynotes.databinding.AdapterNotesItemBinding
import com.velsarel.historynotes.model.EventWithViewType
import com.velsarel.historynotes.presentation.interfaces.EventInteractionCallback
import com.velsarel.historynotes.utils.Constants
import java.text.SimpleDateFormat
import java.util.Locale

class NotesListAdapter(
    var context: Context,
    var eventCallback: EventInteractionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds headers and notes in display order, and is empty until updateData is first called.
     */
    private var dataList = mutableListOf<EventWithViewType>()

    inner class NotesViewHolder(private var notesBinding: AdapterNotesItemBinding) : RecyclerView.ViewHolder(notesBinding.root) {
        fun bind(eventWithViewType: EventWithViewType){

            // Set again on every bind, so a recycled row reports the event it now shows and not
            // the one it showed before.
            notesBinding.root.setOnClickListener {
                eventCallback.onEventClicked(eventWithViewType.eventWithTags)
            }
            notesBinding.txtNotesTitle.text = eventWithViewType.eventWithTags.event.eventName
            // DATE_IN_NUMBER gives only the day of the month, e.g. 07; month and year come from the
            // date header row.
            notesBinding.txtBulletin.text = SimpleDateFormat(Constants.DATE_IN_NUMBER, Locale.getDefault()).format(eventWithViewType.eventWithTags.event.eventDate)
            val tagList = eventWithViewType.eventWithTags.tags
            // A recycled row still holds the chips of its earlier item, so they are cleared first.
            notesBinding.chipGroupTags.removeAllViews()
            for (tag in tagList){
                val chip = createChip(context, tag.tagName)
                notesBinding.chipGroupTags.addView(chip)
            }
        }
    }

    inner class DateViewHolder(private var dateBinding: AdapterDateInNotesBinding) : RecyclerView.ViewHolder(dateBinding.root) {
        fun bind(eventWithViewType: EventWithViewType){
            // The header text comes from the event date in its own item, formatted with
            // MONTH_AND_DATE_FORMAT in the device locale.
            dateBinding.txtDate.text = SimpleDateFormat(Constants.MONTH_AND_DATE_FORMAT, Locale.getDefault()).format(eventWithViewType.eventWithTags.event.eventDate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATE_VIEW) {
            val binding = AdapterDateInNotesBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            DateViewHolder(binding)
        }
        else {
            val binding = AdapterNotesItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            NotesViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built this holder from the same viewType.
        if (getItemViewType(position) == NOTES_VIEW){
            (holder as NotesViewHolder).bind(dataList[position])
        }
        else {
            (holder as DateViewHolder).bind(dataList[position])
        }
    }

    /**
     * Chips are for display only: they are not checkable, get no click handling, and are styled by
     * R.style.chipText.
     */
    private fun createChip(context: Context, chipTitle: String): Chip {
        return Chip(context).apply {
            text = chipTitle
            isCheckable = false
            setTextAppearance(R.style.chipText)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType
    }

    fun updateData(dataList:List<EventWithViewType>){
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // the next updateData.
        this.dataList = dataList.toMutableList()
        notifyDataSetChanged()
    }

    companion object{
        const val DATE_VIEW = 0
        const val NOTES_VIEW = 1
    }

}
