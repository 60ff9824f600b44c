/*
 * Calls loadMoreItems once a list laid out by a LinearLayoutManager has scrolled to show its last
 * item, unless the subclass reports that it is loading or on the last page.
 */
package com.prinelix.novel.app.mobile.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = recyclerView.layoutManager!!.childCount
        val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
        val pastVisibleItems =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) {
            // Example: 10 items visible from position 40 of 50 gives 50 ≥ 50, so it loads; a first
            // position of -1, as in an empty list, never triggers.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount &&
                pastVisibleItems >= 0
            ) {
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
