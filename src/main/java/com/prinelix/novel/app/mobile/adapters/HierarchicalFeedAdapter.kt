/*
 * Shows each feed section as one full-width, wrap-height GridSectionView row in a RecyclerView.
 * Each row binds the section together with the shared top source and analytics tracker.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.HierarchicalFeedModel
import com.prinelix.novel.model.TopSourceModel
import app.util.orZero
import app.feed.ui.GridSectionView

class HierarchicalFeedAdapter(
    private val items: List<HierarchicalFeedModel>?,
    private val topSource: TopSourceModel?,
    private val fireBaseEventUseCase: AnalyticsTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero rows, so onBindViewHolder and its !! are not reached for it.
     */
    override fun getItemCount(): Int = items?.size.orZero()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = GridSectionView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up by the holder's current adapter position rather than by the
        // position argument.
        val item = items!![holder.adapterPosition]
        (holder as? ContainerViewHolder)?.let { h ->
            val container = h.containerView
            // Only GridSectionView containers are bound; any other view is left as it is.
            when (container) {
                is GridSectionView -> container.bind(h.itemView.context, item, topSource, fireBaseEventUseCase)
                else -> {}
            }
        }
    }

    inner class ContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerView: View = itemView
    }
}
