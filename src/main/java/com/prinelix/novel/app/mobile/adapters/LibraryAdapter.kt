/*
 * Backs a RecyclerView of the user's library, where each entry in items becomes a book row or a
 * show row and one trailing row is either a loading spinner or a library button. Show rows fill
 * themselves in from several LiveData streams observed with the context as lifecycle owner. Each
 * holder keeps those streams and drops their observers on its next bind. The observers share
 * one-element arrays, so the first-episode model one of them fetches reaches the row's click
 * handler. Clicks and menu taps post EventBus events and send analytics, and visible rows are
 * reported as impressions using the position stored in each row's tag. setLoading and
 * setShowFooter switch the trailing row and send the matching change notifications.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.TopSourceModel
import app.databinding.LibraryGridRowBinding
import app.databinding.LoaderLayoutBinding
import app.databinding.MyLibraryCtaBinding
import app.model2.ShowPlaybackState
import app.events.GoToExploreEvent
import app.events.OpenBookDetailFragmentEvent
import app.events.OpenMyLibraryOptionsMenuEvent
import app.events.ShowClickEvent
import org.greenrobot.eventbus.EventBus
import app.util.NetworkStatus
import app.share.ImageLoader
import app.share.VisibilityTracker.VisibilityListener
import app.share.hide
import app.share.orEmptyList
import app.share.show
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel

/**
 * The context must also be a LifecycleOwner, because show rows cast it to observe LiveData. When
 * readOnly is true, the popup menu is hidden and no options events are posted.
 */
class LibraryAdapter(
    private val context: Context,
    private var items: ArrayList<out BaseEntity<*>?>?,
    private val userViewModel: SearchViewModel,
    private var headerItems: List<*>?,
    private var moduleId: String?,
    private val exploreViewModel: ExploreViewModel,
    private var position: Int,
    private val fireBaseEventUseCase: AnalyticsTracker,
    val readOnly: Boolean,
    private val sourceModel: TopSourceModel
) : BasePostAdapter() {
    /**
     * Book rows use this 50dp width for the image container, and show rows use showImageWidth
     * below.
     */
    private val thumbnailWidth = CommonLib.dpToPx(50f).toInt()
    private val showImageWidth = CommonLib.dpToPx(80f).toInt()
    /**
     * Both flags ask for one extra row after the items, but getItemCount adds at most one, and
     * loading takes that row over the footer.
     */
    private var showFooter = false
    private var loading = false
    private val attachListener: LottieAttachListener = LottieAttachListener()

    /**
     * Show row whose badges, labels and author come in later from LiveData observers instead of
     * from the bound model alone.
     */
    inner class ShowViewHolder(itemView: LibraryGridRowBinding) : RecyclerView.ViewHolder(
        itemView.root
    ) {
        private var rowLayout: ConstraintLayout = itemView.rowRoot
        val subscribedImage: ImageView = itemView.subscribedShowImage
        val subscribedImageContainer: FrameLayout = itemView.subscribedShowImageContainer
        val popupMenu: ImageView =
            itemView.popupMenuInner
        val newEpisodeView: TextView = itemView.newEpisodeLabel
        val authorView: TextView = itemView.authorName
        private var vipTag: ImageView = itemView.vipTag
        val titleView: TextView = itemView.showTitle
        val downloadedIcon: ImageView = itemView.imageDownloaded
        val downloadProgress: ProgressBar = itemView.downloadProgressBar
        val downloadedCount: TextView = itemView.downloadedEpisodeCount
        // Every LiveData observed for the current binding is kept here, so bindShowViewHolder can
        // remove the observers before it binds the row again.
        val watched = ArrayList<LiveData<*>>()

        // The menu is hidden once, when the holder is created, because readOnly cannot change for
        // the adapter's lifetime.
        init {
            if (readOnly) {
                popupMenu.visibility = View.GONE
            }
        }
    }

    /**
     * Book row bound in one pass from a BookModel; it registers no observers, so it needs no list
     * of watched streams.
     */
    inner class BookViewHolder(itemView: LibraryGridRowBinding) : RecyclerView.ViewHolder(
        itemView.root
    ) {
        private var rowLayout: ConstraintLayout = itemView.rowRoot
        val subscribedImage: ImageView = itemView.subscribedShowImage
        val showImageContainer: CardView = itemView.showImageContainer
        val authorView: TextView = itemView.authorName
        val popupMenu: ImageView =
            itemView.popupMenuInner
        val newEpisodeView: TextView = itemView.newEpisodeLabel
        val dailyUnlockLabel: TextView = itemView.textviewDailyEpisodeUnlockLabel
        val vipTag: ImageView = itemView.vipTag
        val titleView: TextView = itemView.showTitle
        val downloadedIcon: ImageView = itemView.imageDownloaded
        val downloadProgress: ProgressBar = itemView.downloadProgressBar

        init {
            if (readOnly) {
                popupMenu.visibility = View.GONE
            }
        }
    }

    inner class ProgressHolder(binding: LoaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var progressBar: ProgressBar = binding.progressBar
    }

    /**
     * Trailing row shown when the footer is on and nothing is loading.
     */
    inner class LibraryButtonHolder(binding: MyLibraryCtaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val libraryButton: Button = binding.libraryCta
    }

    /**
     * The tracker's listener turns each batch of visible views into impressions and takes its
     * views from attachedViews.
     */
    init {
        initImpressionTracking()
        stopImpressionTracking()
        impressionTracker?.addListener(object : VisibilityListener {
            override fun onViewsVisible(visibleViews: List<View?>) {
                trackImpressions(visibleViews.orEmptyList())
            }

            override fun getViews(): List<View> {
                return attachedViews.orEmptyList()
            }

            override fun getPosition(): Int {
                return -1
            }
        })
    }

    /**
     * Starts a Lottie animation when its view is attached, unless it is already running, and
     * cancels it on detach; other view types are ignored.
     */
    class LottieAttachListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (v is LottieAnimationView) {
                if (!v.isAnimating) {
                    v.playAnimation()
                    v.repeatCount = 400
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (v is LottieAnimationView) {
                (v).cancelAnimation()
            }
        }

    }

    /**
     * With 3 items this returns 4 if loading or the footer is on, and 3 otherwise. Null items give
     * 0 even while loading.
     */
    override fun getItemCount(): Int {
        var baseCount = 0
        if (items != null) {
            baseCount = items!!.size
            if (loading) {
                baseCount++
            } else if (showFooter) baseCount++
        }

        return baseCount
    }

    // 2: loader row, 4: library button, 7: book row, anything else: show row
    override fun getItemViewType(position: Int): Int {
        // The loader check comes first, so while loading, position items.size is the spinner and
        // not the library button.
        return if (position == itemCount - 1 && loading) {
            2
        } else if (position == (items?.size ?: 0)) {
            4
        } else if (position >= items!!.size) {
            5
        } else if (items!![position]?.type == "book") {
            7
        } else {
            1
        }
    }

    /**
     * Types 2, 4 and 7 have their own holders, and every other type becomes a show row. Book and
     * show rows inflate the same grid layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val binding = LoaderLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            return ProgressHolder(binding)
        }
        if (viewType == 4) {
            val binding = MyLibraryCtaBinding.inflate(LayoutInflater.from(context), parent, false)
            return LibraryButtonHolder(binding)
        }
        if (viewType == 7) {
            val binding = LibraryGridRowBinding.inflate(LayoutInflater.from(context), parent, false)
            return BookViewHolder(binding)
        }
        val binding = LibraryGridRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return ShowViewHolder(binding)
    }

    /**
     * The footer flag changes only when the network is reachable and the value really differs, so
     * repeated calls cause no duplicate inserts. While loading, the loader holds the last row, so
     * the count does not change and nothing is reported.
     */
    fun setShowFooter(showFooter: Boolean) {
        // If connectivity is not confirmed, the call is dropped and the flag keeps its old value;
        // a later call must repeat the request.
        val networkStatus = NetworkStatus.from(context)
        val networkAvailable = networkStatus.refreshConnectivity()
        if (networkAvailable && this.showFooter != showFooter) {
            this.showFooter = showFooter
            if (!loading) {
                if (showFooter) notifyItemInserted(itemCount - 1) else notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * The notification position is read after the flag change. Turning loading on inserts the
     * loader at the old size. Turning it off removes the row that sat at the new size. With the
     * footer shown, the loader and the footer take turns in the last row, so that row changes.
     */
    fun setLoading(isLoading: Boolean) {
        if (loading == isLoading) return
        loading = isLoading
        if (showFooter) {
            notifyItemChanged(itemCount - 1)
        } else if (loading) {
            notifyItemInserted(itemCount - 1)
        } else
            notifyItemRemoved(itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tag holds the bind position, which trackImpressions reads back as an Int, so every
        // bound row must carry it.
        holder.itemView.tag = position
        // In read-only mode the button row is never bound, so it gets neither the hide rule nor
        // the click listener.
        if (holder is LibraryButtonHolder && !readOnly)
            bindLibraryButton(holder)
        else if (holder is ShowViewHolder)
            bindShowViewHolder(holder, position)
        else if (holder is BookViewHolder) bindBookViewHolder(holder, position)

    }

    /**
     * Binds a show row and subscribes to the streams that fill in its author, new-episode label,
     * download badge and first episode. All reads use the holder's current adapter position, not
     * the position passed in.
     */
    private fun bindShowViewHolder(holder: ShowViewHolder, position: Int) {
        // The lookups made for the row's last show stop first, so they cannot mark the row once it
        // shows another show.
        holder.watched.forEach { it.removeObservers(context as LifecycleOwner) }
        holder.watched.clear()
        // While loading, the cast is strict and any failure leaves the row unbound. Otherwise a
        // bounds check and a safe cast return null for a missing or non-show entry.
        val data: StoryModel? = if (loading) {
            try {
                items!![holder.adapterPosition]?.data as StoryModel
            } catch (e: Exception) {
                return
            }
        } else if (items != null && items!!.size > holder.adapterPosition) {
            items!![holder.adapterPosition]?.data as? StoryModel
        } else return
        if (data == null) return

        holder.titleView.setText(data.title)
        var imageWidth = showImageWidth
        val params = holder.subscribedImageContainer.layoutParams
        params.width = imageWidth
        holder.subscribedImageContainer.layoutParams = params
        ImageLoader.loadImage(holder.subscribedImage, data.imageUrl, false)

        // These one-element arrays are cells shared by the observer lambdas and the click lambda.
        // observeFirstEpisode and setFirstModel write into them, and onShowItemClick reads the
        // latest model.
        val showIds = arrayOf(arrayOfNulls<String>(1))
        val firstEpModels = arrayOfNulls<StoryModel?>(1)

        // The story count for the show becomes the playlist size that hideShowBadges passes on to
        // the download state.
        val userLiveData: LiveData<Int?> = userViewModel.countShowStories(data.showId) as LiveData<Int?>
        holder.watched.add(userLiveData)
        userLiveData.observe(context as LifecycleOwner) { playlistSize ->
            hideShowBadges(
                holder,
                data,
                playlistSize
            )
        }

        // The label starts hidden for each bind and shows only once a play count arrives that is
        // below the show's episode total.
        holder.newEpisodeView.hide()
        val liveData: LiveData<Int?> = RadioLyApplication.instance.userUseCase.getShowLiveData(
            data.showId
        )
        holder.watched.add(liveData)
        liveData.observe(context) { playCount: Int? ->
            updateNewEpisodesLabel(data, holder, playCount)
        }

        val earliestEpLiveData: LiveData<Pair<String?, String?>?> =
            RadioLyApplication.instance.userUseCase.getSubscriptionLiveData(data.showId)
        holder.watched.add(earliestEpLiveData)
        earliestEpLiveData.observe(context) { showEpPair: Pair<String?, String?>? ->
            observeFirstEpisode(
                holder,
                showIds,
                showEpPair,
                firstEpModels
            )
        }

        // The click handler reads firstEpModels when it runs, so a tap made before the first
        // episode arrives sees null and is sent as not recency based.
        holder.itemView.setOnClickListener { v: View? ->
            onShowItemClick(
                firstEpModels,
                data,
                holder,
                position,
                v
            )
        }

        if (holder.popupMenu != null) {
            holder.popupMenu.setOnClickListener { v: View? ->
                postShowClickEvent(
                    data,
                    v
                )
            }
        }

        // onShowLongClick returns false, so the long press is reported as not consumed.
        holder.itemView.setOnLongClickListener { v: View? ->
            onShowLongClick(
                data,
                v
            )
        }
    }

    /**
     * Binds a book row directly from the entry's BookModel. Every label and badge is set or hidden
     * here, so a recycled row keeps nothing from the book it showed before.
     */
    private fun bindBookViewHolder(holder: BookViewHolder, position: Int) {
        val data: BookModel? = if (loading) {
            try {
                items!![holder.adapterPosition]?.data as BookModel
            } catch (e: Exception) {
                return
            }
        } else {
            // Outside loading, the cast is strict and has no bounds check, so the entry at the
            // adapter position must be a BookModel.
            items!![holder.adapterPosition]?.data as BookModel
        }

        var imageWidth = thumbnailWidth
        val params = holder.showImageContainer.layoutParams
        params.width = imageWidth
        holder.showImageContainer.layoutParams = params
        ImageLoader.loadImage(holder.subscribedImage, data?.imageUrl, false)

        holder.titleView.setText(data?.bookTitle)
        val unlocked = data?.isDailyUnlockedEpisodesAvailable == true
        val dailyUnlockLabel = data?.dailyUnlockedChaptersLabel
        // The daily-unlock label shows only when the flag is true and the text is not empty; a
        // null or blank label hides it even when unlocks exist.
        if (unlocked && dailyUnlockLabel != null && dailyUnlockLabel != "") {
            holder.dailyUnlockLabel.setText(dailyUnlockLabel)
            holder.dailyUnlockLabel.show()
        } else {
            holder.dailyUnlockLabel.hide()
        }

        val hasNewChapters = data?.isNewChaptersAvailable == true
        val newChaptersLabel = data?.newChaptersLabel

        // The new-chapters label follows the same rule: the flag must be set and the label must
        // not be empty.
        if (hasNewChapters && newChaptersLabel != null && newChaptersLabel != "") {
            holder.newEpisodeView.setText(newChaptersLabel)
            holder.newEpisodeView.show()
        } else {
            holder.newEpisodeView.hide()
        }

        val freeIconUrl = data?.freeNoveIconUrl
        // The VIP tag shows only with an icon url and is hidden otherwise, so a recycled row does
        // not keep the previous book's icon.
        if (freeIconUrl != null) {
            holder.vipTag.visibility = View.VISIBLE
            Glide.with(context).load(freeIconUrl).into(holder.vipTag)
        } else holder.vipTag.visibility = View.GONE

        if (holder.popupMenu != null) {
            holder.popupMenu.setOnClickListener { v: View? ->
                postBookClickEvent(
                    data,
                    v
                )
            }
        }

        // With no author info the author text is cleared, so a recycled row does not keep the
        // previous author.
        holder.authorView.setText(data?.authorInfo?.fullName ?: "")

        // Book rows never show download state, so both views are hidden on every bind.
        holder.downloadProgress.visibility = View.GONE
        holder.downloadedIcon.visibility = View.GONE
        holder.itemView.setOnClickListener { v: View? ->
            trackBookItemClick(
                data,
                holder,
                position,
                v
            )
        }
    }

    /**
     * A null headerItems hides the whole button row; the listener is still attached, and
     * onLibraryButtonClick repeats the same null check.
     */
    private fun bindLibraryButton(holder: LibraryButtonHolder) {
        if (headerItems == null) holder.itemView.hide()
        holder.libraryButton.setOnClickListener { v: View? ->
            onLibraryButtonClick(
                v
            )
        }
    }

    /**
     * Builds one impression per visible row, with fixed screen and module names, the source
     * model's algorithm and module fields, and the row position read from the view's tag.
     */
    private fun trackImpressions(viewsContainingNotVisible: List<View?>) {
        for (view in viewsContainingNotVisible) {
            // Each view must be non-null and carry the position tag set in onBindViewHolder;
            // otherwise the parse throws.
            val pos = view!!.tag.toString().toInt()
            val topSource = TopSourceModel()
            topSource.screenName = "My Library"
            topSource.moduleName = "Library"
            topSource.algoName = sourceModel.algoName
            topSource.moduleId = sourceModel.moduleId
            topSource.modulePosition = sourceModel.modulePosition
            topSource.entityPosition = pos.toString()
            topSource.entityType = sourceModel.entityType
            userViewModel.fireBaseEventUseCase.trackImpression(
                    topSource
                )
        }
    }

    /**
     * In read-only mode nothing is posted, which matches the menu being hidden for such rows.
     */
    private fun postShowClickEvent(data: StoryModel?, v: View?) {
        if (!readOnly)
            EventBus.getDefault().post(
                data?.let {
                    OpenMyLibraryOptionsMenuEvent(it)
                }
            )
    }

    private fun onShowLongClick(
        data: StoryModel?,
        v: View?
    ): Boolean {
        if (!readOnly)
            EventBus.getDefault().post(
                data?.let {
                    OpenMyLibraryOptionsMenuEvent(it)
                }
            )
        // The options menu is posted first, and the long press is still reported as not consumed.
        var hasConsumed = false
        return hasConsumed
    }

    /**
     * Book menu taps post the same options event type as shows, with the book in the second
     * argument and the source screen name.
     */
    private fun postBookClickEvent(data: BookModel?, v: View?) {
        if (!readOnly)
            EventBus.getDefault().post(
                data?.let {
                    OpenMyLibraryOptionsMenuEvent(null, it, sourceModel.screenName)
                }
            )
    }

    /**
     * data must be non-null. Posts the event that opens the book detail screen, then records the
     * click with analytics.
     */
    private fun trackBookItemClick(
        data: BookModel?,
        holder: BookViewHolder,
        pos: Int,
        v: View?
    ) {
        // Each of these three fields prefers the book's own value and falls back to the source
        // model's when it is null or empty. For example, a book with algoName "" and a source
        // algoName of "A" resolves to "A".
        val algoName =
            if (data!!.algoName == null || data.algoName == "") sourceModel.algoName else data.algoName
        val moduleName =
            if (data.moduleName == null || data.moduleName == "") sourceModel.moduleName else data.moduleName
        val moduleId =
            if (data.moduleId == null || data.moduleId == "") sourceModel.moduleId else data.moduleId
        EventBus.getDefault().post(
            OpenBookDetailFragmentEvent(
                data.bookId, false, moduleName, moduleId,
                sourceModel.modulePosition, sourceModel.screenName, null, algoName,
                holder.adapterPosition.toString()
            )
        )
        // The analytics model takes the resolved algoName but the source model's moduleName and
        // moduleId, not the resolved ones.
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "My Library"
        topSourceModel.moduleName = sourceModel.moduleName
        topSourceModel.modulePosition = sourceModel.modulePosition
        topSourceModel.entityType = "book"
        topSourceModel.algoName = algoName
        topSourceModel.moduleId = sourceModel.moduleId
        topSourceModel.bookId = data.bookId
        topSourceModel.entityPosition = holder.adapterPosition.toString()
        // pos is the position captured at bind time, while entityPosition above reads the holder's
        // current adapter position; the two differ if rows moved since binding.
        exploreViewModel.fireBaseEventUseCase.trackShowClickedBook(data, pos, topSourceModel)
    }

    /**
     * Explore is opened only when headerItems is non-null, which is the same condition that keeps
     * the button row visible.
     */
    private fun onLibraryButtonClick(v: View?) {
        if (headerItems != null) {
            exploreViewModel.fireBaseEventUseCase.trackAddBooksToLibrary()
            EventBus.getDefault().post(GoToExploreEvent(true, true))
        }
    }

    /**
     * The downloaded icon starts hidden on reuse and returns only when updateDownloadState shows
     * it for the new show.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ShowViewHolder) {
            holder.downloadedIcon.visibility = View.GONE
        }
    }

    /**
     * Called on every emission of the show's subscription pair. It stores the first id in the
     * shared cell and, when the id is set, observes that episode so the click handler can use it.
     */
    private fun observeFirstEpisode(
        holder: ShowViewHolder,
        showIdsHolder: Array<Array<String?>>,
        showEpPair: Pair<String?, String?>?,
        showEpisodesHolder: Array<StoryModel?>
    ) {
        // A null pair (a show with no stored story) or an empty first id skips the episode lookup,
        // which leaves the click without a first-episode model.
        showIdsHolder[0][0] = showEpPair?.first
        if (!TextUtils.isEmpty(showIdsHolder[0][0])) {
            val firstEpisodeLiveData: LiveData<StoryModel?> =
                RadioLyApplication.instance.userUseCase.getFirstEpisodeLiveData(
                    showIdsHolder[0][0]
                )
            // The episode observer joins the holder's watched list, so the next bind removes it
            // together with the others.
            holder.watched.add(firstEpisodeLiveData)
            firstEpisodeLiveData.observe(context as LifecycleOwner, observer@{ story: StoryModel? ->
                setFirstModel(showEpisodesHolder, story)
            })
        }
    }

    /**
     * Writing into the shared one-element array lets the click lambda, created earlier in
     * bindShowViewHolder, see the episode once it loads.
     */
    private fun setFirstModel(
        showEpisodesHolder: Array<StoryModel?>,
        story: StoryModel?
    ) {
        showEpisodesHolder[0] = story
    }

    /**
     * Shows the number of unplayed episodes, capped at 99. For example, 8 episodes with 5 played
     * shows "3 New Episodes", and 150 with 10 played shows "99 New Episodes". A null or zero
     * count, or one at or above the total, hides the label.
     */
    private fun updateNewEpisodesLabel(
        data: StoryModel,
        holder: ShowViewHolder,
        playCount: Int?
    ) {
        if (playCount != null && playCount > 0) {
            if (playCount < data.episodesCountOfShow) {
                holder.newEpisodeView.visibility = View.VISIBLE

                var diff = data.episodesCountOfShow - playCount
                if (diff > 99) diff = 99

                holder.newEpisodeView.visibility = View.VISIBLE
                holder.newEpisodeView.text = "$diff New Episodes"
            } else {
                holder.newEpisodeView.visibility = View.GONE
            }
        } else {
            holder.newEpisodeView.visibility = View.GONE
        }

        // The author text is set only here, so it changes with each play-count emission and not
        // when the row is bound.
        holder.authorView.text =
            data.userInfo?.fullName ?: ""
    }

    /**
     * Resets all three download views and then observes the show's playback state. Each
     * playlist-size emission registers one more state observer, and all of them are kept in
     * watched.
     */
    private fun hideShowBadges(
        holder: ShowViewHolder,
        data: StoryModel,
        playlistSize: Int?
    ) {
        holder.downloadedIcon.visibility = View.GONE
        holder.downloadedCount.visibility = View.GONE
        holder.downloadProgress.visibility = View.GONE

        val userLiveData: LiveData<ShowPlaybackState?> =
            userViewModel.fetchShow(data.showId) as LiveData<ShowPlaybackState?>
        holder.watched.add(userLiveData)
        userLiveData.observe(context as LifecycleOwner) { showPlaybackState ->
            updateDownloadState(
                playlistSize,
                holder,
                showPlaybackState
            )
        }
    }

    /**
     * Only shows the downloaded icon; hiding is left to hideShowBadges, which runs first for each
     * playlist-size emission.
     */
    private fun updateDownloadState(
        playlistSize: Int?,
        holder: ShowViewHolder,
        showPlaybackState: ShowPlaybackState?
    ) {
        // playlistSize must be non-null whenever a state is present. With a state and a playlist
        // size of 3, the icon shows and the count and progress stay hidden.
        if (showPlaybackState != null && playlistSize!! > 0) {
            holder.downloadedCount.hide()
            holder.downloadedIcon.show()
            holder.downloadProgress.hide()
        }
    }

    /**
     * Posts a ShowClickEvent for the tapped show and records the click. The first-episode model,
     * once loaded, decides the event's recency flag and what the show's story list holds.
     */
    private fun onShowItemClick(
        firstEpModels: Array<StoryModel?>,
        data: StoryModel,
        holder: ShowViewHolder,
        pos: Int,
        v: View?
    ) {
        var isRecencyBased = false
        // Once a first episode is known, the flag is true unless the show is recency based and its
        // list is empty or does not start with a "radio" story.
        if (firstEpModels[0] != null) {
            isRecencyBased = true
            // recency-based shows only take the first episode when their list starts with a radio entry
            if (data.isRecencyBased) {
                if (data.storyModelList == null || data.storyModelList.size <= 0 || data.storyModelList[0].storyType != "radio") {
                    isRecencyBased = false
                }
            }
            if (isRecencyBased) {
                // This changes the shared show model in items itself: its list becomes only the
                // first episode and nextPtr is reset, so later binds and clicks see the shortened
                // list.
                data.storyModelList?.clear()
                data.storyModelList?.add(firstEpModels[0]!!)
                data.nextPtr = 0
            }
        }

        // Show clicks report fixed screen and module values instead of the adapter's source model,
        // with the holder's current position as the entity position.
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "My Library"
        topSourceModel.moduleName = "Library Feed"
        topSourceModel.modulePosition = "0"
        topSourceModel.entityType = "show"
        topSourceModel.entityPosition = holder.adapterPosition.toString()
        val showClickEvent = ShowClickEvent(data, false, topSourceModel)
        showClickEvent.isRecencyBased = isRecencyBased
        EventBus.getDefault().post(showClickEvent)
        exploreViewModel.fireBaseEventUseCase.trackShowClickedWithStory(data, pos, topSourceModel)
    }

    companion object {}
}
