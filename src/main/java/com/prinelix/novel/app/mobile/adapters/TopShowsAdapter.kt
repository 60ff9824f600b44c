/*
 * Shows a ranked list of shows, one row per story model, with a thumbnail, plays, rating, a rank
 * badge, a premium tag and a listening-progress bar. Binding fills the static fields at once and
 * then subscribes to user-use-case LiveData for each show's top story and played-episode count;
 * these observers are tracked per holder and removed at the start of the next bind. A row click
 * fills in defaults on the shared top-source model, decides whether the fetched top story should
 * replace the show's story list, then posts a click event on the EventBus and logs an analytics
 * event.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.events.ShowClickEvent
import com.prinelix.novel.app.models.StoryModel
import app.databinding.PopularFeedRowBinding
import app.share.ImageLoader
import com.prinelix.novel.app.shared.CommonLib
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

internal class TopShowsAdapter(
    private val context: Context,
    private val storyList: List<StoryModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val moduleName: String?,
    private val screenName: String?,
    private var topSource: TopSourceModel?
) : RecyclerView.Adapter<TopShowsAdapter.ShowViewHolder?>() {

    /**
     * Keeps the row's views, plus the removal callbacks for every LiveData observer added during
     * the latest bind.
     */
    inner class ShowViewHolder(itemView: PopularFeedRowBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val showImage: ImageView
        val playedProgress: ProgressBar
        val showName: TextView
        val creatorName: TextView
        val numberOfPlays: TextView
        val rankingText: TextView
        val rankingImage: RoundedImageView
        val showRating: TextView
        val vipTag: ImageView
        /**
         * Filled only by observeForHolder and drained at the start of bindItem, so one bind's
         * subscriptions never outlive the next bind.
         */
        val observerCleanups = mutableListOf<() -> Unit>()


        init {
            showImage = itemView.showImage
            showName = itemView.showName
            creatorName = itemView.creatorName
            numberOfPlays = itemView.numberOfPlays
            rankingImage = itemView.rankingImage
            rankingText = itemView.rankingText
            playedProgress = itemView.playedProgress
            showRating = itemView.countText
            vipTag = itemView.vipTag

        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so bindItem's non-null assertion is never reached for it.
        return if (storyList == null) {
            0
        } else storyList.size
    }

    fun bindItem(holder: ShowViewHolder, position: Int) {
        // A recycled holder may still hold observers for its earlier show; removing them first
        // stops their callbacks from writing that show's progress into this row.
        holder.observerCleanups.forEach { it() }
        holder.observerCleanups.clear()
        val cStoryModel =
                storyList!![holder.adapterPosition]
        holder.showName.text = cStoryModel.title
        holder.creatorName.text = cStoryModel.userInfo?.fullName
        holder.numberOfPlays.text =
            CommonLib.formatCount(
                cStoryModel.storyStats?.getTotalPlays() ?: 0L
            )
        ImageLoader.loadTransformed(
            context, holder.showImage, cStoryModel.imageUrl, null,
            context.resources.getDrawable(R.drawable.placeholder_shows_light),
            0, 0
        )

        // The top three places show a badge image rather than a number.
        if (holder.adapterPosition < 3) {
            holder.rankingText.visibility = View.GONE
        } else {
            holder.rankingText.visibility = View.VISIBLE
        }

        // The rank is one-based: adapter position 4 shows "5".
        holder.rankingText.text = "" + (holder.adapterPosition + 1)
        // From position 3 on this gets null, which clears any badge left by an earlier bind.
        holder.rankingImage.setImageDrawable(getRankDrawable(holder.adapterPosition))
        // When storyStats is null, the nullable toString gives the text "null", and that same
        // string is passed to the colour lookup.
        holder.showRating.text = cStoryModel.storyStats?.getAverageRating().toString()
        holder.showRating.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                CommonLib.getColorHexFromConfig(
                    cStoryModel.storyStats?.getAverageRating().toString()
                )
            )
        )

        //choose story
        val topStoryId = arrayOf(arrayOfNulls<String>(1))
        // These one-element arrays are mutable boxes that the lambdas can write to; topStory stays
        // null until the story LiveData delivers, and the click handler reads whatever it holds at
        // click time.
        val topStory = arrayOfNulls<StoryModel>(1)
        // context must be a LifecycleOwner, or this cast throws. The observers stay registered
        // until the holder is bound again or the owner's lifecycle ends.
        observeForHolder(holder, RadioLyApplication.instance.userUseCase
            .getTopStoryLiveData(cStoryModel.showId)) { pair: Pair<String?, Any?> ->
                topStoryId[0][0] = pair.first
                // The nested observer is also registered through observeForHolder, so it is
                // removed on rebind too; each non-empty id emitted adds one more observer to the
                // list.
                if (!TextUtils.isEmpty(topStoryId[0][0])) {
                    observeForHolder(holder, RadioLyApplication.instance.userUseCase
                        .getStoryLiveData(topStoryId[0][0])) { o: Any ->
                            topStory[0] = o as StoryModel
                        }
                } else {
                    holder.playedProgress.visibility = View.GONE
                }
            }
        observeForHolder(holder, RadioLyApplication.instance.userUseCase
            .getEpisodeCountLiveData(cStoryModel.showId)) { count ->
                val totalEpisodeCount = cStoryModel.episodesCountOfShow
                // The bar shows the share of played episodes with integer division: count 3 of 12
                // episodes gives 3*100/12 = 25.
                if (totalEpisodeCount != 0) {
                    if (count == 0) {
                        holder.playedProgress.visibility = View.GONE
                    } else {
                        // If the show has no stories, visibility is left exactly as the previous
                        // bind set it.
                        if (cStoryModel.storyModelList.size > 0) {
                            if (cStoryModel.storyModelList[0].storyType == "radio") {
                                holder.playedProgress.visibility = View.GONE
                            } else {
                                holder.playedProgress.visibility = View.VISIBLE
                                holder.playedProgress
                                    .setProgress(count * 100 / totalEpisodeCount)
                            }
                        }
                    }
                } else {
                    holder.playedProgress.visibility = View.GONE
                }
            }
        holder.itemView.setOnClickListener {
            // The defaults below are written into the adapter's shared topSource, so after one
            // click they carry over to the clicks of every other row.
            if (topSource == null) {
                topSource = TopSourceModel()
            }
            if (topSource!!.screenName.isEmpty()) {
                topSource?.screenName = "pocket_50_books"
            }
            if (topSource!!.moduleName.isEmpty()) {
                // If moduleName is null while the source has no module name yet, this assertion
                // throws.
                topSource?.moduleName = moduleName!!
            }
            var isStoryFound = false
            topSource?.entityType = "show"
            topSource?.entityPosition = (holder.adapterPosition).toString()
            // A recency-based show keeps its own story list unless its first story is a radio one
            if (topStory[0] != null) {
                isStoryFound = true
                if (cStoryModel.isRecencyBased && !(cStoryModel.storyModelList != null && cStoryModel.storyModelList.size > 0 && cStoryModel.storyModelList[0].storyType == "radio")) {
                    isStoryFound = false
                } else {
                    cStoryModel.storyModelList?.clear()
                    topStory[0]?.let { cStoryModel.storyModelList?.add(it) }
                }
            }
            val showClickEvent = ShowClickEvent(cStoryModel, false, topSource!!)
            showClickEvent.isFirstStoryFound = isStoryFound
            EventBus.getDefault().post(showClickEvent)

            // Receives the position from the time of binding, while entityPosition above uses the
            // holder's current position.
            exploreViewModel.fireBaseEventUseCase
                .trackShowClickedWithStory(cStoryModel, position, topSource)
        }

        // The paywall tag takes precedence over the premium tag when both flags are set.
        if (cStoryModel.isPayWallEnabled){
            holder.vipTag.visibility = View.VISIBLE
            holder.vipTag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_boxed))
        }else if (cStoryModel.isPremium) {
            holder.vipTag.visibility = View.VISIBLE
            holder.vipTag.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_premium_boxed))
        } else {
            holder.vipTag.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: ShowViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Observers follow the context's lifecycle, so they are removed when it is destroyed or when
     * the holder's cleanups run, whichever comes first.
     */
    private fun <T> observeForHolder(holder: ShowViewHolder, liveData: LiveData<T>, observer: Observer<in T>) {
        liveData.observe(context as LifecycleOwner, observer)
        holder.observerCleanups.add { liveData.removeObserver(observer) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowViewHolder {
        val binding = PopularFeedRowBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ShowViewHolder(binding)
    }

    /**
     * Gives a badge only for the first three positions (0 to 2) and null for any other position.
     */
    private fun getRankDrawable(pos: Int): Drawable? {
        return when (pos) {
            0 -> {
                context.resources.getDrawable(R.drawable.rank_1)
            }
            1 -> {
                context.resources.getDrawable(R.drawable.rank_2)
            }
            2 -> {
                context.resources.getDrawable(R.drawable.rank_3)
            }
            else -> {
                null
            }
        }
    }
}
