/*
 * Shows a bottom sheet that reads a tag name, passes a non-empty one to the view model's addTag,
 * and closes once the view model's tagAdded LiveData emits. Input flows from the text field into
 * the view model, and the result comes back through the observer, which notifies the callback
 * before dismissing.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velsarel.historynotes.databinding.FragmentAddTagBinding
import com.velsarel.historynotes.presentation.viewmodels.TagActionViewModel

/**
 * The callback is a constructor argument; a sheet that the system re-creates on its own has none,
 * and reports to the screen that showed it, the current destination of the same fragment manager.
 */
class AddTagFragment(private val callBack: AddTagCallBack? = null): BottomSheetDialogFragment() {
    private lateinit var binding: FragmentAddTagBinding

    /**
     * Scoped to this sheet by viewModels(), so the view model lasts only as long as the sheet.
     */
    private val tagActionViewModel: TagActionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddTagBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAddTag.setOnClickListener {
            val tagName = binding.textInputTagname.text.toString()
            // Only an empty field is rejected, so a name made only of spaces still reaches addTag.
            if (tagName.isNotEmpty()) {
                tagActionViewModel.addTag(tagName)
            } else {
                Toast.makeText(requireContext(),"Add tag name", Toast.LENGTH_SHORT).show()
            }
        }
        // Tied to the view lifecycle, so the observer stops when the sheet's view is destroyed.
        tagActionViewModel.tagAdded.observe(viewLifecycleOwner) {
            (callBack ?: parentFragmentManager.primaryNavigationFragment as AddTagCallBack).onTagAdded()
            dismiss()
        }
        binding.imgBack.setOnClickListener {
            dismiss()
        }
    }

    companion object{
        fun newInstance(callBack: AddTagCallBack): AddTagFragment{
            return AddTagFragment(callBack)
        }
    }
}
