/*
 * Keeps a last index and a last position in companion fields shared by all subclasses; only
 * setters for them exist here.
 */
package com.prinelix.novel.app.mobile.adapters

import androidx.viewpager.widget.PagerAdapter

abstract class PagerStateBase : PagerAdapter() {

    companion object{
        private var lastIndex = 0
        private var lastPosition = -1

        fun setLastIndex(index : Int) {
            lastIndex = index
        }

        fun setLastPosition(pos : Int) {
            lastPosition = pos
        }
    }

}
