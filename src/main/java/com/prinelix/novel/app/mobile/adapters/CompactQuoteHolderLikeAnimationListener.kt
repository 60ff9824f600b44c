package com.prinelix.novel.app.mobile.adapters

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener that runs when the comment-like animation ends. The holder must be a
 * FeedAdapter.CompactQuoteViewHolder, or the cast throws ClassCastException.
 */
class CompactQuoteHolderLikeAnimationListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: FeedAdapter,
    private val position: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) {
        (holder as FeedAdapter.CompactQuoteViewHolder).commentDisliked.visibility = View.GONE
        holder.commentLiked.visibility = View.VISIBLE
        holder.commentLikeAnim.visibility = View.GONE
        // Rebinds the row at the position captured when the listener was built, so the model is
        // redrawn.
        adapter.notifyItemChanged(position)
    }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
