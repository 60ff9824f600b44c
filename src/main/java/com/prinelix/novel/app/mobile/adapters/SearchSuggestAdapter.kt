/*
 * Feeds a search screen's suggestion list. updateSearchData replaces the rows and stores the typed
 * query and session id, which binding and clicks read later. Each row highlights the typed text in
 * crimson and asks SearchViewModel2 whether its query is already in saved history; a match shows a
 * history icon and a clear button that deletes both the row and the stored entry. A tapped row
 * writes a module name and position into the shared TopSourceModel, then posts an
 * AutoSuggestSearchEvent on the default EventBus. Layouts for recent-search chips and trending
 * rows are also built and bound by view type, using the lists the caller passes in.
 */
package com.prinelix.novel.app.mobile.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.ui.androidtagview.TagItemView
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel
import app.databinding.AutoSuggestRowBinding
import app.databinding.NoResultToShowRowBinding
import app.databinding.RecentSearchRowBinding
import app.events.AutoSuggestSearchEvent
import org.greenrobot.eventbus.EventBus
import app.share.hide
import app.share.show
import app.util.orZero
import app.viewmodel.SearchViewModel2
import java.util.Locale

/**
 * recentSearches and trendingQueries are the caller's own mutable lists. clearSearch and
 * updateSearchData empty them in place, so the caller sees the change.
 */
class SearchSuggestAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val searchViewModel: SearchViewModel2,
    private val recentSearches: MutableList<QueryAutoSuggestSearchModel>,
    private val trendingQueries: MutableList<QueryAutoSuggestSearchModel>,
    private val topSourceModel: TopSourceModel,
    followModules: Int,
    private val searchType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Text searched for inside each lowercased suggestion to find the highlight span. Binding a
     * query row uses !! on it, so it must be non-null whenever searchResults has rows.
     */
    private var searchQuery: String? = null
    /**
     * Passed into every AutoSuggestSearchEvent. sendSearchEvent uses !! on it, so no row may be
     * clicked before updateSearchData has set it.
     */
    private var searchSessionId: String? = null
    private var isNextAvailable = false
    /**
     * The only list that getItemCount counts, so rows exist only after updateSearchData fills it.
     */
    private val searchResults: MutableList<QueryAutoSuggestSearchModel> = ArrayList()
    private val tagList: MutableList<String> = ArrayList()
    /**
     * Collapsed height of the history tag group: CommonLib.dpToPx(36f) cut to whole pixels, then
     * doubled.
     */
    private val twoLineTagHeight = CommonLib.dpToPx(36f).toInt() * 2

    /**
     * The TopSourceModel sent is the adapter's one shared instance, so each click writes its
     * module name and position into it right before posting.
     */
    private fun sendSearchEvent(searchModel: QueryAutoSuggestSearchModel, topSource: TopSourceModel) {
        EventBus.getDefault().post(
            AutoSuggestSearchEvent(
                searchModel,
                searchSessionId!!,
                "Yes",
                topSource,
                searchType
            )
        )
    }

    private fun hasRecentSearch(): Boolean {
        return !recentSearches.isEmpty()
    }

    /**
     * Empties the caller's recent list, tells RecyclerView that the row at position 0 left, and
     * asks the view model to clear stored history.
     */
    private fun clearSearch() {
        recentSearches.clear()
        notifyItemRemoved(0)
        searchViewModel.clearSearchHistory()
    }

    private fun removeSearch(query: String) {
        searchViewModel.deleteSearchQuery(query)
    }

    /**
     * Replaces all suggestions at once. Trending queries are also cleared, and
     * notifyDataSetChanged rebinds every row with the new query and session id.
     */
    fun updateSearchData(
        query: String?,
        searchSessionId: String?,
        autoSuggestSearchModels: List<QueryAutoSuggestSearchModel>,
        isNextAvailable: Boolean
    ) {
        searchQuery = query
        this.searchSessionId = searchSessionId
        this.searchResults.clear()
        trendingQueries.clear()
        this.searchResults.addAll(autoSuggestSearchModels)
        this.isNextAvailable = isNextAvailable
        notifyDataSetChanged()
    }

    /**
     * Every position reports type 3, so onCreateViewHolder builds a QueryViewHolder and binding
     * takes the query-suggestion branch.
     */
    override fun getItemViewType(position: Int): Int {
        return 3
    }

    override fun getItemCount(): Int {
        return searchResults.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Recent searches shown as chips. The cast requires the holder that onCreateViewHolder
            // makes for type 0.
            0 -> {
                (holder as HistoryViewHolder).historyChips.theme = -1
                holder.historyChips.tagBackgroundColor =
                    holder.context.resources.getColor(R.color.dove)
                holder.historyChips.tagBorderColor =
                    holder.context.resources.getColor(R.color.grey300)
                holder.historyChips.borderColor = holder.context.resources.getColor(R.color.dove)
                holder.historyChips.removeAllTags()
                holder.historyChips.tags = tagList
                holder.historyChips.setOnTagClickListener(object :
                    TagItemView.TagClickListener {
                    override fun onTagClick(position: Int, text: String?) {}
                    override fun onTagLongClick(position: Int, text: String?) {}
                    override fun onTagDeleted(position: Int) {}

                    // The chip position indexes recentSearches, so tagList must keep the same
                    // order and size as that list.
                    override fun onTagSelected(position: Int, text: String?) {
                        topSourceModel.moduleName = "history"
                        topSourceModel.modulePosition = "2"
                        sendSearchEvent(recentSearches[position], topSourceModel)
                    }
                })
                holder.clearRecentButton.setOnClickListener {
                    clearSearch()
                }

                // step is one flag for the whole adapter, not one per row. It starts false, so the
                // first tap sets WRAP_CONTENT and the next tap restores the two-line height, with
                // the arrow turning 180 degrees each time.
                holder.expandContainer.setOnClickListener {
                    if (step == true) {
                        holder.historyChips.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = twoLineTagHeight
                            holder.historyChips.layoutParams = this
                        }
                        holder.expandIcon.animate().rotationBy(180F).start()
                        step = false
                    } else {
                        holder.historyChips.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            holder.historyChips.layoutParams = this
                        }
                        holder.expandIcon.animate().rotationBy(180F).start()
                        step = true
                    }
                }
            }
            // Trending rows sit after one leading row, plus the history row when there is one.
            1 -> {
                var recentSearchLimit = 0
                if (hasRecentSearch()) {
                    recentSearchLimit = 1
                }
                // For example, with recent searches present, position 2 reads trendingQueries[0];
                // without them, position 1 does.
                val trendingSearch =
                    trendingQueries[position - recentSearchLimit - 1]
                val viewHolder = holder as QueryViewHolder
                viewHolder.queryText.text = trendingSearch.query
                val trendVal = trendingSearch.trend
                viewHolder.clearIcon.visibility = View.VISIBLE
                // A trend outside -1..1 leaves the icon visible with whatever drawable it held
                // before.
                when (trendVal) {
                    -1 -> viewHolder.clearIcon.setImageDrawable(holder.context.resources.getDrawable(R.drawable.ic_arrow_down))
                    0 -> viewHolder.clearIcon.setImageDrawable(holder.context.resources.getDrawable(R.drawable.ic_neutral))
                    1 -> viewHolder.clearIcon.setImageDrawable(holder.context.resources.getDrawable(R.drawable.ic_arrow_up))
                }
                holder.itemView.setOnClickListener {
                    topSourceModel.moduleName = "trending"
                    topSourceModel.modulePosition = "3"
                    sendSearchEvent(trendingSearch, topSourceModel)
                }
            }
            3 -> {
                val viewHolder = holder as QueryViewHolder
                val searchResult = searchResults[position]
                val query = searchResult.query
                val spannableString: Spannable = SpannableString(query)
                // Example: query "Dragon Tales" with searchQuery "tale" gives matchStart 7 and
                // matchEnd 11, so "Tale" turns crimson. No match gives -1 and no span is set.
                val matchStart = query.lowercase(Locale.getDefault()).indexOf(searchQuery!!)
                val matchEnd = matchStart + searchQuery?.length.orZero()
                // Sets the span only when a match was found and its end stays within the text.
                if (matchStart >= 0 && (matchEnd)-1 <= (query.length - 1)) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(
                                R.color.crimson500
                            )
                        ), matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                viewHolder.queryText.setText(spannableString, TextView.BufferType.SPANNABLE)
                // Hidden on every bind so a recycled row doesn't keep a clear button, nor the history
                // icon. The history lookup below shows them again.
                holder.clearIcon.hide()
                holder.searchIcon.setImageDrawable(null)
                // The listener captures this bind's searchResult rather than its position, so it
                // still sends the right item if rows above are removed.
                holder.itemView.setOnClickListener {
                    topSourceModel.moduleName = "query"
                    topSourceModel.modulePosition = "1"
                    sendSearchEvent(searchResult, topSourceModel)
                }
                // If the query already exists in saved history, the row shows the history icon and
                // a clear button that deletes that entry.
                // The lookup made for the row's last query stops first, so it cannot mark the row
                // once the row shows another query.
                viewHolder.suggestions?.removeObservers(lifecycleOwner)
                searchViewModel.observeSearchSuggestions(searchResult.query)
                    .also { viewHolder.suggestions = it }
                    .observe(lifecycleOwner, Observer {
                        // A null or empty answer leaves the row as it was reset above.
                        if (it != null && it.size > 0) {
                            viewHolder.searchIcon.setImageDrawable(holder.context.resources.getDrawable(R.drawable.history))
                            viewHolder.clearIcon.show()
                            viewHolder.clearIcon.setOnClickListener {
                                // The item is removed from the list before notifying, so the item
                                // count agrees. The row's position is read now: rows above it may
                                // have been removed since it was bound.
                                searchResults.remove(searchResult)
                                notifyItemRemoved(viewHolder.adapterPosition)
                                removeSearch(searchResult.query)
                            }
                        }
                    })

            }
            // Only a NoResultsViewHolder gets its banner shown; any other holder is left as it is.
            5 -> {
                if (holder is NoResultsViewHolder) {
                    holder.bannerText.show()
                }
            }
        }
    }

    /**
     * Expand state of the history chips, toggled by the expand tap in the type-0 branch.
     */
    private var step: Boolean = false;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 3 share the suggestion row layout. Any type without a branch falls through
        // to the no-result row.
        when (viewType) {
            0 -> {
                val binding = RecentSearchRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The expand toggle is shown only for more than six recent searches
                val recentSearchCount = recentSearches.size

                // The count is read when the holder is created, so a later change to
                // recentSearches does not change this toggle for the same holder.
                if (recentSearchCount <= 6) {
                    binding.expandLayout.hide()
                } else {
                    // More than six starts collapsed, which matches step starting false, so the
                    // first expand tap opens the group.
                    binding.expandLayout.show()
                    // Apply the two-line height to the tag container
                    binding.historyChipGroup.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = twoLineTagHeight
                        binding.historyChipGroup.layoutParams = this
                    }
                }
                return HistoryViewHolder(binding)
            }
            1 -> {
                val binding = AutoSuggestRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return QueryViewHolder(binding)
            }
            3 -> {
                val binding = AutoSuggestRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return QueryViewHolder(binding)
            }
            5 -> {
                val binding = NoResultToShowRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return NoResultsViewHolder(binding)
            }
        }
        val binding = NoResultToShowRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NoResultsViewHolder(binding)
    }

    class QueryViewHolder(binding: AutoSuggestRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val queryText = binding.query
        val searchIcon = binding.search
        val clearIcon = binding.clear
        val context = binding.root.context
        /**
         * The LiveData this row currently observes, kept so the next bind can remove its observers
         * first.
         */
        var suggestions: LiveData<List<*>?>? = null
    }

    class NoResultsViewHolder(binding: NoResultToShowRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var bannerText: TextView = binding.noResultBanner
    }

    class HistoryViewHolder(binding: RecentSearchRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val clearRecentButton = binding.clearRecent
        val expandIcon: View = binding.expandIcon
        val historyChips = binding.historyChipGroup
        val expandContainer: View = binding.expandLayout
        val context = binding.root.context
    }

    companion object {
        const val MAX_CONTINUE_VISIBLE = 8
    }
}
