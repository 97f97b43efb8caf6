package com.velsarel.historynotes.presentation.fragments

import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Returns the texts of the checked chips in the group, in the group's order.
 */
fun getCheckedChips(chipGroup: ChipGroup): List<String> =
    chipGroup.children.filterIsInstance<Chip>().filter { it.isChecked }.map { it.text.toString() }.toList()
