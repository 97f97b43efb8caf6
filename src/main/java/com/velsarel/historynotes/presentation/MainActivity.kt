/*
 * Hosts the navigation graph and the bottom navigation bar, and hides the bar on the event action,
 * event detail, FAQ and about-developer screens. On creation it binds the bar to the
 * NavController, then reads the saved theme mode and applies it. If no mode was saved, it stores
 * and applies follow-system.
 */
package com.velsarel.historynotes.presentation

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.velsarel.historynotes.R
import com.velsarel.historynotes.databinding.ActivityMainBinding
import com.velsarel.historynotes.utils.CommonUtils
import com.velsarel.historynotes.utils.DataStoreHelper

import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before the nav host fragment can be found by id.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController

        NavigationUI.setupWithNavController(binding.bottomNavBar, navController)

        // Runs on every destination change, so the bar returns to visible whenever navigation
        // leaves the four listed screens.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.eventActionFragment || destination.id == R.id.eventDetailFragment
                || destination.id == R.id.faqFragment || destination.id == R.id.aboutDevFragment) {
                binding.bottomNavBar.visibility = View.GONE
            } else {
                binding.bottomNavBar.visibility = View.VISIBLE
            }
        }

        findAndUpdateSystemTheme()

    }

    private fun findAndUpdateSystemTheme() {

        // The work runs in lifecycleScope, so the read and write are cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            val dataStore = DataStoreHelper()
            val savedMode = dataStore.readFromDataStore(DataStoreHelper.SYSTEM_THEME)
            // -999 means no theme has been saved yet
            if (savedMode != -999) {
                CommonUtils.switchTheme(savedMode)
            } else {
                dataStore.saveDataToStore(DataStoreHelper.SYSTEM_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                CommonUtils.switchTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }

    }

}
