/*
 * Moves the book detail fragment's pager to the index reported for the last-read chapter.
 */
package com.prinelix.novel.app.mobile.ui

class IndexCallback(private val fragment: BookDetailFragment) : BookDetailFragment.OnLastReadChapterUpdateListener {
    override fun onLastReadChapterUpdated(index: Int) {
        fragment.setupPagerAt(index)
    }
}
