/*
 * Gives a RecyclerView adapter optional visibility tracking of its item views. Once
 * initImpressionTracking has created the tracker and the view list, each item view is added to
 * both when it attaches to the window and removed from both when it detaches.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.share.VisibilityTracker

abstract class BasePostAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var impressionTracker: VisibilityTracker? = null
        private set
    var attachedViews: ArrayList<View>? = null
        private set

    /**
     * Does nothing before initImpressionTracking has run.
     */
    fun stopImpressionTracking() {
        if (impressionTracker != null) {
            impressionTracker?.scheduleCheck()
        }
    }

    /**
     * Until this runs, the attach and detach hooks skip all tracking. Calling it again replaces
     * the tracker and starts a new empty list.
     */
    fun initImpressionTracking() {
        impressionTracker = VisibilityTracker(1000, false)
        attachedViews = ArrayList(0)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (impressionTracker != null) {
            attachedViews?.add(holder.itemView)
            impressionTracker!!.track(holder.itemView)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (impressionTracker != null) {
            attachedViews?.remove(holder.itemView)
            impressionTracker!!.untrack(holder.itemView)
        }
    }
}
