/*
 * Shows a list of FAQ entries in a RecyclerView, with one question and its answer per row. The
 * list starts empty. updateData swaps in a new list and redraws every row, and each row reads its
 * item by position from that list.
 */
package com.velsarel.historynotes.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsarel.historynotes.databinding.AdapterFaqItemBinding
import com.velsarel.historynotes.model.FaqData

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    private var dataList = listOf<FaqData.Faq>()

    inner class FaqViewHolder(var binding: AdapterFaqItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(faq : FaqData.Faq){
            binding.txtQuestion.text = faq.question
            binding.txtAnswer.text = faq.answer
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = AdapterFaqItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces the whole list with no diffing, so every visible row is rebound.
     */
    fun updateData(faqList : List<FaqData.Faq>){
        dataList = faqList
        notifyDataSetChanged()
    }
}
