/*
 * Builds a book page from the book id in its arguments. onViewCreated wires clicks and observers,
 * then refreshContent fetches the book and showBook fills the header and calls showChapters.
 * showChapters rebuilds the whole chapter list and its paging on every call, from the book, the
 * streak listing and a next-page url. It stores the new BookEpisodeAdapter in rewardUnlockView,
 * which openRvStreak and observeLastReadChapter later read. Most actions leave the page by posting
 * EventBus events or by replacing the activity's container with another fragment.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.book.ui.BookClickListener
import app.gifting.DialogListener
import app.gifting.WalletUnlockSheetRevamp
import app.rewardedads.RvStreakViewModel
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import app.databinding.BookDetailScreenBinding
import app.events.LabelledValueDetails
import app.events.OpenBookEvent
import app.events.OpenRechargeSheetEvent
import app.events.OpenUniversalShareSheetEvent
import app.events.PlaybackToggleEvent
import app.explore.billboard.BlockedContentSheet
import app.model.ListItem
import app.share.ImageLoader
import app.ui.ChapterListUtils
import app.ui.StickyHeaderDecoration
import app.viewmodel.LibraryViewModel
import com.google.android.material.tabs.TabLayout
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.ads.model.ChapterListingRvStreaks
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.mobile.adapters.ShowDetailFeedAdapter
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.BookDetailPagerAdapter
import com.prinelix.novel.app.mobile.adapters.BookEpisodeAdapter
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.PlayerFeedResponseWrapper
import com.prinelix.novel.model.ThresholdCoin
import com.prinelix.novel.model.TopSourceModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * A book's page: its cover, title, author, reads and rating, its chapters (a page at a time, more
 * as the list scrolls) with their lock state, and the ways to read on: a chapter opens the reader,
 * a locked one offers coins (the feed's wallet unlock sheet), a rewarded video (the reward data
 * the feed hands to rewardUnlockView), the rewarded-video streak before the first locked chapter and
 * the daily unlock; the book's reviews, its rating and report screens, its library mark, sharing and
 * its author's follow.
 */
class BookDetailFragment : Fragment() {

    /**
     * Receives a position in the chapter list's items, which may include rows that are not
     * chapters.
     */
    interface OnLastReadChapterUpdateListener {
        fun onLastReadChapterUpdated(index: Int)
    }

    private var binding: BookDetailScreenBinding? = null
    private lateinit var libraryViewModel: LibraryViewModel
    private lateinit var exploreViewModel: ExploreViewModel
    private lateinit var streakViewModel: RvStreakViewModel
    /**
     * This is the RecyclerView built by the latest showChapters; setupPagerAt scrolls it.
     */
    private var chapterList: RecyclerView? = null
    /**
     * showBook sets this from the fetched book. Until then, the click handlers and the listing
     * observer do nothing.
     */
    private var bookModel: BookModel? = null

    /** The chapter list's adapter; the feed gives it the rewarded-video unlock it may show. */
    @JvmField
    var rewardUnlockView: BookEpisodeAdapter? = null

    /**
     * Read from the arguments in onCreateView. A null id stops refreshContent, openReader and
     * observeLastReadChapter early.
     */
    var bookId: String? = null

    /**
     * requireActivity throws IllegalStateException while the fragment is not attached to an
     * activity.
     */
    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bookId = arguments?.getString(BOOK_ID)
        // The view models are scoped to the activity, so they are shared with other screens of
        // that activity and outlive this fragment.
        libraryViewModel = ViewModelProvider(requireActivity())[LibraryViewModel::class.java]
        exploreViewModel = ViewModelProvider(requireActivity())[ExploreViewModel::class.java]
        // The feed's own streak model: it follows the streak's videos and rewards.
        streakViewModel = ViewModelProvider(requireActivity())[RvStreakViewModel::class.java]
        return BookDetailScreenBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.backButton.setOnClickListener { hostActivity.onBackPressed() }
        b.playNowRef.setOnClickListener { openReader() }
        // The coin bar opens no sheet itself: it posts OpenRechargeSheetEvent with the book id for
        // an event subscriber to handle.
        b.includedToolbar.root.setOnClickListener { EventBus.getDefault().post(OpenRechargeSheetEvent(bookId)) }
        b.timerLayout.setOnClickListener { EventBus.getDefault().post(PlaybackToggleEvent(true)) }
        // Both the container and its icon toggle the library mark, whose state is read from the
        // icon's tag.
        b.actionContainer.setOnClickListener { toggleLibrary() }
        b.subscribedImage.setOnClickListener { toggleLibrary() }
        b.followUnfollowBtn.setOnClickListener { toggleFollow() }
        // Nothing is posted until the book and its author are known.
        b.userInfoContainer.setOnClickListener { bookModel?.authorInfo?.let { EventBus.getDefault().post(LabelledValueDetails(it.uid, false, "book_details")) } }
        // A book with no Telegram group (whose sheet's join would open no link) is shared with its link instead.
        b.shareOption.setOnClickListener { bookModel?.let { if (it.telegramDetails == null) EventBus.getDefault().post(OpenUniversalShareSheetEvent(null, null, "book_details", it))
            else ShareNovelSheet.Args(it.telegramDetails, it.bookId, it.imageUrl).show(childFragmentManager) } }
        b.fullRatingOpener.setOnClickListener { open(RatingFragment.newInstance(bookId.orEmpty(), bookModel, null)) }
        b.reportShow.setOnClickListener {
            val book = bookModel ?: return@setOnClickListener
            open(NovelReportFragment.newInstance(book.bookTitle.orEmpty(), book.imageUrl.orEmpty(), book.bookId.orEmpty(), "")
                .apply { setContainer(R.id.container) })
        }
        // The library mark starts from whether any section comes back for the book; a null or
        // empty result shows it as not in the library.
        exploreViewModel.getSectionsByBook(bookId, 3).observe(viewLifecycleOwner) { showLibraryState(!it.isNullOrEmpty()) }
        // Each new streak listing rebuilds the chapters around the current book. A listing that
        // arrives before the book is fetched finds bookModel null and is dropped.
        streakViewModel.chapterListing.observe(viewLifecycleOwner) { listing -> bookModel?.let { showChapters(it, listing) } }
        // Only a tap on the tab that is already selected opens the range picker; switching tabs
        // does nothing here.
        b.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) = openEpisodeRanges()
        })
        // Loading starts only after every click and observer is wired.
        refreshContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // chapterList is cleared along with the binding, so setupPagerAt cannot scroll a list that
        // belonged to a destroyed view.
        binding = null
        chapterList = null
    }

    /** Loads the book again, with its first page of chapters. */
    fun refreshContent() {
        val id = bookId ?: return
        // lifecycleScope follows the fragment, not its view, so the result can arrive after
        // onDestroyView; showBook then finds binding null and returns.
        lifecycleScope.launch {
            // No response, no body or no results all become null. That shows the generic error
            // toast and keeps the previous content.
            val book = libraryViewModel.fetchBookAsync(id)?.body()?.results
            if (book == null) {
                CommonLib.showToast(getString(com.prinelix.novel.R.string.something_went_wrong))
                return@launch
            }
            showBook(book)
        }
    }

    private fun showBook(book: BookModel) {
        val b = binding ?: return
        // bookModel is replaced before any view is filled, so the handlers and the listing
        // observer see this book.
        bookModel = book
        // A disabled book (isDisabled 1) gets the blocked sheet on top, but the page beneath is
        // still filled.
        if (book.isDisabled == 1) {
            BlockedContentSheet.show(childFragmentManager).setListener(BackPressListener(this))
        }
        ImageLoader.loadSized(context, b.showImage, book.imageUrl, 0, 0)
        b.showName.text = book.bookTitle
        b.showToolbarTitle.text = book.bookTitle
        b.showDescriptionText.text = book.description
        // Missing stats show 0 reads and an empty average rating.
        b.reads.text = CommonLib.formatCount(book.bookStats?.getTotalPlays() ?: 0L)
        b.averageRating.text = book.bookStats?.getAverageRating()?.toString()
        b.numberOfReviews.text = CommonLib.formatCount(book.bookStats?.getRatingCount())
        b.numberOfReviews.setOnClickListener(BookClickListener(book))
        b.userName.text = book.authorInfo?.fullName
        ImageLoader.loadSized(context, b.userImage, book.authorInfo?.imageUrl, 0, 0)
        // The daily unlock shows only while the book has chapters to unlock for free today.
        b.timerLayout.visibility = if (book.isDailyUnlockedEpisodesAvailable == true) View.VISIBLE else View.GONE
        b.timerTxt.text = book.dailyUnlockedChaptersLabel
        // Only the chapters already loaded are searched. A book whose first locked chapter is on a
        // later page therefore shows no coin bar.
        val locked = book.chapters.firstOrNull { it.isLocked == true }
        // The coin unlock shows while a chapter is locked; the feed learns the book and the chapter
        // to unlock, for the coin sheet's book and the rewarded video's chapter.
        b.includedToolbar.root.visibility = if (locked != null) View.VISIBLE else View.GONE
        b.includedToolbar.tvCoins.text = locked?.coinsToUnlock
        b.includedToolbar.tvOfferText.text = locked?.lockMessage
        (activity as? FeedActivity)?.handleDeeplink(book, locked)
        // The label comes from the fetched author; toggleFollow changes it later without fetching
        // again.
        b.followUnfollowBtn.text = if (book.authorInfo?.isFollowed == true) "Following" else "Follow"
        // This first build has no streak; the streak observer rebuilds the list once a listing
        // arrives.
        showChapters(book)
        // The streak's offer, once the server gives it, stands before the first locked chapter.
        streakViewModel.bindBook(book.bookId.orEmpty(), null)
        streakViewModel.loadPreviewStreak(book.bookTitle, book.bookId, null, "book_details", locked?.naturalSequenceNumber)
        // This runs after showChapters, so rewardUnlockView already holds this book's items when
        // the sequence number is matched.
        observeLastReadChapter(null)
    }

    /**
     * nextUrl defaults to the book's own, so a plain rebuild keeps paging from the loaded page;
     * openEpisodeRanges passes its range page's url instead.
     */
    private fun showChapters(book: BookModel, streak: ChapterListingRvStreaks? = null, nextUrl: String? = book.nextUrl) {
        val b = binding ?: return
        // With no listing, empty episode and video lists and a null index are passed.
        val items = ArrayList<ListItem>(ChapterListUtils.insertCtvRvStreak(book.chapters, streak?.episodes.orEmpty(),
            streak?.videos.orEmpty(), streak?.lastUnlockChapterIndex, null))
        val tracker = RadioLyApplication.getInstance().fireBaseEventUseCase
        val adapter = BookEpisodeAdapter(requireContext(), items, book, arguments?.getString(MODULE_NAME), arguments?.getString(MODULE_ID),
            arguments?.getString(SCREEN_NAME), arguments?.getString(ALGO_NAME), tracker, "book_details", arguments?.getString(EXTRA_MESSAGE),
            book.sourceModuleDetails, ::openRvStreak)
        // The ad data that the feed gave the list before carries over to the new one.
        adapter.setRewardAdData(rewardUnlockView?.rewardAdData)
        rewardUnlockView = adapter
        val pager = BookDetailPagerAdapter(libraryViewModel, requireActivity(), bookId, book.pageSize)
        // The unchecked cast copies nothing, so the pager and the adapter share this one list
        // object.
        @Suppress("UNCHECKED_CAST")
        pager.chapterList = items as ArrayList<Any?>
        pager.episodeAdapter = adapter
        pager.nextUrl = nextUrl
        // A new RecyclerView is built on every call and replaces the old one in the ViewPager, so
        // the scroll position starts over after each rebuild.
        val list = RecyclerView(requireContext())
        list.layoutManager = BookDetailPagerAdapter.SafeLinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addItemDecoration(StickyHeaderDecoration(adapter))
        list.addOnScrollListener(pager.PaginationScrollListener())
        list.addOnItemTouchListener(pager.TouchInterceptor())
        chapterList = list
        val reviews = RecyclerView(requireContext())
        reviews.layoutManager = LinearLayoutManager(requireContext())
        showReviews(book, reviews)
        // Tab titles come from the pairs: for 42 chapters the first tab reads "42 Chapters" and
        // the second "Reviews".
        b.viewpager.adapter = ChaptersPage(listOf("${book.chapterCount} Chapters" to list, "Reviews" to reviews))
        b.tabs.setupWithViewPager(b.viewpager)
    }

    /** The book's feed (its reviews), from the server's show feed of the book. */
    private fun showReviews(book: BookModel, list: RecyclerView) {
        val author = book.authorInfo?.uid
        // If the result is not a Response with a PlayerFeedResponseWrapper body, feed is null and
        // the adapter gets a null list.
        libraryViewModel.fetchTopicShows(book.bookId.orEmpty(), author, author, "", null, 0, 0, "book").observe(viewLifecycleOwner) { result ->
            val feed = (result as? retrofit2.Response<*>)?.body() as? PlayerFeedResponseWrapper
            // The trailing lambda reloads the reviews into the same list by calling showReviews
            // again.
            list.adapter = ShowDetailFeedAdapter(requireContext(), exploreViewModel, ViewModelProvider(requireActivity())[SearchViewModel::class.java],
                RadioLyApplication.getInstance().fireBaseEventUseCase, feed?.result?.toMutableList(), book, null) { showReviews(book, list) }
        }
    }

    /** The book's pages of content: its chapter list and its reviews. */
    private class ChaptersPage(private val pages: List<Pair<String, View>>) : PagerAdapter() {
        override fun getCount() = pages.size

        /**
         * Each page's object is its own view, so a view matches its page by identity.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun getPageTitle(position: Int) = pages[position].first

        /**
         * A view can be added only while it has no parent, and destroyItem removes it, so a later
         * instantiate can add it back.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].second.also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }

    private fun open(screen: Fragment) {
        // replace swaps in the screen, and addToBackStack lets back return to this page.
        hostActivity.supportFragmentManager.beginTransaction().replace(R.id.container, screen).addToBackStack(null).commit()
    }

    /** Adds the book to the library (action 3) or takes it out (7); the mark changes at once. */
    private fun toggleLibrary() {
        val book = bookModel ?: return
        // Anything but "Subscribed" in the tag means this tap adds the book.
        val add = binding?.subscribedImage?.tag != "Subscribed"
        // Vibrates only when the book is being added.
        if (add) CommonLib.vibrate(activity)
        exploreViewModel.postShowSubscribeUnSubscribeAction(book, if (add) 3 else 7, "book_details", "", "", "")
        RadioLyApplication.getInstance().shouldRefreshLibrary = true
        showLibraryState(add)
    }

    private fun showLibraryState(inLibrary: Boolean) {
        val b = binding ?: return
        // The tag is the state toggleLibrary reads, so it changes together with the icon.
        b.subscribedImage.tag = if (inLibrary) "Subscribed" else "Subscribe"
        b.subscribedImage.setImageResource(if (inLibrary) R.drawable.ic_added_to_library_grey else R.drawable.ic_add_to_library_white)
    }

    /** Follows the book's author (action 3) or unfollows them (7). */
    private fun toggleFollow() {
        val author = bookModel?.authorInfo ?: return
        // The flag on the author object is flipped first, so both the action code and the label
        // follow the new state.
        author.isFollowed = !author.isFollowed
        exploreViewModel.postAuthorAction(author, "user", if (author.isFollowed) 3 else 7)
        RadioLyApplication.getInstance().followStateChanged = true
        binding?.followUnfollowBtn?.text = if (author.isFollowed) "Following" else "Follow"
    }

    /**
     * The streak's call to action opens the unlock sheet with the book's unlock options and the
     * server's offer of videos (contextual_rv), whose choice starts the streak.
     */
    private fun openRvStreak() {
        val book = bookModel ?: return
        // Uses the same first-locked-chapter rule as showBook; 0 is sent as the sequence number
        // when no loaded chapter is locked.
        val locked = book.chapters.firstOrNull { it.isLocked == true }
        // A result that is not a ThresholdCoin list opens no sheet.
        RadioLyApplication.getInstance().walletUseCase.getCoinThresholds(book.bookId.orEmpty()).observe(viewLifecycleOwner) { response ->
            @Suppress("UNCHECKED_CAST")
            val values = response?.getResult() as? List<ThresholdCoin> ?: return@observe
            // The listener is created before the sheet so it can hold the sheet that show returns
            // and dismiss it later.
            val listener = StreakSheetListener()
            // The ad data is read when the result arrives, so it is whatever was last set on the
            // current adapter.
            listener.sheet = WalletUnlockSheetRevamp.Companion.Args(book.bookId.orEmpty(), "book_details", "", 1,
                locked?.naturalSequenceNumber ?: 0, ArrayList(values), response.contextualRv, locked?.chapterId, "chapter", false,
                1000L, false, rewardUnlockView?.rewardAdData, null, book.isDailyUnlockedEpisodesAvailable, response.faqInfo, "book_details", false,
                book.imageUrl, isFromContextualRv = true, paywallScreenName = "ch_listing_page").show(childFragmentManager, listener)
        }
    }

    /** The streak's unlock sheet: coins bought from it open the recharge, an unlock refreshes the book. */
    private inner class StreakSheetListener : DialogListener {
        var sheet: WalletUnlockSheetRevamp? = null
        /**
         * The action's arguments are ignored: any action posts the recharge event and then closes
         * the sheet.
         */
        override fun onAction(source: Int, seriesId: String?, position: Int, source2: String?, containerName: String?, tabIndex: String?) {
            EventBus.getDefault().post(OpenRechargeSheetEvent(bookId))
            onClose()
        }
        override fun onCancel() {}
        /**
         * A selection reloads the whole book, which rebuilds the chapter list with the new lock
         * states.
         */
        override fun onSelect(source: Int, position: Int?, source2: Int?) = refreshContent()
        /**
         * If the sheet reference is still null, closing does nothing.
         */
        override fun onClose() { sheet?.dismiss() }
        override fun onFaq(source: BaseResponse.FaqInfo?) {}
        override fun onExitRecommendation(source: ExitRecommendationData?) {}
        override fun onDismiss() {}
    }

    /** Reads on from where the reader stopped: the reader finds the place in Room. */
    private fun openReader() {
        val id = bookId ?: return
        // The event carries bookModel, which is null until the book loads, and the tracking fields
        // from the arguments.
        EventBus.getDefault().post(OpenBookEvent(id, 0, "", bookModel, source = "book_details",
            moduleName = arguments?.getString(MODULE_NAME), moduleId = arguments?.getString(MODULE_ID),
            screenName = arguments?.getString(SCREEN_NAME), algoName = arguments?.getString(ALGO_NAME)))
    }

    /** Jumps the list to a block of twenty chapters, the server's page of them. */
    private fun openEpisodeRanges() {
        val book = bookModel ?: return
        // The picker offers ranges from 0 up to the book's chapter count.
        val sheet = EpisodeRangeSheet.newInstance(0, book.chapterCount)
        sheet.setListener { range ->
            sheet.dismiss()
            // The page number is the range start divided by twenty, plus one: a range starting at
            // 40 asks for page 3, and one starting at 0 for page 1.
            libraryViewModel.fetchUrlContent("content_api/novel.chapters/?book_id=$bookId&page_no=${range.start / 20 + 1}")
                .observe(viewLifecycleOwner) { result ->
                    val page = result as com.prinelix.novel.model.ChapterModelWrapper? ?: return@observe
                    // The loaded page replaces the book's chapters, so the rebuilt list shows only
                    // the chosen block.
                    book.chapters = page.listOfChapters.orEmpty()
                    // Scrolling on from the block loads the page after it.
                    showChapters(book, nextUrl = page.nextUrl)
                }
        }
        sheet.show(childFragmentManager, "episode_range")
    }

    /** Finds the chapter read last (Room's reader_book) in the list and scrolls to it. */
    fun observeLastReadChapter(listener: OnLastReadChapterUpdateListener?) {
        val id = bookId ?: return
        // The stored sequence number is matched against the current adapter's items, so the match
        // uses whichever list the latest showChapters built.
        RadioLyApplication.getInstance().genericUseCase.getLatestSeqNo(id).observe(viewLifecycleOwner) { seqNo ->
            val items = rewardUnlockView?.chapterList ?: return@observe
            // Only chapter rows are compared. A sequence number that is not in the loaded page
            // gives -1, and no callback runs.
            val index = items.indexOfFirst { (it as? ListItem.ChapterItem)?.chapterModel?.naturalSequenceNumber == seqNo }
            if (index >= 0) (listener ?: IndexCallback(this)).onLastReadChapterUpdated(index)
        }
    }

    /**
     * The index is an adapter position that already counts non-chapter rows, so it is passed to
     * scrollToPosition unchanged.
     */
    fun setupPagerAt(index: Int) {
        chapterList?.scrollToPosition(index)
    }

    companion object {
        private const val BOOK_ID = "book_id"
        private const val MODULE_NAME = "module_name"
        private const val MODULE_ID = "module_id"
        private const val SCREEN_NAME = "screen_name"
        private const val EXTRA_MESSAGE = "extra_message"
        private const val ALGO_NAME = "algo_name"

        /**
         * Passes false for both flags and null for both models.
         */
        @JvmStatic
        fun createFragment(
            bookId: String?, moduleName: String?, moduleId: String?, modulePosition: String?, screenName: String?,
            extraMessage: String?, algoName: String?, entityPosition: String?
        ) = newInstance(bookId, moduleName, moduleId, modulePosition, screenName, extraMessage, algoName, entityPosition, false, false, null, null)

        @JvmStatic
        fun newInstance(
            bookId: String?, moduleName: String?, moduleId: String?, modulePosition: String?, screenName: String?,
            extraMessage: String?, algoName: String?, entityPosition: String?, isFromBookPublish: Boolean,
            isFromFlutter: Boolean, topSourceModel: TopSourceModel?, sourceModuleDetails: BookModel.SourceModuleDetails?
        ) = BookDetailFragment().apply {
            // These keys are read back by onCreateView and by the click handlers through
            // arguments.
            arguments = Bundle().apply {
                putString(BOOK_ID, bookId)
                putString(MODULE_NAME, moduleName)
                putString(MODULE_ID, moduleId)
                putString(SCREEN_NAME, screenName)
                putString(EXTRA_MESSAGE, extraMessage)
                putString(ALGO_NAME, algoName)
            }
        }
    }
}
