/*
 * Shows a list of cover image URLs and lets the user pick one. Each row loads its image and shows
 * a check icon only when its URL equals the current selection. A tap stores the new URL, redraws
 * every row and passes the URL to the listener.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CoverImageSelectRowBinding
import app.share.ImageLoader

class CoverImageAdapter(
    private val context: Context,
    private val covers: List<String>?,
    private var selectedUrl:String,
    private val onCoverImageSelectedListener: CoverSelectionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CoverSelectionListener {
        fun onCoverSelected(url:String)
    }

    override fun getItemCount(): Int {
        // A null list gives no rows, so the covers!! lookup in onBindViewHolder is never reached
        // with null.
        return covers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverImageViewHolder {
        val binding = CoverImageSelectRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CoverImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CoverImageViewHolder

        val imageUrl = covers!![holder.adapterPosition]

        ImageLoader.loadSized(context,holder.binding.coverImage,imageUrl, 0, 0)

        // Matching is by string equality, so two rows with the same URL are both marked.
        if(imageUrl == selectedUrl){
            holder.binding.selectedIcon.visibility = View.VISIBLE
        } else holder.binding.selectedIcon.visibility = View.GONE

        holder.itemView.setOnClickListener {
            selectedUrl = imageUrl
            // Rebinding all rows moves the icon from the old choice to the new one before the
            // listener hears of it.
            notifyDataSetChanged()
            onCoverImageSelectedListener.onCoverSelected(selectedUrl)
        }
    }


    inner class CoverImageViewHolder(val binding: CoverImageSelectRowBinding): RecyclerView.ViewHolder(binding.root)
}
