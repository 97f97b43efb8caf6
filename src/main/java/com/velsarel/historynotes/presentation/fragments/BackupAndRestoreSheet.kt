/*
 * Lets the user back up or restore the database through the system document pickers. Each button
 * launches a picker registered when the fragment is constructed, because activity-result launchers
 * must be registered before the fragment starts. The chosen URI is passed to SettingsViewModel in
 * a coroutine on the fragment's lifecycleScope. Two LiveData signals from the view model each show
 * a toast when an operation finishes. They are observed with the view's lifecycle, so they stop
 * when the view is destroyed.
 */
package com.velsarel.historynotes.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velsarel.historynotes.databinding.FragmentBackupAndRestoreSheetBinding
import com.velsarel.historynotes.presentation.viewmodels.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Backup copies the database into a file the user creates; Restore copies a file the user picks
 * back over the database.
 */
class BackupAndRestoreSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBackupAndRestoreSheetBinding
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * CreateDocument with a binary MIME type asks the user for a new file. The name passed at
     * launch is only the suggested default.
     */
    private val createBackupFile =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
            // A null uri means the user left the picker without choosing a file.
            uri?.let { lifecycleScope.launch { settingsViewModel.createBackup(it) } }
        }

    /**
     * A null uri here also means the picker was dismissed, so restore is not called.
     */
    private val pickBackupFile =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { lifecycleScope.launch { settingsViewModel.restoreFromBackup(it) } }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBackupAndRestoreSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBackup.setOnClickListener {
            createBackupFile.launch("history_notes_backup.db")
        }
        binding.btnRestore.setOnClickListener {
            // OpenDocument takes an array of MIME types. The wildcard lets the user choose any
            // file.
            pickBackupFile.launch(arrayOf("*/*"))
        }
        // Any emission shows the toast. The emitted value itself is never read.
        settingsViewModel.backupComplete.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "Backup completed", Toast.LENGTH_SHORT).show()
        }
        settingsViewModel.restoreCompleted.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "Restore completed", Toast.LENGTH_SHORT).show()
        }
    }
}
