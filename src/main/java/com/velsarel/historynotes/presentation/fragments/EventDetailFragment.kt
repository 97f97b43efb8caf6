/*
 * Shows one event received through the fragment arguments and lets the user edit its name,
 * description, date and tags, then save or delete it. The date lives in EventActionViewModel:
 * onViewCreated seeds it with the event's date, the date picker writes to it, an observer mirrors
 * it into txtDate, and saving reads it back. Tags arrive from TagActionViewModel as LiveData, and
 * each emission adds chips only for tags not yet shown, with the event's own tags pre-checked.
 * After a successful update or delete, the activity-scoped HomeViewModel refreshes its events and
 * the back stack is popped.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsarel.historynotes.R
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags
import com.velsarel.historynotes.databinding.FragmentEventDetailBinding
import com.velsarel.historynotes.presentation.viewmodels.EventActionViewModel
import com.velsarel.historynotes.presentation.viewmodels.HomeViewModel
import com.velsarel.historynotes.presentation.viewmodels.TagActionViewModel
import com.velsarel.historynotes.utils.DateUtils

/**
 * Implements AddTagCallBack so AddTagFragment can report a new tag through onTagAdded, which
 * reloads the tag list.
 */
class EventDetailFragment : Fragment(), AddTagCallBack {

    private lateinit var binding: FragmentEventDetailBinding
    private var selectedEvent: EventWithTags? = null
    private val eventActionViewModel: EventActionViewModel by viewModels()
    private val tagActionViewModel: TagActionViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Tags already rendered as chips; later emissions are filtered against this list so no chip is
     * added twice.
     */
    private val addedTags = mutableListOf<Tag>()
    /**
     * Tags the event already carries, used only in contains checks to pre-check chips.
     */
    private val selectedTags = mutableListOf<Tag>()
    /**
     * Stays 0 when no event argument is present, and is passed unchanged into the Event built on
     * save.
     */
    private var eventId: Long = 0L

    companion object {
        private const val TAG = "EventDetailFragment"
        fun newInstance() =
            EventDetailFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedEvent =
            arguments?.getParcelable("SELECTED_EVENT")
        eventId = selectedEvent?.event?.eventId ?: 0L

        Log.i(TAG, "onViewCreated: ${selectedEvent?.event?.eventName}")

        // set event date
        binding.txtDate.text = DateUtils.dateLongToString(selectedEvent?.event?.eventDate ?: 0L)
        // Seeds the view model's date so saving has a non-null date even if the picker is never
        // opened; with no event the date is 0.
        eventActionViewModel.setSelectedDate(selectedEvent?.event?.eventDate ?: 0L)

        // set event details
        binding.textInputEventname.setText(selectedEvent?.event?.eventName ?: "")
        binding.textInputDescription.setText(selectedEvent?.event?.eventDescription ?: "")

        // onclick listeners
        binding.btnApplyChanges.setOnClickListener { validateEventDetailsAndUpdateEvent() }
        binding.btnDeleteEvent.setOnClickListener { showDeleteConfirmationDialog() }
        binding.txtDate.setOnClickListener { showDatePicker() }
        binding.imgBack.setOnClickListener { parentFragmentManager.popBackStackImmediate() }

        // fetch tags and Add tags to chip group
        tagActionViewModel.refreshTags()
        // Runs on every tag emission. For example, if chips A and B exist and the list A, B, C
        // arrives, only C gets a chip.
        tagActionViewModel.tags.observe(viewLifecycleOwner) { items ->
        selectedEvent?.tags?.forEach {
            selectedTags.add(it)
        }

            showTags(items.filter { !addedTags.contains(it) })
        }

        // fetch selected date from eventActionViewModel and show it
        eventActionViewModel.selectedDate.observe(viewLifecycleOwner) {
            binding.txtDate.text = DateUtils.dateLongToString(it)
        }

        // show addTagFragment
        binding.chipAddNewTag.setOnClickListener { showAddTagFragment() }
    }

    private fun showDeleteConfirmationDialog() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        alertDialogBuilder.setTitle("Delete Note")
        alertDialogBuilder.setMessage("Are you sure you want to permanently delete this note? This action is irreversible")

        alertDialogBuilder.setPositiveButton("Confirm") { dialog, _ ->
            deleteEvent()
        }

        alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.show()

    }

    private fun deleteEvent() {
        if (selectedEvent != null) {
            // Rebuilds a plain Event from the relation's event fields, leaving the tags out,
            // because deleteEvent takes an Event.
            val event = Event(
                selectedEvent!!.event.eventId,
                selectedEvent!!.event.eventName,
                selectedEvent!!.event.eventDate,
                selectedEvent!!.event.eventDescription
            )
            val isDeleted = eventActionViewModel.deleteEvent(event)
            // Refreshes and leaves only on success; otherwise the screen stays open with no
            // message.
            if (isDeleted) {
                homeViewModel.refreshAllEvents()
                parentFragmentManager.popBackStackImmediate()

            }
        }
    }

    private fun showTags(tags: List<Tag>) {
        for (tag in tags) {
            val chip = Chip(requireContext())
            chip.text = tag.tagName
            chip.isCheckable = true
            chip.setTextAppearance(R.style.chipText)
            chip.isCheckedIconVisible = true
            chip.checkedIcon = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_check_circle_24
            )
            binding.chipGroupTags.addView(chip)
            // The chip is checked after being added to the group when the event already had this
            // tag.
            if (selectedTags.contains(tag)) {
                chip.isChecked = true
            }
            // Records the tag so later emissions skip it.
            addedTags.add(tag)
        }
    }

    private fun showDatePicker() {
        val datePicker = eventActionViewModel.getDatePicker()
        datePicker.show(parentFragmentManager, "datePicker")

        // The chosen date goes to the view model, whose observer then updates txtDate.
        datePicker.addOnPositiveButtonClickListener {
            eventActionViewModel.setSelectedDate(it)
        }
    }

    private fun validateEventDetailsAndUpdateEvent() {
        val eventName = binding.textInputEventname.text.toString()
        val eventDescription = binding.textInputDescription.text.toString()
        val selectedDate = eventActionViewModel.selectedDate
        val eventDate = selectedDate.value
        val tags = mutableListOf<Tag>()
        // The tags to save come from the chips that are checked now, not from selectedTags, so
        // unchecking a chip removes that tag.
        getCheckedChips(binding.chipGroupTags).forEach {
            tags.add(Tag(it))
        }
        // Checks run in order: name, date, then at least one tag. The first failure shows a toast
        // and returns without saving, and an empty description is allowed.
        if (eventName.isEmpty()) {
            Toast.makeText(requireContext(), "enter event name", Toast.LENGTH_SHORT).show()
            return
        }
        if (eventDate == null) {
            Toast.makeText(requireContext(), "enter event date", Toast.LENGTH_SHORT).show()
            return
        }
        if (tags.isEmpty()) {
            Toast.makeText(requireContext(), "select atleast one tag", Toast.LENGTH_SHORT).show()
            return
        }

        // Reuses eventId so the update targets the same record.
        val event = Event(eventId, eventName, eventDate, eventDescription)
        val isUpdated = eventActionViewModel.updateEvent(event, tags)
        if (isUpdated) {
            homeViewModel.refreshAllEvents()
            parentFragmentManager.popBackStackImmediate()
        }
    }

    private fun showAddTagFragment() {
        // Passes this fragment as the callback that AddTagFragment notifies.
        val addTagFragment = AddTagFragment.newInstance(this)
        addTagFragment.show(parentFragmentManager, "AddTagFragment")
    }

    /**
     * Reloading triggers the observer, which adds chips only for the newly created tags.
     */
    override fun onTagAdded() {
        tagActionViewModel.refreshTags()
    }
}
