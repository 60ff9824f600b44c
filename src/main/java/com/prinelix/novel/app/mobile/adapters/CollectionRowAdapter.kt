/*
 * Shows a row of equal-sized image cards, one per HierarchicalFeedWidgetModel, and turns a tap
 * into a navigation event on the EventBus plus an analytics click. Card size and margins are
 * computed once from the screen width when the adapter is built. Every inflated row gets that
 * size, and ImageLoader gets it too. On a tap, the item's entityType picks the target screen. The
 * shared topSource object is updated with the tapped card's title and position before the event is
 * posted, so the caller's TopSourceModel is changed in place.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.events.OpenPopularFeedFragment
import app.events.OpenTagFeedFragment
import app.share.ImageLoader
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.HierarchicalFeedWidgetModel
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.model.RelatedTagModel
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

class CollectionRowAdapter(
    private val context: Context,
    private val items: List<HierarchicalFeedWidgetModel>?,
    private val topSource: TopSourceModel?,
    private val eventUseCase: AnalyticsTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_SPACING = 8
    }

    /**
     * Two cards share the screen width once 42 dp is taken off for margins; e.g. with a 1080 px
     * screen and dpToPx(42f) giving 126, each card is (1080 - 126) / 2 = 477 px wide.
     */
    private val cardWidth = (CommonLib.getScreenWidthPixels(context) - CommonLib.dpToPx(42f).toInt()) / 2
    /**
     * Height is 60% of the width, truncated: 477 * 0.6 = 286.2 gives 286 px.
     */
    private val cardHeight = (cardWidth * 0.6).toInt()

    private val verticalSpacing = CommonLib.dpToPx(ITEM_SPACING.toFloat()).toInt()
    private val horizontalSpacing = CommonLib.dpToPx(7f).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_entity_collection_row, parent, false)
        // This fixed pixel size replaces whatever size the layout file declares, so each card
        // matches the size later passed to ImageLoader.
        val params = RecyclerView.LayoutParams(cardWidth, cardHeight)

        params.setMargins(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
        view.layoutParams = params
        return CollectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CollectionViewHolder, position)
    }

    fun bindItem(holder: CollectionViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding only happens when items is non-null
        // and the !! holds.
        val item = items!![holder.adapterPosition]

        ImageLoader.loadSized(
            context = context,
            imageView = holder.thumb,
            url = item.imageUrl,
            width = cardWidth,
            height = cardHeight
        )

        holder.itemView.setOnClickListener {
            onItemClick(item,holder,it)
        }
    }

    inner class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumb: ImageView = itemView.findViewById(R.id.collection_thumb)
    }

    /**
     * Entity types other than collection, topic and tag match no branch and do nothing: no event
     * is posted and no click is tracked.
     */
    private fun onItemClick(model: HierarchicalFeedWidgetModel, holder: CollectionViewHolder, it: View?) {
        when (model.entityType) {
            "collection" -> {
                val item = PopularFeedTypeModel(model.entityId,"","show","module")
                val list: ArrayList<PopularFeedTypeModel> = ArrayList(0)
                list.add(item)
                // topSource is written before the event is posted, so the opened feed receives
                // this card's title and its current adapter position as a string.
                topSource?.moduleName = model.topicTitle
                topSource?.modulePosition = holder.adapterPosition.toString()

                EventBus.getDefault().post(OpenPopularFeedFragment(list, null, "", null, "search", model.headerImageUrl, topSource))
                eventUseCase.trackClick(model.entityId, screenName = topSource?.screenName, clickType = "charts")
            }

            "topic" -> {
                val item = PopularFeedTypeModel(model.entityId,"","show","topic")
                val list: ArrayList<PopularFeedTypeModel> = ArrayList(0)
                list.add(item)
                topSource?.moduleName = model.topicTitle
                topSource?.modulePosition = holder.adapterPosition.toString()
                EventBus.getDefault().post(OpenPopularFeedFragment(list, null, "", null, "search", model.headerImageUrl, topSource))
                eventUseCase.trackClick(model.entityId, screenName = topSource?.screenName, clickType = "charts")

            }

            "tag" -> {
                // Tag taps also change topSource, but only its screenName is used, for analytics;
                // the tag event is built from entityId and the one-element list.
                val item = RelatedTagModel("", model.entityId)
                val list: ArrayList<Any> = ArrayList(0)
                list.add(item)
                topSource?.moduleName = model.topicTitle
                topSource?.modulePosition = holder.adapterPosition.toString()

                EventBus.getDefault().post(OpenTagFeedFragment(model.entityId, list, "search"))
                eventUseCase.trackClick(model.entityId, screenName = topSource?.screenName, clickType = "tag")

            }
        }
    }
}
