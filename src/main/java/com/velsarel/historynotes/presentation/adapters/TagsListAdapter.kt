/*
 * Lists tags in a RecyclerView, and each row shows the tag's name, how many events it has, and a
 * delete icon. updateData replaces the list and redraws all rows, and a delete tap passes that
 * row's tag to the constructor's callback.
 */
package com.velsarel.historynotes.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsarel.historynotes.data.source.local.entities.relations.TagWithEvents
import com.velsarel.historynotes.databinding.AdapterTagsItemBinding
import com.velsarel.historynotes.presentation.interfaces.TagActionCallBack

class TagsListAdapter(
    var tagActionCallBack: TagActionCallBack
) : RecyclerView.Adapter<TagsListAdapter.TagsViewHolder>() {

    private var dataList = mutableListOf<TagWithEvents>()

    inner class TagsViewHolder(private var tagsBinding: AdapterTagsItemBinding) :
        RecyclerView.ViewHolder(tagsBinding.root) {

        fun bind(tag: TagWithEvents) {
            // For a tag named Rome linked to 3 events, the row reads Rome (3 Events).
            tagsBinding.txtTagName.text =
                tag.tag.tagName + " (" + tag.events.size + " Events)"
            // Only the tag itself is passed, not its events. The listener is set on each bind, so
            // a recycled row deletes the tag it now shows.
            tagsBinding.imgDelete.setOnClickListener {
                tagActionCallBack.onDelete(tag.tag)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        val binding =
            AdapterTagsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    fun updateData(tagsList: List<TagWithEvents>) {
        dataList = tagsList.toMutableList()
        notifyDataSetChanged()
    }
}
