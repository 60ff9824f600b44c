/*
 * Lists episode entries and highlights the last one picked. When a row is tapped, the caller's
 * listener receives that entry first, and then setSelectedPosition redraws every row. The
 * highlighted row gets a different background and no click handler, so tapping it again does
 * nothing. The context is only captured in onCreateViewHolder, and backgrounds are looked up
 * through it.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.model.EpisodeNavigationModel
import app.databinding.EpisodeListItemBinding

class EpisodeNavigationAdapter(
    private val episodeNavigationList: ArrayList<EpisodeNavigationModel>,
    private val listener: (EpisodeNavigationModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no row, so every row gets the unselected background until something is chosen.
     */
    private var selectedPosition = -1
    /**
     * Stays null until the first onCreateViewHolder. That is why bindItem uses safe calls, which
     * would leave the background null if the context were missing.
     */
    private var context: Context? = null

    class EpisodeViewHolder(val binding: EpisodeListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The listener runs before the selection changes, so it sees the previous highlight still in
     * place.
     */
    private fun onItemClicked(position: Int, view: View) {
        val selectedEpisode = episodeNavigationList[position]
        listener(selectedEpisode)
        setSelectedPosition(position)
    }

    override fun getItemCount(): Int {
        return episodeNavigationList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as EpisodeViewHolder, position)

    }

    private fun bindItem(holder: EpisodeViewHolder, position: Int) {
        if (selectedPosition == position) {
            holder.itemView.background =
                context?.resources?.getDrawable(R.drawable.crimson_bordered_bg, null)
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.background =
                context?.resources?.getDrawable(R.drawable.rounded_corner_dl10, null)
            // Only unselected rows get a click listener. A recycled holder has its old
            // listener cleared when it later shows the selected row.
            holder.itemView.setOnClickListener {
                onItemClicked(position, it)
            }
        }

        // The title comes from the model's getString, for both selected and unselected rows.
        holder.binding.titleText.text = episodeNavigationList[position].getString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        context = parent.context
        val viewBinding =
            EpisodeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodeViewHolder(viewBinding)
    }

    /**
     * Public so a caller can preset the highlight. notifyDataSetChanged rebinds every row, which
     * is what clears the old highlight, since only one index is stored.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
