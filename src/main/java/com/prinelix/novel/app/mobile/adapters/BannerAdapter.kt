/*
 * Shows banner images in a RecyclerView and repeats them endlessly when there are two or more.
 * onCreateViewHolder sizes every row from the screen width. onBindViewHolder tags the row with its
 * adapter position, maps that position onto the banner list and loads the image. The tag is read
 * back by the visibility listener registered in init, which reports one impression per visible
 * view. A tap posts events on the default EventBus and then records a click through
 * exploreViewModel, after setting entityType on the topSource shared with the caller.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerViewRowBinding
import app.events.BannerScreenEvent
import app.events.CheckoutEvent
import app.events.ContestParams
import org.greenrobot.eventbus.EventBus
import app.share.ImageLoader
import app.share.VisibilityTracker
import app.share.orEmptyList
import app.util.isTrue
import app.viewmodel.UserActionViewModel
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BannerModel
import com.prinelix.novel.model.DeeplinkCustomEventModel
import com.prinelix.novel.model.TopSourceModel

class BannerAdapter(private val context: Context, private var banners: List<BaseEntity<*>>, private val isInfiniteScroll : Boolean, private var exploreViewModel: UserActionViewModel, private val feedName:String, var fragmentType: String, private val topSource: TopSourceModel) : BasePostAdapter() {

    companion object {
        /**
         * All four spacings are 16dp converted to pixels once per class; the margins go on the row
         * container and the paddings only narrow the card.
         */
        private val marginTop=CommonLib.dpToPx(16f).toInt()
        private val marginBottom=CommonLib.dpToPx(16f).toInt()
        private val paddingStart=CommonLib.dpToPx(16f).toInt()
        private val paddingEnd=CommonLib.dpToPx(16f).toInt()
        /**
         * A non-empty contestId takes precedence: it posts a screen event with source "feed" and
         * then ContestParams. Otherwise a non-empty deepLink posts a CheckoutEvent and a screen
         * event. If both are empty nothing is posted, but the click is still tracked at the end.
         */
        private fun onBannerClicked(bannerModel: BannerModel, bannerAdapter: BannerAdapter, position: Int, view: View) {
            val contestId=bannerModel.contestId
            // This writes to the topSource object passed into the adapter, so the CheckoutEvent
            // and the click tracking below both carry entityType "book".
            bannerAdapter.topSource.entityType="book"
            if(TextUtils.isEmpty(contestId).not()){
                EventBus.getDefault().post(BannerScreenEvent(bannerModel.bannerId,"feed"))

                EventBus.getDefault().post(ContestParams(contestId))
            }else{
                val deeplink = bannerModel.deepLink
                if (TextUtils.isEmpty(deeplink).not()) {
                    EventBus.getDefault().post(CheckoutEvent(deeplink).apply {
                        this.topSource = bannerAdapter.topSource
                        customEvent = DeeplinkCustomEventModel(
                            "banner",
                            bannerModel.bannerId,
                            bannerAdapter.feedName,
                            "",
                            "",
                            null,
                            null,
                            false
                        )
                    })
                    // A link containing "scripts" reports source "script"; any other link reports
                    // "feed".
                    val source = if (deeplink?.contains("scripts").isTrue()) "script" else "feed"
                    EventBus.getDefault().post(BannerScreenEvent(bannerModel.bannerId, source))
                }
            }
            // The position here is the raw adapter position, which in endless mode can be far
            // larger than banners.size.
            bannerAdapter.exploreViewModel.fireBaseEventUseCase.trackBannerShowClicked(bannerModel,position, bannerAdapter.topSource)
        }
    }

    private var itemWidth: Int = CommonLib.getScreenWidthPixels(context)
    /**
     * Example: a 1080px-wide screen gives 0.337 × 1080 = 363.96, truncated to a height of 363px.
     */
    private var itemHeight: Int = (0.337 * itemWidth).toInt()
    init {
        initImpressionTracking()
        stopImpressionTracking()
        // The listener gets its candidate views from attachedViews and passes the visible ones,
        // with nulls dropped, to trackSearchResults.
        impressionTracker?.addListener(object : VisibilityTracker.VisibilityListener{
            override fun onViewsVisible(list: List<View?>) {
                trackSearchResults(list.filterNotNull())
            }

            override fun getViews(): List<View> {
                return this@BannerAdapter.attachedViews.orEmptyList()
            }

            override fun getPosition(): Int {
                return -1
            }
        })
    }

    /**
     * Each view's tag holds the adapter position set in onBindViewHolder, sent as entityPosition
     * in string form. The screen and module names are set to the search-result values on the
     * result of topSource.copy().
     */
    private fun trackSearchResults(bannerList : List<View>) {
        bannerList.let {
            for(bookView in bannerList) {
                val position = bookView.getTag().toString()
                val localSource = topSource.copy().apply {
                    screenName = "Search_result"
                    moduleName = "search_query_result"
                    entityPosition = position
                }
                this.exploreViewModel.fireBaseEventUseCase.trackImpression(localSource)
            }
        }
    }

    // More than one banner scrolls endlessly
    override fun getItemCount(): Int {
        if (banners.isEmpty())
            return 0

        if (banners.size == 1)
            return 1

        // With two or more banners, onBindViewHolder wraps each position with a modulo.
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, poco_s_position: Int) {
        val bannerHolder = holder as BannerViewHolder
        // Set before any early return, so impression tracking can read the position even when no
        // image is loaded.
        bannerHolder.itemView.setTag(poco_s_position)
        // Example: with 3 banners, position 7 gives 7 % 3 = 1 and shows banners[1].
        val item = banners[poco_s_position % banners.size]
        val data = (item as BaseEntity<*>).data as BannerModel?
        if (data == null) return

        // While the hosting activity is below STARTED, the row is left as it was: no image load
        // and no new click listener.
        if(context is AppCompatActivity && context.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not())
        return

        // The image is requested at the card size, so it matches the card width set in
        // onCreateViewHolder.
        ImageLoader.loadSized(context, bannerHolder.binding.bannerImage, data.bannerImageUrl, itemWidth- (paddingStart + paddingEnd), itemHeight)

        holder.itemView.setOnClickListener {
            // The listener captures this bind's data and raw position; rebinding the holder
            // replaces it.
            onBannerClicked(data, this, poco_s_position, it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BannerViewRowBinding.inflate(inflater, parent, false)
        // The cast requires the container's params to be RecyclerView.LayoutParams, meaning the
        // container is the row root. Assigning the params back applies the new size.
        binding.bannerContainer.layoutParams.apply {
            width=itemWidth
            height=itemHeight
            (this as RecyclerView.LayoutParams).setMargins(0,marginTop,0,marginBottom)
            binding.bannerContainer.layoutParams=this
        }

        binding.bannerCard.layoutParams.apply {
            // The card is the screen width minus 32dp, centred by the container's full width.
            width=itemWidth - (paddingStart + paddingEnd)
            height=itemHeight
            (this as LinearLayout.LayoutParams)
            binding.bannerCard.layoutParams = this

        }

        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(val binding: BannerViewRowBinding) : RecyclerView.ViewHolder(binding.root!!) {

    }
}
