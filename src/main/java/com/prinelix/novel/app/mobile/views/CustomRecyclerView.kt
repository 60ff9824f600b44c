/*
 * Saves its first visible item position whenever the system saves its state, and hands that number
 * to a static store picked by the view's String tag; the returned Parcelable is the unchanged
 * RecyclerView state.
 */
package com.prinelix.novel.app.mobile.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.app.mobile.adapters.PagerStateAdapter
import com.prinelix.novel.app.mobile.adapters.PagerStateBase

class CustomRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Keeps the value from the last save when the layout manager is not a LinearLayoutManager; -1
     * when no item is visible.
     */
    var mScrollPosition: Int = 0

    override fun onSaveInstanceState(): Parcelable? {
        val stateParcelable = super.onSaveInstanceState()

        when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> {
                mScrollPosition = layoutManager.findFirstVisibleItemPosition()
            }
        }
        // A non-String tag or any other string stores nothing.
        when (val tagStr = tag) {
            is String -> {

                when {
                    tagStr.equals("trending_tag") -> {
                        PagerStateBase.setLastPosition(mScrollPosition)
                    }
                    tagStr.equals("latest_list") -> {
                        PagerStateBase.setLastIndex(mScrollPosition)
                    }
                    tagStr.equals("subscription_tag") -> {
                        PagerStateAdapter.setPageCount(mScrollPosition)
                    }
                    tagStr.equals("recomended_tag") -> {
                        PagerStateAdapter.setSelectedIndex(mScrollPosition)
                    }
                }
            }
        }

        return stateParcelable
    }
}
