package com.velsarel.historynotes.presentation.fragments

/**
 * Implemented by a host that wants to hear when AddTagFragment has stored a new tag.
 */
interface AddTagCallBack {
    /**
     * Carries no tag, so a host needing the new tag has to read tags back itself.
     */
    fun onTagAdded()
}
