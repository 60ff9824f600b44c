/*
 * Builds one ranked-stories section: a header with a title, an icon and an optional see-all link,
 * plus a scrolling grid of stories. bindSection throws away and re-inflates the content on each
 * call, so it can be rebound with new data. Tapping the see-all link posts an
 * OpenPopularFeedFragment event on the default EventBus for the section's topic. The view model
 * and the layout's rank flag go straight to RankedStoryAdapter.
 */
package app.explore.billboard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PlayerFeedPocketTop50Binding
import app.events.OpenPopularFeedFragment
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.RankedStoryAdapter
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.LayoutInfo
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.app.models.StoryModel
import org.greenrobot.eventbus.EventBus

class PowerRankWidgetView(context: Context) : FrameLayout(context) {

    fun bindSection(
        context: Context,
        stories: List<StoryModel>?,
        exploreViewModel: ExploreViewModel,
        layoutInfo: LayoutInfo) {

        removeAllViews()
        val binding = PlayerFeedPocketTop50Binding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // The root is inflated without a parent and attached here, after removeAllViews, as the
        // frame's only child.
        addView(binding.root)

        if(!layoutInfo.isShowViewAll) binding.seeAllText.visibility = View.GONE
        binding.titleText.text = layoutInfo.headerTitle
        binding.seeAllText.setOnClickListener { onViewAllClicked(layoutInfo,it) }
        // A non-empty icon URL is loaded at 32 dp square; a null or empty URL falls back to the
        // bundled drawable.
        if (!TextUtils.isEmpty(layoutInfo.iconUrl)) ImageLoader.loadSized(
            context,
            binding.iconImage,
            layoutInfo.iconUrl,
            ICON_WIDTH, ICON_HEIGHT)
        else binding.iconImage.setImageDrawable(
            context.resources.getDrawable(R.drawable.pocket_top_50))

        // With null or empty stories the recycler gets no layout manager or adapter, so it shows
        // no items.
        if (!stories.isNullOrEmpty()) {
            // A horizontal grid with a span of 3 lays items out in three rows and scrolls
            // sideways; for example, 10 stories fill four columns, and the last column holds one
            // item.
            binding.itemsRecycler.layoutManager =
                GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)

            binding.itemsRecycler.setHasFixedSize(true)

            binding.itemsRecycler.adapter = RankedStoryAdapter(
                context,
                stories,
                exploreViewModel,
                layoutInfo.isShowRank
            )
        }
    }

    private fun onViewAllClicked(layoutInfo: LayoutInfo, view: View) {
        // Without a topic id the tap is ignored.
        if (layoutInfo.topicId != null) {
            val popularFeedTypeModels =
                ArrayList<PopularFeedTypeModel>()
            popularFeedTypeModels.add(
                PopularFeedTypeModel(
                    layoutInfo.topicId!!,
                    layoutInfo.headerTitle, null, "topic"
                )
            )

            EventBus.getDefault().post(
                OpenPopularFeedFragment(
                    popularFeedTypeModels,
                    "",
                    "",
                    null,
                    "", "",
                    null
                )
            )
        }
    }

    companion object {
        /**
         * The pixel sizes are computed once, when the companion is first used.
         */
        private val ICON_WIDTH = CommonLib.dpToPx(32f).toInt()
        private val ICON_HEIGHT = CommonLib.dpToPx(32f).toInt()
    }
}
