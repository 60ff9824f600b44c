/*
 * Keeps the paging state of a book's episode list and loads earlier or later pages as the user
 * scrolls it. PaginationScrollListener reads the scroll position and calls onLoadMore or
 * onLoadPrev. Those fetch through libraryViewModel.fetchUrlContent, observed with the context as
 * LifecycleOwner, run the new chapters through ChapterListUtils.insertCtvRvStreak, splice them
 * into chapterList and notify episodeAdapter. The listener and the loaders share isLoading,
 * nextUrl, prevUrl and chapterList, and paging does nothing until chapterList is set.
 * TouchInterceptor posts a ReaderScreenEvent when a press lands on the sticky header.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.model.ChapterModelWrapper
import com.prinelix.novel.model.ChapterModelWrapper.LastUnlockedChapterDetails
import app.events.ReaderScreenEvent
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import org.greenrobot.eventbus.EventBus
import app.share.isNull
import app.ui.ChapterListUtils
import app.ui.StickyHeaderDecoration
import app.util.unboxInt
import app.viewmodel.LibraryViewModel

/**
 * Manages RecyclerView state, data binding, and event observation for the
 * book detail / episode-list screen.
 */
class BookDetailPagerAdapter(
    val libraryViewModel : LibraryViewModel,
    val context : Context,
    val bookId : String?,
    private val fragmentCount : Int
){

    // State

    var nextUrl: String? = null
    var prevUrl: String? = null
    /**
     * Rows shown by episodeAdapter: chapters plus whatever insertCtvRvStreak adds. While this is
     * null, onScrolled returns at once, and onChaptersUpdated dereferences it with !!, so it must
     * be set before any page arrives.
     */
    var chapterList: ArrayList<Any?>? = null
    private var lastUnlockedChapterDetails: LastUnlockedChapterDetails? = null
    var episodeAdapter: BookEpisodeAdapter? = null
    /**
     * Guards against overlapping fetches: it is set before a request starts and cleared on every
     * observer path, so a second scroll event cannot start a duplicate load.
     */
    private var isLoading = false

    // Referrer tracking
    private var referrerSection: String = ""
    /**
     * This value and the two referrer strings are passed unchanged to insertCtvRvStreak for each
     * page, prepended or appended.
     */
    private var openRvStreak: Int? = null
    private var referrerName: String = ""

    /**
     * Runs after each page is merged and does nothing while no adapter is attached.
     */
    private fun onChaptersUpdated() {
        val adapter = episodeAdapter ?: return
        // The header shows only when there are fewer rows than fragmentCount and no next page.
        // With fragmentCount 10 and 6 rows it shows when nextUrl is null or empty, and it stays
        // hidden when nextUrl has any text.
        adapter.setHeaderVisible(
            chapterList!!.size < fragmentCount &&
                    (nextUrl == null || nextUrl!!.isEmpty())
        )
    }

    // Inner classes

    inner class TouchInterceptor : RecyclerView.OnItemTouchListener {
        /**
         * Set by a move and cleared by an up, but only for touches inside the header, so a press
         * that follows a drag over the header is not claimed.
         */
        private var isDown = false

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            val decoration = findStickyHeaderDecoration(rv) ?: return false

            if (decoration.isTouchOnHeader(event)) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (!isDown) {
                            EventBus.getDefault().post(
                                ReaderScreenEvent(bookId, "book_details", "earn_free_coins_cta", "chapter_sticky")
                            )
                            // Returning true claims the gesture for this listener, so the list
                            // does not also react to the press.
                            return true
                        }
                    }
                    MotionEvent.ACTION_UP -> isDown = false
                    MotionEvent.ACTION_MOVE -> isDown = true
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            // No-op
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // No-op
        }

        /**
         * Takes the first StickyHeaderDecoration attached to the list. With none attached,
         * onInterceptTouchEvent never intercepts.
         */
        private fun findStickyHeaderDecoration(rv: RecyclerView): StickyHeaderDecoration? {
            for (i in 0 until rv.itemDecorationCount) {
                val decoration = rv.getItemDecorationAt(i)
                if (decoration is StickyHeaderDecoration) return decoration
            }
            return null
        }
    }

    inner class PaginationScrollListener : RecyclerView.OnScrollListener() {
        private var hasAddedExtraItems = false
        private var addedExtraItemCount = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (chapterList == null || isLoading) return

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val visibleCount = layoutManager.childCount
            val totalCount = layoutManager.itemCount
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Integer division, so a list 1600 px tall with a cached row height of 200 gives 8
            // rows per screen.
            val itemsPerScreen = recyclerView.height / BookEpisodeAdapter.getCachedHeight()

            when {
                // SCROLLING DOWN - Load next page
                dy > 0 -> {
                    // Prefetches before the end is reached. With lastVisible 40 and 10 rows
                    // visible, 40 + 10 + 5 = 55, so a total of 55 or fewer rows triggers a load.
                    if (lastVisible + visibleCount + 5 >= totalCount) {
                        if (!onLoadMore(totalCount)) return
                    }
                }
                // SCROLLING UP - Load previous page
                dy < 0 -> {
                    if (prevUrl == null) return
                    if (isLoading) return

                    val firstVisible =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Loads the previous page once the first visible row is position 0, 1 or 2.
                    if (firstVisible <= 2) {
                        if (!onLoadPrev(recyclerView, visibleCount, itemsPerScreen)) return
                    }
                }
            }

            // Because dy must be 0, this holds only for scroll callbacks with no vertical
            // movement, such as the one RecyclerView sends after a layout pass.
            val showHeader =
                totalCount < itemsPerScreen && nextUrl.isNull() && dy == 0
            episodeAdapter?.setHeaderVisible(showHeader)

            if (showHeader) {
                try {
                    hasAddedExtraItems = true
                    // Padding fills out a short screen. With 8 rows per screen and 3 visible it is
                    // 8 - 3 + 4 = 9. The count is remembered so onLoadPrev can remove the same
                    // number of rows.
                    addedExtraItemCount = itemsPerScreen - visibleCount + 4
                    episodeAdapter?.setExtraItemCount(addedExtraItemCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /** Starts loading the next page; returns false when there is no next page. */
        private fun onLoadMore(totalCount: Int): Boolean {
            isLoading = true
            EventBus.getDefault().post(ShowMessageEvent())

            if (nextUrl == null) {
                isLoading = false
                EventBus.getDefault().post(ScreenOpenedEvent())
                return false
            }

            // The cast fails unless the context is a LifecycleOwner. The result arrives later, so
            // this method returns true before any rows are added.
            libraryViewModel.fetchUrlContent(nextUrl!!).observe(context as LifecycleOwner) { result ->
                val wrapper = result as ChapterModelWrapper?
                if (wrapper == null) {
                    isLoading = false
                    return@observe
                }

                lastUnlockedChapterDetails = wrapper.lastUnlockedChapterDetails

                if (wrapper.listOfChapters.isNullOrEmpty()) {
                    nextUrl = null
                }
                nextUrl = wrapper.nextUrl

                isLoading = false

                wrapper.listOfChapters?.let { newChapters ->
                    chapterList?.let { list ->
                        val inserted = ChapterListUtils.insertCtvRvStreak(
                            newChapters, referrerName,
                            referrerSection, openRvStreak,
                            lastUnlockedChapterDetails
                        )
                        // If the list held 20 rows and 10 are inserted, positions 20 to 29 are
                        // reported as new.
                        val insertStart = list.size
                        list.addAll(inserted)
                        // The inserted range starts at the end of the chapter list as it was
                        // before these rows were added.
                        episodeAdapter?.notifyItemRangeInserted(
                            insertStart, inserted.size
                        )
                    }
                }

                EventBus.getDefault().post(ScreenOpenedEvent())
                onChaptersUpdated()
            }
            return true
        }

        /** Starts loading the previous page; returns false when there is no previous page. */
        private fun onLoadPrev(recyclerView: RecyclerView, visibleCount: Int, itemsPerPage: Int): Boolean {
            isLoading = true
            EventBus.getDefault().post(ShowMessageEvent())
            // Layout is frozen while rows are prepended at position 0. Every exit path below
            // unfreezes it, including the ones with no data.
            recyclerView.suppressLayout(true)

            if (prevUrl == null) {
                isLoading = false
                recyclerView.suppressLayout(false)
                EventBus.getDefault().post(ScreenOpenedEvent())
                return false
            }

            libraryViewModel.fetchUrlContent(prevUrl!!).observe(context as LifecycleOwner) { result ->
                val wrapper = result as ChapterModelWrapper?
                if (wrapper == null) {
                    isLoading = false
                    recyclerView.suppressLayout(false)
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    return@observe
                }

                // An empty page ends backward paging by clearing prevUrl, so onScrolled stops
                // asking for earlier pages.
                if (wrapper.listOfChapters.isNullOrEmpty()) {
                    isLoading = false
                    prevUrl = null
                    recyclerView.suppressLayout(false)
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    return@observe
                }

                lastUnlockedChapterDetails = wrapper.lastUnlockedChapterDetails
                prevUrl = wrapper.prevUrl
                isLoading = false

                // Padding has to be dropped before prepending, or the extra rows would stay below
                // the new chapters.
                episodeAdapter?.setExtraItemCount(0)

                chapterList?.let { list ->
                    if (hasAddedExtraItems) {
                        // Padding rows are removed before prepending. The count is the padding
                        // last added on the header path.
                        episodeAdapter?.notifyItemRangeRemoved(
                            list.size,
                            addedExtraItemCount
                        )
                        hasAddedExtraItems = false
                    }

                    val newChapters = ChapterListUtils.insertCtvRvStreak(
                        wrapper.listOfChapters,
                        referrerName,
                        referrerSection,
                        openRvStreak,
                        lastUnlockedChapterDetails
                    )
                    // New rows go in at index 0, and the matching insert from position 0 shifts
                    // existing rows down without rebinding them.
                    chapterList?.addAll(0, newChapters)
                    episodeAdapter?.notifyItemRangeInserted(0, newChapters.size)
                }

                recyclerView.suppressLayout(false)
                EventBus.getDefault().post(ScreenOpenedEvent())
                onChaptersUpdated()
            }
            return true
        }
    }

    /**
     * Told of the book's comments when its reviews section binds them.
     */
    interface BookDetailCommentsCallback {
        /**
         * Receives the loaded comments so the implementer can react once the reviews section has
         * them.
         */
        fun onCommentsLoaded(comments: CommentModelWrapper)
    }

    /**
     * A vertical, non-reversed list manager. An IndexOutOfBoundsException thrown while laying out
     * children is swallowed, so that layout pass is dropped instead of crashing the screen.
     */
    class SafeLinearLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                // ignore
            }
        }
    }
}
