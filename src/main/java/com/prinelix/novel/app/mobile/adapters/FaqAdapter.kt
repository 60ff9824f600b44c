/*
 * Lists FAQ entries in a RecyclerView, showing each entry's question and answer in a
 * FaqItemBinding row. Rows are inflated with the constructor's context, not the parent's.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqItemBinding
import com.prinelix.novel.app.common.BaseResponse

class FaqAdapter(private val context: Context, private val faqList: ArrayList<BaseResponse.FaqInfo.FaqModel?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class FaqViewHolder(binding: FaqItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val questionView: TextView = binding.faqQuestion
        val answerView: TextView = binding.faqAnswer
    }

    override fun getItemCount(): Int = faqList.size

    /**
     * The cast holds because onCreateViewHolder only returns FaqViewHolder. A null list entry sets
     * both texts to null through the safe calls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FaqViewHolder).questionView.text = faqList[position]?.question
        holder.answerView.text = faqList[position]?.answer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FaqItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FaqViewHolder(binding)
    }

}
