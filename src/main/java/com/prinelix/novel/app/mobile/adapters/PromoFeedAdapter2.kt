/*
 * Lists promo shows as fixed-size poster cards with a title and a formatted play count. A tap
 * posts an OpenPreviewFeedFragment event with the show id. Card dimensions are computed once from
 * the screen width and applied in onCreateViewHolder. Binding loads the poster through Glide with
 * a 200 ms cross-fade.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PreviewShowFeedItemRowBinding
import app.events.OpenPreviewFeedFragment
import com.bumptech.glide.Glide
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.PromoFeedModelEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PromoFeedAdapter2(private val context: Context, private val items: List<PromoFeedModelEntity>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * About 2.4 cards span the screen before 42 dp is taken off each; e.g. a 1080 px screen with
     * dpToPx(42f) giving 126 yields 450 - 126 = 324 px.
     */
    private val itemWidth = (CommonLib.getScreenWidthPixels(context) / 2.4).toInt() - CommonLib.dpToPx(42f).toInt()
    /**
     * Portrait ratio of 1.77: 324 * 1.77 = 573.48, truncated to 573 px.
     */
    private val itemHeight = (itemWidth * 1.77).toInt()
    private val itemMargin = CommonLib.dpToPx(7f).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val binding = PreviewShowFeedItemRowBinding.inflate(LayoutInflater.from(context), parent, false)
        val params = RecyclerView.LayoutParams(itemWidth, itemHeight)
        // Only left and right margins are set, so neighbouring cards sit two margins apart and the
        // row adds no vertical gap.
        params.setMargins(itemMargin, 0, itemMargin, 0)
        binding.root.layoutParams = params
        return PromoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as PromoViewHolder, position)
    }

    fun bindItem(holder: PromoViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this !! is only reached with a non-null list.
        val item = items!![position]

        // The decode size is the ImageView's width and height as they stand when the row is bound,
        // and caching uses Glide's AUTOMATIC disk strategy.
        Glide
            .with(context)
            .load(item.showImageUrl)
            .apply(
                RequestOptions()
                    .override(holder.previewImage.width, holder.previewImage.height)
            )
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .into(holder.previewImage)

        holder.title.text = item.title
        holder.plays.text = CommonLib.formatCount(item.totalPlays)

        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
    }

    private fun onItemClick(item: PromoFeedModelEntity, view: View?) {
        // The source label explore_v2 is fixed here, so every promo tap reports the same origin.
        EventBus.getDefault().post(OpenPreviewFeedFragment(item.showId, "explore_v2"))
    }

    inner class PromoViewHolder(itemView: PreviewShowFeedItemRowBinding) : RecyclerView.ViewHolder(itemView.root) {
        val previewImage: ImageView
        val title: TextView
        val plays: TextView

        init {
            previewImage = itemView.previewImage
            title = itemView.previewTitle
            plays = itemView.previewPlays
        }
    }
}
