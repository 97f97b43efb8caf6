/*
 * Shows a bottom sheet of checkable tag chips for choosing the home view model's filter tags. The
 * tag list comes from a fragment-scoped tag view model, refreshed each time the view is created.
 * The current selection is read from, and written back to, an activity-scoped home view model, so
 * the choice outlives the sheet. Nothing is stored unless Apply is pressed.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.velsarel.historynotes.R
import com.velsarel.historynotes.databinding.FragmentFilterBinding
import com.velsarel.historynotes.presentation.viewmodels.EventActionViewModel
import com.velsarel.historynotes.presentation.viewmodels.HomeViewModel
import com.velsarel.historynotes.presentation.viewmodels.TagActionViewModel

class FilterFragment : BottomSheetDialogFragment() {
    private lateinit var binding : FragmentFilterBinding
    private val eventActionViewModel : EventActionViewModel by viewModels()
    private val tagActionViewModel : TagActionViewModel by viewModels()
    /**
     * Scoped to the host activity, so the stored filter stays available after this sheet is
     * dismissed.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    companion object{
        fun newInstance(): FilterFragment {
            return FilterFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagActionViewModel.refreshTags()

        // The selection is read once here, and every later tag emission marks its chips from this
        // same list, matching by tag name.
        val selectedTags = homeViewModel.getFilterSelectedTags()

        tagActionViewModel.tags.observe(this) { tags ->
            binding.chipGroupTags.removeAllViews()
            tags.forEach{ tag ->
                val chip = Chip(requireContext())
                chip.text = tag.tagName
                chip.isCheckable = true
                chip.setTextAppearance(R.style.chipText)
                chip.isChecked = tag.tagName in selectedTags
                chip.isCheckedIconVisible = true
                chip.checkedIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_check_circle_24)
                binding.chipGroupTags.addView(chip)
            }
        }

        binding.btnApply.setOnClickListener {
            // Only Apply stores the checked chips, and closing the sheet by any other route
            // discards the changes.
            homeViewModel.updateFilterSelectedTags(getCheckedChips(binding.chipGroupTags))
            dismiss()
        }

        binding.imgClose.setOnClickListener {
            dismiss()
        }


    }
}
