/*
 * Fills a text view with the string from SettingsViewModel.getAboutDevData and turns three image
 * views into buttons that open fixed links from Constants. A back button pops the parent fragment
 * manager's back stack. The binding is created in onCreateView and used in onViewCreated, so it is
 * only available once the view exists.
 */
package com.velsarel.historynotes.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velsarel.historynotes.databinding.FragmentAboutDevBinding
import com.velsarel.historynotes.presentation.viewmodels.SettingsViewModel
import com.velsarel.historynotes.utils.Constants

/**
 * Shows the about text of assets/faq.json and opens the developer's links.
 */
class AboutDevFragment : Fragment() {

    private lateinit var binding: FragmentAboutDevBinding
    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutDevBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            txtContent.text = settingsViewModel.getAboutDevData()
            imgGitHub.setOnClickListener { openLink(Constants.GITHUB_LINK) }
            imgTwitter.setOnClickListener { openLink(Constants.TWITTER_LINK) }
            imgYouTube.setOnClickListener { openLink(Constants.YOUTUBE_LINK) }
            // popBackStackImmediate pops synchronously, so this fragment is gone before the click
            // handler returns. If the back stack is empty, it returns false and does nothing.
            imgBack.setOnClickListener { parentFragmentManager.popBackStackImmediate() }
        }
    }

    /**
     * Hands the parsed URI to whichever app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException when no installed app can handle it.
     */
    private fun openLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
