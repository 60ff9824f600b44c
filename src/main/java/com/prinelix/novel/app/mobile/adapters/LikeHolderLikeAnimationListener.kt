/*
 * Finishes the like animation on a feed like row. When the Animator ends, followersPlays and the
 * animation view are hidden, the liked icon is shown, and the adapter is asked to rebind that row.
 */
package com.prinelix.novel.app.mobile.adapters

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener that runs when the like animation ends. The holder must be a
 * FeedAdapter.LikeViewHolder, or the cast in onAnimationEnd throws ClassCastException.
 */
class LikeHolderLikeAnimationListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: FeedAdapter,
    private val position: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    /**
     * The views are switched first, so the liked look appears at once, before the rebind draws the
     * row from its model.
     */
    override fun onAnimationEnd(animation: Animator) {
        (holder as FeedAdapter.LikeViewHolder).followersPlays.visibility = View.GONE
        holder.likedIcon.visibility = View.VISIBLE
        holder.likeAnimation.visibility = View.GONE
        // Rebinds the row at the captured position so it redraws from the model. The position is
        // fixed when the listener is built.
        adapter.notifyItemChanged(position)
    }
    /**
     * Animator also calls onAnimationEnd after a cancel, so a cancelled animation still leaves the
     * row liked.
     */
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
