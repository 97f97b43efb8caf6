/*
 * Lists tags with their events from an activity-scoped TagActionViewModel and lets the user add or
 * delete tags. The view asks the view model to load, then observes tagsWithEvents and rebuilds the
 * list adapter on every emission, toggling an empty-state image. Adding goes through
 * AddTagFragment, whose onTagAdded callback triggers a reload. Deleting comes from the adapter
 * through TagActionCallBack and passes a confirmation dialog before reaching the view model.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.velsarel.historynotes.data.source.local.entities.Tag
import com.velsarel.historynotes.databinding.FragmentTagsBinding
import com.velsarel.historynotes.presentation.adapters.TagsListAdapter
import com.velsarel.historynotes.presentation.interfaces.TagActionCallBack
import com.velsarel.historynotes.presentation.viewmodels.TagActionViewModel

class TagsFragment : Fragment(), AddTagCallBack, TagActionCallBack {

    private lateinit var binding: FragmentTagsBinding
    /**
     * Scoped to the activity, so other fragments using activityViewModels share this instance and
     * its LiveData.
     */
    private val tagActionViewModel: TagActionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the load before observing; the observer then gets the result whenever
        // tagsWithEvents emits.
        tagActionViewModel.getAllTagWithEvents()
        binding.btnAddTag.setOnClickListener {
            showAddTagFragment()
        }
        tagActionViewModel.tagsWithEvents.observe(viewLifecycleOwner) {
            // Null emissions are ignored, leaving the previous list and the empty-state visibility
            // untouched.
            it?.let {
                if(it.isEmpty()) {
                    binding.imgEmptyState.visibility = View.VISIBLE
                } else {
                    binding.imgEmptyState.visibility = View.GONE
                }
                binding.recyTags.apply {
                    // A new adapter is built for each emission, with this fragment as its
                    // TagActionCallBack for delete requests.
                    val adapter = TagsListAdapter(this@TagsFragment)
                    adapter.updateData(it)
                    // Only one divider decoration, however often the list updates
                    if (itemDecorationCount == 0) {
                        addItemDecoration(MaterialDividerItemDecoration(context, LinearLayout.VERTICAL))
                    }
                    this.adapter = adapter
                }
            }
        }
    }

    private fun showAddTagFragment() {
        AddTagFragment.newInstance(this)
            .show(parentFragmentManager, "AddTagFragment")
    }

    /**
     * Reloads through the view model instead of inserting locally, so the list comes from the same
     * request as the first load.
     */
    override fun onTagAdded() {
        tagActionViewModel.getAllTagWithEvents()
    }

    override fun onDelete(tag: Tag) {
        showDeleteConfirmationDialog(tag)
    }

    private fun showDeleteConfirmationDialog(tag: Tag) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Delete Tag")
            .setMessage("Are you sure you want to permanently delete this tag? All events under the tag will also be deleted")
            .setPositiveButton("Confirm") { _, _ ->
                deleteTag(tag)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Reached only from the dialog's Confirm button; Cancel just dismisses the dialog.
     */
    private fun deleteTag(tag: Tag) {
        tagActionViewModel.deleteTag(tag)
    }
}
