/*
 * Feeds a show detail screen whose rows are a book reviews widget, a loading footer, or an
 * empty-state placeholder with a retry button. getItemViewType returns 30 for the placeholder, 0
 * for the loader and 13 for reviews. onCreateViewHolder turns any other code into a loader row.
 * Binding a reviews row hands the item to BookReviewsView with both view models, the book and the
 * comments callback, and records where the comments row sits. Retry taps go to onClickAction.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.bookreviews.BookReviewsView
import app.databinding.LoaderBinding
import app.databinding.PlaceholderImageBinding
import app.view.MainView
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import com.prinelix.novel.app.models.PlayerFeedCommentsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BasePlayerFeedModel
import com.prinelix.novel.model.BookModel
import java.util.WeakHashMap

class ShowDetailFeedAdapter(
    private val context: Context,
    private val exploreViewModel: ExploreViewModel,
    private val userViewModel: SearchViewModel,
    private val eventUseCase: AnalyticsTracker,
    private val items: MutableList<BasePlayerFeedModel<*>>?,
    private val book: BookModel?,
    private val callback: BookDetailPagerAdapter.BookDetailCommentsCallback?,
    private val onClickAction: (() -> Unit)?,
) : BasePostAdapter() {

    private val screenWidth = CommonLib.getScreenWidthPixels(context)
    private val contentWidth = screenWidth
    private var hasMoreItems: Boolean = false
    var lastBoundPosition = RecyclerView.NO_POSITION
    private val tagPositions = WeakHashMap<String, Int>() // tag -> adapter position


    override fun getItemCount(): Int {
        // A null or empty list still reports one row so the placeholder can show; when more items
        // are pending, one extra row is kept for the loading footer.
        return if (items.isNullOrEmpty()){
            return 1
        } else {
            if (hasMoreItems) items.size + 1 else items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the placeholder type when there is no data or when the first item is
        // a comments model with an empty listOfComments; e.g. a one-item list holding zero
        // comments shows the retry view, not an empty reviews widget.
        if (items.isNullOrEmpty() ||(items.firstOrNull()?.data is PlayerFeedCommentsModel &&
                    (items.firstOrNull()?.data as PlayerFeedCommentsModel).listOfComments?.isEmpty() == true)){
            return 30
        } else if (items.firstOrNull()?.data !is PlayerFeedCommentsModel) {
            // The trailing loader row is only considered when the first item is not a comments
            // model.
            if (position == itemCount - 1 && hasMoreItems) return 0
        }
        // more_from_creator maps to 6 and unknown types to -1; onCreateViewHolder has no case for
        // either, so both get a loader row.
        return when (items[position].type) {
            "more_from_creator" -> 6
            "comments" -> 13
            else -> -1
        }
    }

    /**
     * Appends new items to the list.
     */
    fun appendItems(list: List<BasePlayerFeedModel<*>>?) {
        if (list == null) return
        // The start index is the item count before adding, not itemCount: an empty list's one row is
        // the placeholder, which the new items replace, so then the whole list is redrawn.
        val start = items?.size ?: 0
        items!!.addAll(list)
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewsViewHolder -> {
                // Each bind of a reviews row overwrites lastBoundPosition and the comments entry
                // in tagPositions, so both hold the most recently bound comments row.
                lastBoundPosition = holder.adapterPosition
                holder.itemView.tag = "comments"
                tagPositions["comments"] = holder.adapterPosition
                (holder.reviewsWidget as BookReviewsView).bindReviews(
                    context,
                    items!![holder.adapterPosition],
                    userViewModel,
                    exploreViewModel,
                    book, callback
                )
            }

            is FooterViewHolder -> {
                // Only placeholder holders carry a button; loader holders get null, so the
                // listener is attached to retry rows alone.
                holder.button?.setOnClickListener {
                    onFooterClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                val binding =
                    LoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding.root)
            }

            13 -> {
                // The widget is built in code with match-parent width and wrap-content height so
                // it grows with its reviews. onBindViewHolder relies on this being a
                // BookReviewsView for its cast.
                val binding = BookReviewsView(context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                ReviewsViewHolder(binding)
            }

            30 -> {
                val binding =
                    PlaceholderImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                FooterViewHolder(binding.root, binding.retryButton)
            }

            else -> {
                val binding =
                    LoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding.root)
            }
        }
    }

    private fun onFooterClick(it: View) {
        onClickAction?.invoke()
    }

    inner class ReviewsViewHolder(val reviewsWidget: MainView) :
        RecyclerView.ViewHolder(reviewsWidget.mainView) {
    }

    inner class FooterViewHolder(itemView: View, val button: Button? = null) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
    }
}
