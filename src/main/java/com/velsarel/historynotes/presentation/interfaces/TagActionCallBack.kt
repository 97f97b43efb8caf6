/*
 * Callback that receives the Tag the user asks to delete.
 */
package com.velsarel.historynotes.presentation.interfaces

import com.velsarel.historynotes.data.source.local.entities.Tag

interface TagActionCallBack {
    fun onDelete(tag : Tag)
}
