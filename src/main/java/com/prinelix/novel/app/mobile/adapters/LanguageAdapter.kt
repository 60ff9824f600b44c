/*
 * Shows a list of language chips and reports taps on them. Each bind styles a chip by checking its
 * lowercased title against the view model's recent items. A match gets the selected background and
 * a text colour chosen by useLightText; anything else gets the non-selected background. A tap
 * hands the lowercased title to the listener. The adapter changes no state of its own, so a chip
 * restyles only when it is bound again.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.models.LanguageConfigModel
import app.databinding.LanguageSelectionChipBinding
import app.viewmodel.SearchViewModel

class LanguageAdapter(
    private val context: Context,
    private val languages: MutableList<LanguageConfigModel>?,
    private val userViewModel: SearchViewModel,
    private val onLanguageSelectedListener: OnLanguageSelectedListener,
    private val useLightText: Boolean
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    inner class LanguageViewHolder(val binding: LanguageSelectionChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list counts as empty, so no row is ever bound and the !! in bindLanguage is only
         * reached while a list exists.
         */
        return languages?.size ?: 0
    }

    private fun bindLanguage(holder: LanguageViewHolder, position: Int) {
        val model = languages!![holder.adapterPosition]

        holder.binding.chipText.text = model.visibleTitle

        // Only the title side is lowercased: a title "English" shows as selected when recentItems
        // holds "english". recentItems must be non-null whenever a chip is bound.
        if(userViewModel.recentItems!!.contains(model.title.lowercase())) {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.language_selected_drawable_bg)

            if(useLightText) {
                holder.binding.chipText.setTextColor(ContextCompat.getColor(context, R.color.grey100))
            } else {
                holder.binding.chipText.setTextColor(Color.parseColor("#a80d1536"))
            }
        } else {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.language_non_selected_bg)
            holder.binding.chipText.setTextColor(ContextCompat.getColor(context, R.color.text500))
        }

        holder.itemView.setOnClickListener { onLanguageClicked(this, model, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LanguageSelectionChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bindLanguage(holder, position)
    }

    companion object {
        /**
         * Sends the same lowercased form that the selection check uses, and always sets showFeed
         * to true.
         */
        private fun onLanguageClicked(adapter: LanguageAdapter, model: LanguageConfigModel, v: View) {
            adapter.onLanguageSelectedListener.onLanguageSelected(model.title.lowercase(), true)
        }
    }

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: String, showFeed: Boolean= true)
    }
}
