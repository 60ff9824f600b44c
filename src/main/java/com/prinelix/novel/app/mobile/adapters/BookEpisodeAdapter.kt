/*
 * Backs the book detail episode list: each ListItem in chapterList becomes a chapter row, a
 * Compose streak row, or, past the list's end, a trailing loader or extra row, and the loading
 * flag and extraItemCount widen the item count. Chapter rows switch among open, locked, scheduled
 * and free-tomorrow layouts based on flags on ChapterModel, using buildStrikePriceText for price
 * text and a countdown rewrite of the lock message. Tapping a row copies the chapter list onto the
 * shared BookModel and posts an OpenBookEvent on EventBus. Reward ad data feeds both item ids and
 * the footer built by createFooterViewHolder and filled by bindFooter, and each streak or footer
 * bind logs an impression event.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.ChapterModel
import app.databinding.BookListItemBinding
import app.databinding.LoaderLayoutBinding
import novel.design.NovelsTheme
import app.events.OpenBookEvent
import app.model.ListItem
import app.share.ImageLoader
import app.share.isNull
import app.ads.streak.BookDetailRvStreakCta
import app.ui.ListAdapterHost
import app.util.isTrue
import app.util.orFalse
import app.util.orZero
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Holds chapterList by reference, so callers that change it must also notify the adapter;
 * clearChapters does this itself.
 */
class BookEpisodeAdapter(
    private val context: Context,
    val chapterList: ArrayList<ListItem>, private val bookModel: BookModel,
    private val referrerName: String?,
    private val referrerSection: String?,
    private val sourceName: String?,
    private val sourceId: String?,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val entryPoint: String?,
    private val sourceSubtitle: String?,
    private val sourceModuleDetails: BookModel.SourceModuleDetails?,
    val openRvStreak: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListAdapterHost {

    /**
     * Set through setHeaderVisible; changing it triggers no refresh.
     */
    private var isHeaderVisible: Boolean = true
    /**
     * Assigned only via setRewardAdData, which refreshes every row because both getItemId and
     * bindFooter read it.
     */
    var rewardAdData: RewardAdDataModel? = null
        private set
    /**
     * When true, getItemCount adds one row and getItemViewType maps the last position to the
     * loader.
     */
    private var isLoadingMore = false
    /**
     * Extra trailing positions beyond chapterList; a zero or negative value adds none, because
     * getItemCount takes the larger of the plain and the widened count.
     */
    private var extraItemCount = 0
    /**
     * Fixed value handed to ListAdapterHost through getDefaultItemHeight; nothing here changes it.
     */
    private var defaultItemHeight = 140
    override fun getDefaultItemHeight(): Int = defaultItemHeight

    /**
     * Called through ListAdapterHost; the holder must come from createFooterViewHolder, since any
     * other type fails the cast.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        bindFooter(holder as FooterViewHolder, position)
    }

    /**
     * Measures with unconstrained width and height, so the result is the row's natural size. It is
     * stored in the companion field shared by all adapter instances and read through
     * getCachedHeight.
     */
    private fun measureViewHeight(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        cachedHeaderHeight = view.measuredHeight
    }

    /**
     * While the reward ad status is 1, every locked chapter gets the id 1 and every other position
     * gets -1; otherwise all positions get -1. Positions outside chapterList and non-chapter items
     * fall to -1.
     */
    override fun getItemId(position: Int): Long {
        return if (rewardAdData?.status == 1 && chapterList.isNotEmpty() && position < chapterList.size) {
            val chapter = (chapterList[position] as? ListItem.ChapterItem)?.chapterModel
            if (chapter?.isLocked.isTrue()) {
                1
            } else {
                -1
            }
        } else {
            -1
        }
    }

    /**
     * Example: 10 chapters with extraItemCount 2 give 12 rows, or 13 while loading more; with
     * extraItemCount -3 the counts stay 10 and 11. An empty list still reports one row, which
     * getItemViewType maps to the loader, next-url or chapter type.
     */
    override fun getItemCount(): Int {
        return if (chapterList.size > 0) {
            if (!isLoadingMore) {
                (chapterList.size.coerceAtLeast(chapterList.size + extraItemCount))
            } else {
                ((chapterList.size + 1).coerceAtLeast(chapterList.size + extraItemCount + 1))
            }
        } else if (chapterList.size >= 0) {
            1
        } else {
            0
        }
    }

    /**
     * Checks run in order, so the loader wins for the last row while loading, even if a chapter
     * sits there. Positions beyond chapterList become VIEW_TYPE_NEXT_URL when the book has no
     * nextUrl; onCreateViewHolder gives that type a chapter row, which then binds with no chapter
     * and is hidden.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && isLoadingMore) {
            VIEW_TYPE_LOADER
        } else if (position < chapterList.size && chapterList[position] is ListItem.StreakItem) {
            VIEW_TYPE_STREAK
        } else if (position < chapterList.size && chapterList.isNotEmpty()) {
            VIEW_TYPE_CHAPTER
        } else if (position >= chapterList.size && bookModel.nextUrl.isNull()) {
            VIEW_TYPE_NEXT_URL
        } else {
            VIEW_TYPE_CHAPTER
        }
    }

    /**
     * Mutates the list passed in at construction, so the caller's reference also empties.
     */
    fun clearChapters() {
        chapterList.clear()
        notifyDataSetChanged()
    }

    /**
     * The view lookups are nullable, so a footer layout without these ids just skips the text;
     * null reward data leaves both fields empty. Each call logs an impression.
     */
    fun bindFooter(viewHolder: FooterViewHolder, position: Int) {
        val titleText = viewHolder.itemView.findViewById<TextView>(R.id.header_txt)
        val subTitleText = viewHolder.itemView.findViewById<TextView>(R.id.description_txt)
        titleText?.text = (rewardAdData?.adData?.title)
        subTitleText?.text = (rewardAdData?.adData?.subTitle)
        trackScreenImpression()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads by adapterPosition rather than the bind position; an item that is not a StreakItem
        // yields null and leaves the holder's previous content.
        if (holder is StreakViewHolder) {
            // Logged on every bind, so scrolling a streak row back into view logs it again.
            trackScreenImpression()
            val streaks =
                (chapterList.getOrNull(holder.adapterPosition) as? ListItem.StreakItem)?.streaks
            // Binds only when both texts are present; the non-null assertions on the next line
            // rely on this check.
            if (streaks != null && !streaks.episodes.isNullOrEmpty() && !streaks.videos.isNullOrEmpty()) {
                holder.bindStreak(streaks.episodes!!, streaks.videos!!)
            }
        } else if (holder is ChapterViewHolder) {
            val crashlytics = FirebaseCrashlytics.getInstance()

            try {
                val chapter =
                    (chapterList.getOrNull(holder.adapterPosition) as? ListItem.ChapterItem)?.chapterModel
                val binding = holder.binding
                // Every chapter bind refreshes the shared cached height.
                measureViewHeight(binding.root)
                chapter?.let { item ->
                    binding.episodeNumber.text = item.naturalSequenceNumber.toString()
                    binding.episodeTitle.text = (item.chapterTitle)
                    binding.timeAgo.text = (item.daysSince)
                }


                // A null chapter also takes this branch, since both safe calls give null, which is
                // not true.
                if (chapter?.isLocked != true && chapter?.isScheduledChapter != true) {
                    binding.lockImage.visibility = View.GONE
                    binding.lockImageBg.visibility = View.GONE
                    binding.lockImageEnd.visibility = View.GONE
                    binding.coinImg.visibility = View.GONE
                    binding.lockMessageText.visibility = View.GONE
                    binding.customBadge.visibility = View.GONE
                    binding.unlockedLabel.visibility = View.GONE
                    binding.customClockIcon.visibility = View.GONE
                    binding.timeAgo.visibility = (View.VISIBLE)
                    binding.episodePlayCount.visibility = (View.VISIBLE)
                    chapter?.daysSince?.let { binding.timeAgo.text = (it) }
                    if (chapter?.chapterStats != null)
                        binding.episodePlayCount.text = (CommonLib.formatCount(
                            chapter.chapterStats?.getTotalPlays().orZero()
                        ))
                    // The unlocked label reuses lockMessage as its text.
                    if (chapter?.unlockTag == true) {
                        binding.unlockedLabel.visibility = (View.VISIBLE)
                        binding.unlockedLabel.text =
                            (chapter.lockMessage)
                    } else
                        binding.unlockedLabel.visibility = View.GONE
                } else {
                    // Reaching this branch means isLocked or isScheduledChapter was true, so
                    // chapter is non-null here. Scheduled chapters get the duration icon and all
                    // others get the lock icon.
                    if (chapter.isScheduledChapter == true) {
                        val drawableLeft = ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_duration
                        )
                        binding.lockImage.setImageDrawable(drawableLeft)
                    } else {
                        val drawableLeft = ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_lock_white
                        )
                        binding.lockImage.setImageDrawable(drawableLeft)
                    }
                    binding.timeAgo.visibility = View.GONE
                    binding.episodePlayCount.visibility = View.GONE
                    binding.unlockedLabel.visibility = View.GONE
                    // strikePrice is true when there is no increased price, so the later checks
                    // use !strikePrice for the crossed-out case.
                    val healthAds = chapter.freeAppPreception == true
                    val strikePrice = chapter.increasedStaggeredPrice.isNullOrEmpty()
                    // With the free-app flag and free tomorrow, the row shows the clock badge and
                    // splits lockMessage. The message needs at least one "##", because parts[1]
                    // otherwise throws and the catch below records it.
                    if (healthAds && chapter.isFreeTomorrow == true) {
                        binding.customClockIcon.visibility = View.VISIBLE
                        binding.customBadge.visibility = View.VISIBLE
                        binding.lockImageBg.visibility = View.VISIBLE
                        binding.lockImageEnd.visibility = View.GONE
                        binding.coinImg.visibility = View.GONE
                        binding.lockMessageText.visibility = View.GONE
                        binding.lockImage.visibility = View.GONE
                        // the lock message carries title and description separated by "##"
                        val parts = chapter.lockMessage.toString().split("##".toRegex()).toTypedArray()
                        binding.titleText.text = (parts[0])
                        binding.lockMessageTxt.text = (parts[1])
                    } else if (chapter.isFreeTomorrow.orFalse() && !strikePrice) {
                        binding.customBadge.visibility = (View.VISIBLE)
                        binding.lockImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.icon_duration
                            )
                        )
                        binding.titleText.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.free_tom
                            )
                        binding.lockMessageText.visibility = View.GONE
                        binding.coinImg.visibility = View.GONE
                        binding.lockImage.visibility = View.GONE
                        binding.lockImageEnd.visibility = View.GONE
                        binding.customClockIcon.visibility = View.VISIBLE
                        binding.lockMessageTxt.text =
                            buildStrikePriceText(
                                chapter.increasedStaggeredPrice.toString(),
                                chapter.lockMessage.toString(),
                                true
                            )
                    } else if (chapter.isFreeTomorrow.orFalse() && strikePrice) {
                        binding.customBadge.visibility = (View.VISIBLE)
                        binding.titleText.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.free_tom
                            )
                        binding.lockMessageText.visibility = View.GONE
                        binding.coinImg.visibility = View.GONE
                        binding.lockImage.visibility = View.GONE
                        binding.lockImageEnd.visibility = View.GONE
                        binding.customClockIcon.visibility = View.VISIBLE
                        binding.lockMessageTxt.text =
                            buildStrikePriceText("", chapter.lockMessage.toString(), true)
                    } else {
                        // Plain locked layout: lock icons, coin and message visible, free-tomorrow
                        // badge hidden.
                        binding.lockImageEnd.visibility = (View.VISIBLE)
                        binding.coinImg.visibility = (View.VISIBLE)
                        binding.lockMessageText.visibility = (View.VISIBLE)
                        binding.lockImage.visibility = (View.VISIBLE)
                        binding.customBadge.visibility = (View.GONE)
                        binding.customClockIcon.visibility = (View.GONE)
                        binding.lockImageBg.visibility = (View.GONE)

                    }
                    // Overrides the coin visibility set above when there is no message to pair it
                    // with.
                    if (chapter.lockMessage.isNullOrEmpty()) {
                        binding.coinImg.visibility = (View.GONE)
                    }
                    // Without an unlock time, the message text depends on the branch above. It
                    // becomes the crossed-out price without the " or " prefix, the bare lock
                    // message, or empty for free-tomorrow rows, where lockMessageText is hidden
                    // anyway.
                    if (chapter.epochForUnlock.isNullOrEmpty()) {
                        binding.lockMessageText.text =
                            if (!chapter.isFreeTomorrow.orFalse() && !strikePrice) {
                                buildStrikePriceText(
                                    chapter.increasedStaggeredPrice.toString(),
                                    chapter.lockMessage.toString(),
                                    false
                                )
                            } else if (!chapter.isFreeTomorrow.orFalse() && strikePrice) {
                                chapter.lockMessage
                            } else {
                                ""
                            }
                    } else {
                        // the unlock epoch is in seconds; show the remaining hours and minutes
                        val unlockMillis = chapter.epochForUnlock?.let { BigDecimal(it).toLong() * 1000 }
                        val currentTimeMillis = System.currentTimeMillis()
                        val remainingMillis = unlockMillis?.let { it - currentTimeMillis }
                        // Both values wrap. With 26 hours 30 minutes left (95,400,000 ms), hours
                        // are 26 % 24 = 2 and minutes are 1590 % 60 = 30, shown as "02:30"; whole
                        // days are dropped.
                        val minutes = (remainingMillis?.let { it / 60000 } ?: 0L) % 60
                        val hours = (remainingMillis?.let { it / 3600000 } ?: 0L) % 24
                        // Once the unlock time is a minute or more in the past, the remainder is
                        // negative and the raw message is kept. Less than a minute past, division
                        // truncates to zero and "00:00" is shown.
                        if (minutes >= 0 && hours >= 0) {
                            val formatter: NumberFormat = DecimalFormat("00")
                            var timeText = chapter.lockMessage
                            // Every "NN Hrs" run in the message is replaced, so "Free in 24 Hrs"
                            // becomes "Free in 02:30 Hrs"; a message without that pattern is left
                            // unchanged.
                            timeText = timeText?.replace(
                                Regex("[0-9]{2} Hrs"),
                                formatter.format(hours) + ":" + formatter.format(
                                    minutes
                                ) + " Hrs"
                            )
                            binding.lockMessageText.text = (timeText)
                        } else {
                            binding.lockMessageText.text = (chapter.lockMessage)
                        }
                    }
                }

                // Every chapter row shows the book's cover image rather than a per-chapter image.
                ImageLoader.loadSized(context,
                    binding.episodeImage,
                    bookModel.imageUrl,
                    0,
                    0)
                // The listener captures the chapter seen at bind time, which is null for rows past
                // the list.
                holder.itemView.setOnClickListener {
                    onChapterClicked(chapter, it)
                }
                // Rows without a chapter stay bound but collapsed.
                if (chapter == null) {
                    holder.binding.root.setVisibility(View.GONE)
                } else {
                    holder.binding.root.setVisibility(View.VISIBLE)
                }

            } catch (ex: Exception) {
                // Any failure leaves the row partly bound; the error is printed and sent to
                // Crashlytics rather than rethrown.
                ex.printStackTrace()
                crashlytics.recordException(ex)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                crashlytics.recordException(throwable)
            }
        }
    }

    /**
     * Mutates the adapter's BookModel before posting, so every OpenBookEvent listener sees
     * chapters rebuilt from chapterList, with streak items removed and the tapped chapter set. A
     * null model posts sequence number 0 and a null chapter id; a missing book id becomes an empty
     * string.
     */
    private fun onChapterClicked(
        model: ChapterModel?, view: View
    ) {
        bookModel.chapters =
            chapterList.filterIsInstance<ListItem.ChapterItem>().map { it.chapterModel }.toMutableList()
        bookModel.chapterModel = model
        val eventBookId = bookModel.bookId ?: ""
        org.greenrobot.eventbus.EventBus.getDefault().post(
            OpenBookEvent(
                eventBookId, model?.naturalSequenceNumber.orZero(),
                chapterId = model?.chapterId, bookModel = bookModel,
                source = "chapter_list",
                referrerName = referrerName,
                referrerSection = referrerSection,
                sourceName = sourceName,
                sourceId = sourceId,
                entryPoint = entryPoint,
                sourceSubtitle = sourceSubtitle,
                sourceModuleDetails = sourceModuleDetails
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // VIEW_TYPE_CHAPTER, VIEW_TYPE_NEXT_URL and any other value all produce a chapter row.
        return when (viewType) {
            VIEW_TYPE_LOADER -> {
                val binding = LoaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LoaderViewHolder(binding)
            }
            VIEW_TYPE_STREAK -> {
                // The ComposeView gets its content later, in bindStreak.
                StreakViewHolder(ComposeView(parent.context))
            }
            else -> {
                val mBinding = BookListItemBinding.inflateBookListItem(
                    LayoutInflater.from(parent.context), parent, false
                )
                ChapterViewHolder(mBinding)
            }
        }
    }

    inner class ChapterViewHolder(val binding: BookListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the free-tomorrow background once per holder; the free-tomorrow branches set it
         * again on bind.
         */
        init {
            val d = ContextCompat.getDrawable(binding.root.context, R.drawable.free_tom)
            binding.titleText.background = d
        }
    }

    inner class StreakViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bindStreak(episodes: String, videos: String) {
            // setContent replaces any composition from an earlier bind, so a recycled holder shows
            // only the newest texts.
            composeView.setContent {
                StreakContent(
                    episodeText = episodes,
                    videosText = videos
                )
            }
        }

        @Composable
        private fun StreakContent(
            episodeText: String,
            videosText: String
        ) {
                // Repeats the emptiness guard from onBindViewHolder, so an empty text renders
                // nothing.
                if (episodeText.isEmpty() || videosText.isEmpty()) return
                NovelsTheme {
                    StreakBody(episodeText = episodeText, videosText = videosText)
                }
        }

        @Composable
        private fun StreakBody(
            episodeText: String,
            videosText: String,
        ) {
            // Passes the adapter's openRvStreak callback through unchanged, so the streak action
            // reaches whoever built the adapter.
            BookDetailRvStreakCta(
                openRvStreak = openRvStreak,
                episodes = episodeText,
                videos = videosText
            )
        }
    }


    /**
     * Sends the same fixed screen name on every call; the callers decide how often it fires.
     */
    private fun trackScreenImpression() {
        val map = mutableMapOf<String, String>()
        map["screen_name"] = "book_details"
        fireBaseEventUseCase.trackMapEvent(
            "touchpoint_impression",
            map
        )
    }

    /**
     * Keeps a reference to the progress bar; the loader row needs no bind data.
     */
    inner class LoaderViewHolder(itemview: LoaderLayoutBinding) :
        RecyclerView.ViewHolder(itemview.getRoot()) {
        private val progressBar: ProgressBar
        init {
            progressBar = itemview.progressBar
        }
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflates unlock_episode_adapter; bindFooter later fills its text from the reward ad data.
     */
    override fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.unlock_episode_adapter, parent, false)
        return FooterViewHolder(view)
    }

    /**
     * itemCount is read after the field changes, so the notified position equals the new count.
     * For example, with 10 chapters, changing extra from 0 to 1 notifies position 11.
     */
    fun setExtraItemCount(count: Int) {
        extraItemCount = count
        if (extraItemCount == 0) {
            notifyItemRemoved(itemCount)
        } else {
            notifyItemInserted(itemCount)
        }
    }

    fun setHeaderVisible(isVisible: Boolean) {
        isHeaderVisible = isVisible
    }

    /**
     * Uses the same ordering as setExtraItemCount: the position comes from the count after the
     * flag changes.
     */
    fun setLoadingMore(isLoading: Boolean) {
        isLoadingMore = isLoading
        if (isLoadingMore) notifyItemInserted(itemCount)
        else notifyItemRemoved(itemCount)
    }

    /**
     * isBold only decides whether the text starts with " or " or a single space; no bold style is
     * applied. The strikethrough covers the whole price, and a space separates it from the message
     * only when a price exists. Example: ("", "Unlock", false) gives " Unlock".
     */
    fun buildStrikePriceText(
        increasedStaggeredPrice: String, lockMessage: String, isBold: Boolean,
    ): SpannableStringBuilder {

        val spanString = when {
            increasedStaggeredPrice.isNotEmpty() -> {
                SpannableString(increasedStaggeredPrice).apply {
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            else -> {
                SpannableString("")
            }
        }

        // Build the final text
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(if (isBold) " or " else " ")
        spannableStringBuilder.append(spanString)

        if (spanString.isNotEmpty()) spannableStringBuilder.append(" ")
        spannableStringBuilder.append(lockMessage)

        return spannableStringBuilder
    }

    /**
     * Refreshes every row, since the reward status changes chapter ids and the footer text.
     */
    fun setRewardAdData(rewardAdData: RewardAdDataModel?) {
        this.rewardAdData = rewardAdData
        notifyDataSetChanged()
    }

    interface ItemActionListener {
        fun onActionClicked()
    }

    companion object {
        const val EXTRA_SPACING = 8
        /**
         * Lives in the companion, so the latest measurement from any instance wins; it stays 100
         * until a chapter row is bound.
         */
        private var cachedHeaderHeight = 100

        fun getCachedHeight() = cachedHeaderHeight

        private const val VIEW_TYPE_CHAPTER = 2
        private const val VIEW_TYPE_LOADER = 3
        private const val VIEW_TYPE_NEXT_URL = 4
        private const val VIEW_TYPE_STREAK = 5
    }
}
