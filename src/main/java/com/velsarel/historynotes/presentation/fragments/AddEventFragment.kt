/*
 * Shows a form for creating an event from a name, a description, a date chosen in a picker, and
 * tags shown as checkable chips. The event view model supplies today's date, the picker and the
 * selected date, and each new selected date rewrites the date label. The tag view model's list is
 * drawn as chips, and addedTags stops a tag from being drawn twice when that list is refreshed
 * after the add-tag dialog calls onTagAdded. On submit, the input is checked, an Event is built
 * and passed with the checked tags to the event view model, and only a successful add refreshes
 * the activity-scoped home list and closes this screen.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.velsarel.historynotes.R
import com.velsarel.historynotes.data.source.local.entities.Event
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.databinding.FragmentEventActionBinding
import com.velsarel.historynotes.presentation.viewmodels.EventActionViewModel
import com.velsarel.historynotes.presentation.viewmodels.HomeViewModel
import com.velsarel.historynotes.presentation.viewmodels.TagActionViewModel
import com.velsarel.historynotes.utils.Constants
import com.velsarel.historynotes.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

class AddEventFragment : Fragment(), AddTagCallBack {

    companion object {
        private const val TAG = "AddEventFragment"

        fun newInstance(): AddEventFragment {
            return AddEventFragment()
        }
    }

    /**
     * Set in onCreateView, so any use before the view is created throws.
     */
    private lateinit var binding: FragmentEventActionBinding

    private val eventActionViewModel by viewModels<EventActionViewModel>()
    /**
     * Scoped to the host activity, so the refresh after a successful add reaches a list that
     * outlives this fragment. The other two view models are scoped to this fragment.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val tagActionViewModel by viewModels<TagActionViewModel>()
    /**
     * Holds the tags already turned into chips. The tags observer compares against it using Tag
     * equality, so a refresh only appends chips for tags not seen before.
     */
    private val addedTags = mutableListOf<Tag>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEventActionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            btnAddEvent.setOnClickListener {
                validateEventDetailsAndAddEvent()
            }

            txtDate.text = eventActionViewModel.getTodayDateInString()
            txtDate.setOnClickListener {
                showDatePicker()
            }

            imgBack.setOnClickListener {
                parentFragmentManager.popBackStackImmediate()
            }
        }

        tagActionViewModel.refreshTags()
        tagActionViewModel.tags.observe(viewLifecycleOwner) { tags ->
            // only tags that are not already shown as chips
            val filteredTags = tags.filter {
                it !in addedTags
            }
            showTags(filteredTags)
        }

        eventActionViewModel.apply {
            // Whenever selectedDate holds a value, this replaces the text from
            // getTodayDateInString with that date in Constants.BASIC_DATE_FORMAT and the device
            // locale.
            selectedDate.observe(viewLifecycleOwner) { date ->
                val formatter = SimpleDateFormat(Constants.BASIC_DATE_FORMAT, Locale.getDefault())
                binding.txtDate.text = formatter.format(date)
            }
        }

        binding.chipAddNewTag.setOnClickListener {
            showAddTagFragment()
        }
    }

    private fun showTags(tags: List<Tag>) {
        for (tag in tags) {
            val chip = Chip(requireContext())
            chip.apply {
                text = tag.tagName
                isCheckable = true
                setTextAppearance(R.style.chipText)
                isCheckedIconVisible = true
                checkedIcon = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_check_circle_24
                )
            }
            binding.chipGroupTags.addView(chip)
            addedTags.add(tag)
        }
    }

    private fun showDatePicker() {
        eventActionViewModel.getDatePicker().apply {
            show(this@AddEventFragment.parentFragmentManager, "datePicker")
            // Each open gets a new picker from the view model, so it carries one listener.
            addOnPositiveButtonClickListener {
                eventActionViewModel.setSelectedDate(it)
            }
        }
    }

    private fun validateEventDetailsAndAddEvent() {
        val eventName = binding.textInputEventname.text.toString()
        val eventDescription = binding.textInputDescription.text.toString()
        val eventDate = eventActionViewModel.selectedDate.value

        val eventTags = mutableListOf<Tag>()
        // The event's tags are built from the getCheckedChips results, so only chips checked at
        // submit time count.
        for (tag in getCheckedChips(binding.chipGroupTags)) {
            eventTags.add(Tag(tag))
        }

        // Checks run in the order name, date, tags. The first failure shows a toast and returns,
        // so one tap shows at most one message. An empty description is accepted.
        if (eventName.isEmpty()) {
            Toast.makeText(requireContext(), "enter event name", Toast.LENGTH_SHORT).show()
            return
        }

        if (eventDate == null) {
            Toast.makeText(requireContext(), "enter event date", Toast.LENGTH_SHORT).show()
            return
        }

        if (eventTags.isEmpty()) {
            Toast.makeText(requireContext(), "select atleast one tag", Toast.LENGTH_SHORT).show()
            return
        }

        // The id is the time of saving from DateUtils.getCurrentDateInLong(), not the chosen
        // eventDate.
        val event = Event(
            eventId = DateUtils.getCurrentDateInLong(),
            eventName = eventName,
            eventDate = eventDate,
            eventDescription = eventDescription
        )

        // On a false result nothing else happens, and the form stays open with its input.
        if (eventActionViewModel.addEvent(event, eventTags)) {
            homeViewModel.refreshAllEvents()
            parentFragmentManager.popBackStackImmediate()
        }
    }

    private fun showAddTagFragment() {
        AddTagFragment.newInstance(this).show(parentFragmentManager, "AddTagFragment")
    }

    /**
     * AddTagFragment calls this, having received this fragment in showAddTagFragment. Refreshing
     * makes the tags observer run again and append a chip only for the new tag.
     */
    override fun onTagAdded() {
        tagActionViewModel.refreshTags()
    }
}
