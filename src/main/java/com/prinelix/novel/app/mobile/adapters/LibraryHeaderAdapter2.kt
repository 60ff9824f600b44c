/*
 * Shows library header entities as clickable thumbnails. Each row loads its entity's imageUrl with
 * Glide and passes the entity's onClickUrl to the optional callback when its card is tapped.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinelix.novel.model.LibraryHeaderModel
import app.databinding.LibRecoViewBinding

class LibraryHeaderAdapter2(
    private var entities: ArrayList<LibraryHeaderModel.Entity>?,
    private val clickCallback: ((String?) -> Unit)?
) : RecyclerView.Adapter<LibraryHeaderAdapter2.LibraryHeaderViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder. While it is null no
     * image loads, but the click listener is still attached.
     */
    private var context: Context? = null

    class LibraryHeaderViewHolder(val binding: LibRecoViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryHeaderViewHolder {
        context = parent.context
        val binding = LibRecoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LibraryHeaderViewHolder(binding)
    }

    /**
     * A null entities list gives zero rows.
     */
    override fun getItemCount(): Int = entities?.size ?: 0

    override fun onBindViewHolder(holder: LibraryHeaderViewHolder, position: Int) {
        context?.let {
            Glide.with(it).load(entities?.get(position)?.imageUrl).into(holder.binding.thumbnail)
        }
        holder.binding.cardContainer.setOnClickListener {
            clickCallback?.invoke(entities?.get(position)?.onClickUrl)
        }
    }
}
