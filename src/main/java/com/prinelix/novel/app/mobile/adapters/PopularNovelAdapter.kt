/*
 * Lists ranked novels as cards and reports which of them appear on screen. Rows are appended by
 * addNovels into novels. Each bind shows the title, author, play count, rating and rank, tags the
 * row view with a string mapped to its position in tagPositions, and loads the book's story id and
 * story through repository LiveData observed on the context. The impression tracker's listener
 * passes visible views to sendImpressions, which turns each view's tag back into a position and
 * logs an impression for that novel. One shared topSource is filled in during binding and read
 * again when a row is clicked to open the book.
 */
package com.prinelix.novel.app.mobile.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PopularFeedRowBinding
import app.events.OpenBookEvent
import app.util.unboxInt
import app.share.ImageLoader
import app.share.VisibilityTracker
import app.share.hide
import app.share.isNotNull
import app.share.orEmptyList
import app.share.show
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ExitRecommendationData.ExitBookModelData
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus
import java.util.WeakHashMap

class PopularNovelAdapter(
    private val context: Context,
    private val exploreViewModel: ExploreViewModel,
    private val screenName: String?,
    private val sectionTitle: String?,
    private var topSource: TopSourceModel?
) : BasePostAdapter() {

    private val novels: MutableList<ExitBookModelData> = ArrayList()
    private var lastPosition = -1

    init {
        // The listener below takes its views from attachedViews and reports lastPosition; its
        // onViewsVisible is the only caller of sendImpressions.
        initImpressionTracking()
        impressionTracker?.scheduleCheck()

        impressionTracker?.addListener(object : VisibilityTracker.VisibilityListener {
            override fun onViewsVisible(visibleViews: List<View?>) {
                sendImpressions(visibleViews.orEmptyList() as List<View>)
            }

            override fun getViews(): List<View> {
                return attachedViews.orEmptyList() as List<View>
            }

            override fun getPosition(): Int {
                return lastPosition
            }
        })
    }

    /**
     * Maps each row tag string to the adapter position it was bound at. As a WeakHashMap, it keeps
     * a key only while something else, such as a view's tag, still refers to it.
     */
    private val tagPositions = WeakHashMap<Any, Int>()

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getRankDrawable(rank: Int): Drawable? =
        when (rank) {
            0 -> context.resources.getDrawable(R.drawable.rank_1)
            1 -> context.resources.getDrawable(R.drawable.rank_2)
            2 -> context.resources.getDrawable(R.drawable.rank_3)
            else -> null
        }

    private fun sendImpressions(visibleViews: List<View>) {
        try {
            for (view in visibleViews) {
                // A view whose tag was never bound here gives -1 and is skipped.
                val position = if (tagPositions.containsKey(view.tag)) tagPositions[view.tag] else -1
                if (position != null) {
                    if (position != -1) {
                        val exitData = novels?.get(position)
                        // A fresh TopSourceModel for each view carries that row's position and
                        // leaves the shared topSource unchanged. The screen and module names fall
                        // back to "leaderboard_screen" when screenName is null.
                        val moduleModel = TopSourceModel()
                        moduleModel.screenName = screenName ?: "leaderboard_screen"
                        moduleModel.moduleName = screenName?:"leaderboard_screen"
                        moduleModel.entityPosition = position.toString()
                        moduleModel.algoName = topSource?.algoName
                        moduleModel.moduleId = topSource?.moduleId ?: ""
                        moduleModel.modulePosition = topSource?.modulePosition ?: ""
                        if (exitData.isNotNull()) {
                            moduleModel.entityType = "novel"
                            exploreViewModel.fireBaseEventUseCase.trackNovelImpression(exitData, moduleModel, "")
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return novels.size.unboxInt()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(novelHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = novelHolder as NovelViewHolder
        val data = novels[holder.adapterPosition]
        // Interned, so the weak key stays alive as long as a view holds an equal tag.
        val rowTag = ("popular_novel_single_adapter_" + holder.adapterPosition).intern()
        holder.itemView.tag = rowTag
        tagPositions[rowTag] = holder.adapterPosition
        // One-element arrays let the observer lambdas below store the latest story id and story
        // model.
        val storyModels = arrayOfNulls<StoryModel>(1)
        holder.binding.showName.text = data.bookTitle
        holder.binding.creatorName.text = data.authorInfo?.fullName
        holder.binding.numberOfPlays.text = CommonLib.formatCount(data.stats?.getTotalPlays() ?: 0L)

        // The book image replaces the show image on every bind, so a recycled row never shows
        // both.
        holder.binding.showImage.hide()
        holder.binding.bookImage.show()

        ImageLoader.loadTransformed(context, holder.binding.bookImage, data.imageUrl, null, context.resources.getDrawable(R.drawable.placeholder_shows_light), 0, 0)
        // The author block appears only when the author image URL is non-null and non-empty; in
        // that case both the avatar and the tier badge are loaded.
        if (data.authorInfo?.imageUrl != null && data.authorInfo?.imageUrl != "") {
            holder.binding.contentLayout.visibility = View.VISIBLE
            ImageLoader.loadSized(context, holder.binding.avatarView, data.authorInfo?.imageUrl, 0, 0)
            ImageLoader.loadSized(context, holder.binding.thumbImage, data.authorInfo?.authorTierBadgeUrl, 0, 0)
        } else holder.binding.contentLayout.visibility = View.GONE

        // The top three rows show only the rank drawable, and from the fourth row on the number
        // shows. For example, position 4 shows "5" and gets a null drawable.
        if (holder.adapterPosition < 3) {
            holder.binding.rankingText.visibility = View.GONE
        } else {
            holder.binding.rankingText.visibility = View.VISIBLE
        }

        holder.binding.rankingText.text = (holder.adapterPosition + 1).toString()
        holder.binding.rankingImage.setImageDrawable(getRankDrawable(holder.adapterPosition))
        // The rating is shown with one decimal place, so an average of 4.26 appears as "4.3".
        holder.binding.countText.text = String.format("%.1f", data.stats?.getAverageRating())
        // The tint comes from a hex string looked up for the rating's text. Color.parseColor
        // throws IllegalArgumentException if that string is not a valid colour.
        holder.binding.countText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(CommonLib.getColorHexFromConfig(data.stats?.getAverageRating().toString())))

        val nStoryId = arrayOfNulls<String>(1)
        val storyIdData = RadioLyApplication.instance.getRepository().getStoryIdForBook(data.bookId)

        // The context must be a LifecycleOwner. Each bind adds an observer, with a nested one once
        // a story id arrives; the row's previous bind's ones are removed first, so a late answer for
        // the book the row showed before cannot change it.
        holder.storyIdData?.removeObservers(context as LifecycleOwner)
        holder.storyData?.removeObservers(context as LifecycleOwner)
        holder.storyIdData = storyIdData
        storyIdData.observe(context as LifecycleOwner) { storyID: Pair<String?, *> ->
            nStoryId[0] = storyID.first
            // An empty or null story id hides the progress bar and starts no story lookup.
            if (!TextUtils.isEmpty(nStoryId[0])) {
                val storyData = RadioLyApplication.instance.getRepository()
                    .getStoryById(nStoryId[0])
                holder.storyData = storyData
                storyData.observe(context as LifecycleOwner) { sm: StoryModel? ->
                    storyModels[0] = sm
                }
            } else
                holder.binding.playedProgress.visibility = View.GONE
        }

        if (topSource == null)
            topSource = TopSourceModel()
        // screenName is set only when it is empty, but moduleName, entityType and entityPosition
        // are overwritten on every bind. Because all rows share this topSource, it holds the
        // position of the most recently bound row.
        if (topSource!!.screenName.isEmpty()) topSource?.screenName = screenName?:"leaderboard_screen"
        topSource?.moduleName = screenName ?: "leaderboard_screen"
        topSource?.entityType = "novel"
        topSource?.entityPosition = holder.adapterPosition.toString()

        holder.itemView.setOnClickListener { v: View ->
            onNovelClicked(data, v)
        }
    }

    private fun onNovelClicked(data: ExitBookModelData, view: View) {
        // The event is posted only when bookId is non-null. It carries the fixed
        // "leaderboard_frag" source and the module fields of the shared topSource.
        if (data.bookId.isNotNull()) {
            EventBus.getDefault()
                .post(
                    OpenBookEvent(
                        data.bookId ?: "",
                        0,
                        "",
                        null,
                        true,
                        "leaderboard_frag",
                            topSource?.moduleName,
                            topSource?.moduleId,
                            topSource?.modulePosition,
                            topSource?.screenName,
                            topSource?.algoName,
                            true
                    )
                )
        }
    }

    fun clear() {
        novels.clear()
        // Every row is invalidated at once because all positions are gone.
        notifyDataSetChanged()
    }

    fun addNovels(novels: List<ExitBookModelData>) {
        val start = this.novels.size
        this.novels.addAll(novels)
        // Only the appended range is announced, starting at the old size; for example, 10 existing
        // novels plus 5 new ones inserts positions 10 to 14.
        notifyItemRangeInserted(start, novels.size)
    }

    fun getNovels(): List<ExitBookModelData> {
        // Returns the backing list itself, so later addNovels and clear calls show through to the
        // caller.
        return novels
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelViewHolder {
        // Inflated with the adapter's context; there is only one view type, so viewType is
        // ignored.
        val binding = PopularFeedRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return NovelViewHolder(binding)
    }

    inner class NovelViewHolder(val binding: PopularFeedRowBinding) : RecyclerView.ViewHolder(binding.root) {
        // The story lookups of the row's last bind, whose observers the next bind removes.
        var storyIdData: LiveData<*>? = null
        var storyData: LiveData<*>? = null
    }

    companion object
}
