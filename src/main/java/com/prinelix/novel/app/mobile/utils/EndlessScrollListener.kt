/*
 * Asks a subclass for the next page once scrolling nears the list's end. onScrolled reads the
 * visible window, checkIfLoadMore decides, then onScrollChanged is forwarded; the loading flag,
 * last item count and page counter persist between calls until resetState.
 */
package com.prinelix.novel.app.mobile.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener() : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var startingPage = 0
    private var currentPage = 0
    private var logTag = "EndlessScrollRecyclListener"
    private var loading = true
    private val visibleThreshold = 4

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
    abstract fun onScrollChanged(view: RecyclerView, dx: Int, dy: Int)

    /**
     * Example from a fresh state: 20 items arrive, so loading clears and currentPage becomes 1;
     * with 6 visible, reaching first position 10 gives 20 - 6 <= 10 + 4, so onLoadMore(2, 20) runs
     * and loading stays true until the count exceeds 20.
     */
    fun checkIfLoadMore(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPage
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
            currentPage++
        }
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            loading = true
            onLoadMore(currentPage + 1, totalItemCount)
        }
    }

    fun resetState() {
        this.previousTotalItemCount = 0
        this.loading = true
        this.firstVisibleItem = 0
        this.visibleItemCount = 0
        this.totalItemCount = 0
        this.currentPage = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other type
        // fails the cast and a missing one fails at !!.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager!!.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        checkIfLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)
        onScrollChanged(recyclerView, dx, dy)
    }
}
