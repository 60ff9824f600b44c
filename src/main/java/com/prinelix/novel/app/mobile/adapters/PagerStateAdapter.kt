/*
 * Keeps the page count and selected index in a companion object, so every subclass instance shares
 * the same values.
 */
package com.prinelix.novel.app.mobile.adapters

import androidx.viewpager.widget.PagerAdapter

abstract class PagerStateAdapter: PagerAdapter() {

    companion object {
        private var pageCount: Int = 0

        private var selectedIndex = 0

        fun setSelectedIndex(position: Int) {
            selectedIndex = position
        }

        fun setPageCount(count: Int) {
            pageCount = count
        }
    }
}
