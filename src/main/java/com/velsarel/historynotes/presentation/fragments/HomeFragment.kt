/*
 * Shows the home screen: the event list from a shared HomeViewModel, an empty-state image and a
 * row of chips for the active filter tags. onViewCreated asks the view model to refresh, then
 * observes its event list and selected tags against the view lifecycle, rebuilding the adapter or
 * the chips on each emission. The add button and event taps navigate through the nav controller,
 * and an event tap passes its EventWithTags under "SELECTED_EVENT". The filter icon opens a
 * FilterFragment dialog that cannot be cancelled.
 */
package com.velsarel.historynotes.presentation.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.velsarel.historynotes.R
import com.velsarel.historynotes.customViews.DividerItemDecorator
import com.velsarel.historynotes.data.source.local.entities.relations.EventWithTags
import com.velsarel.historynotes.databinding.FragmentHomeBinding
import com.velsarel.historynotes.presentation.adapters.NotesListAdapter
import com.velsarel.historynotes.presentation.interfaces.EventInteractionCallback
import com.velsarel.historynotes.presentation.viewmodels.HomeViewModel
import kotlinx.coroutines.launch

class HomeFragment: Fragment() , EventInteractionCallback {

	/**
	 * Scoped to the host activity, so the same instance is shared by fragments of that activity
	 * and outlives this fragment's view.
	 */
	private val homeViewModel: HomeViewModel by activityViewModels()
	lateinit var binding: FragmentHomeBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = FragmentHomeBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.btnAddEvent.setOnClickListener {
			showAddEventFragment()
		}

		// Asks for a reload each time the view is created, before the observer below is attached.
		homeViewModel.refreshAllEvents()
		lifecycleScope.launch {
			homeViewModel.eventDataList.observe(viewLifecycleOwner, Observer { eventDataList ->
				if(eventDataList!=null) {
					// An empty list still reaches the adapter, so the list clears while the image
					// shows.
					binding.imgEmptyState.visibility = if (eventDataList.isEmpty()) View.VISIBLE else View.GONE
					val recyNotesList = binding.recyNotesList
					// A new adapter is built for every emission, with this fragment as the
					// callback for event clicks.
					val adapter =
						NotesListAdapter(requireContext(), this@HomeFragment)
					adapter.updateData(eventDataList)
					// Only one divider decoration, however often the list updates
					if (recyNotesList.itemDecorationCount == 0) {
						recyNotesList.addItemDecoration(DividerItemDecorator(recyNotesList.context))
					}
					recyNotesList.adapter = adapter
				}
			})
		}

		// Starts unselected; the tag observer then marks the icon selected whenever at least one
		// tag is active.
		binding.imgFilter.isSelected = false

		homeViewModel.filterSelectedTags.observe(viewLifecycleOwner){ tagList ->
			binding.imgFilter.isSelected = !tagList.isNullOrEmpty()

			// A null or empty tag list removes every chip and hides the group.
			if(tagList.isNullOrEmpty()){
				binding.chipGroupTags.removeAllViews()
				binding.chipGroupTags.visibility = View.GONE
			}
			else{
				binding.chipGroupTags.visibility = View.VISIBLE
				showFilterAddedTags(tagList)
			}
		}

		binding.imgFilter.setOnClickListener {
			showFilterFragment()
		}
	}

	private fun showFilterFragment() {
		val filterFragment = FilterFragment.newInstance()
		filterFragment.isCancelable = false
		filterFragment.show(parentFragmentManager, "FilterFragment")
	}

	private fun showAddEventFragment(){
		findNavController().navigate(R.id.action_homeFragment_to_eventActionFragment)
	}

	private fun showFilterAddedTags(tagList: List<String>){
		// Clears earlier chips so each emission rebuilds the row instead of adding to it.
		binding.chipGroupTags.removeAllViews()
		for (tag in tagList) {
			val chip = Chip(requireContext()).apply {
				text = tag
				// Not clickable, so the user cannot toggle a tag here; the chip is checked only to
				// show the check icon.
				isClickable = false
				isCheckable = true
				setTextAppearance(R.style.chipText)
				isCheckedIconVisible = true
				checkedIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_check_circle_24)
			}
			binding.chipGroupTags.addView(chip)
			chip.isChecked = true
		}

		// Always added last, after the tag chips.
		val chipClearFilter = Chip(requireContext()).apply {
			text = "Clear All"
			isCheckable = false
			setTextAppearance(R.style.clearChipText)
			chipBackgroundColor = getColor(requireContext(), androidx.transition.R.attr.colorPrimary)

			setOnClickListener {
				// Clearing goes through the view model, whose tag observer then hides this chip
				// group.
				homeViewModel.clearFilters()
			}
		}

		binding.chipGroupTags.addView(chipClearFilter)
	}

	private fun showEditEventFragment(selectedEventWithTags: EventWithTags) {
		val bundle = Bundle().apply {
			putParcelable("SELECTED_EVENT", selectedEventWithTags)
		}
		findNavController().navigate(R.id.action_homeFragment_to_eventDetailFragment, bundle)
	}

	override fun onEventClicked(eventWithTags: EventWithTags) {
		showEditEventFragment(eventWithTags)
	}

	/**
	 * Returns null when the theme gives the attribute no usable colour.
	 */
	fun getColor(context: Context, colorAttrId: Int): ColorStateList? {
		val typedValue = TypedValue()
		val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(colorAttrId))
		val color = typedArray.getColorStateList(0)
		// The TypedArray must be recycled after reading, and is not used again.
		typedArray.recycle()
		return color
	}

}
