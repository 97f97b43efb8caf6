/*
 * Shows the question-and-answer list: onCreateView inflates the binding, then onViewCreated fills
 * a FaqAdapter from SettingsViewModel.loadFaqList, attaches it to the recycler and makes the back
 * image leave the screen. The lateinit binding is set in onCreateView and read in onViewCreated,
 * so it relies on that lifecycle order.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velsarel.historynotes.databinding.FragmentFaqBinding
import com.velsarel.historynotes.presentation.adapters.FaqAdapter
import com.velsarel.historynotes.presentation.viewmodels.SettingsViewModel

/**
 * Lists the questions and answers of assets/faq.json.
 */
class FaqFragment : Fragment() {

    private lateinit var binding: FragmentFaqBinding
    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FaqAdapter()
        adapter.updateData(settingsViewModel.loadFaqList())
        binding.recyFaqData.adapter = adapter
        // popBackStackImmediate returns to the previous screen at once; the settings test expects
        // Settings to be shown again, with the bottom bar visible.
        binding.imgBack.setOnClickListener { parentFragmentManager.popBackStackImmediate() }
    }
}
