/*
 * Shows search results as a vertical list of up to four section rows (shows, users, collections,
 * books), with one row for each non-empty list. Each section has a 1-based position field, and
 * getItemViewType matches the adapter position against those fields to pick view type 0–3, falling
 * back to a loader row. onCreateViewHolder builds a section view in code for each type, and
 * onBindViewHolder hands that view its list, shared dependencies and this adapter as the
 * EmptyStateListener. None of the setters notifies RecyclerView, so a caller has to trigger a
 * refresh before changes show.
 */
package com.prinelix.novel.app.mobile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import com.prinelix.novel.model.TopSourceModel
import app.bridge.EmptyStateListener
import app.viewmodel.LibraryViewModel
import app.feed.ui.GenericListSectionView
import app.feed.ui.GenericSectionView
import app.feed.ui.ListSectionView

class SearchResultsAdapter(
    private var listOfUserSearchModels: List<Any>,
    private var listOfShowSearchModels: List<Any>,
    private var listOfCollectionSearchModels: List<Any>,
    private var listOfBookSearchModel: List<Any>,
    private var collectionPosition: Int,
    private var userPosition: Int,
    private var showPosition: Int,
    private var bookPosition: Int,
    private val genericViewModel: LibraryViewModel,
    private val isEnabled: Boolean,
    private val onSearchHistoryItemDeleted: () -> Unit,
    private val topSource: TopSourceModel?,
    private val fireBaseEventUseCase: com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EmptyStateListener {

    companion object

    /**
     * True only when all four lists are empty; onRefresh relies on it.
     */
    private fun areAllListsEmpty(): Boolean {
        return listOfUserSearchModels.isEmpty() &&
                listOfShowSearchModels.isEmpty() &&
                listOfCollectionSearchModels.isEmpty() &&
                listOfBookSearchModel.isEmpty()
    }

    /**
     * EmptyStateListener callback, reachable by the section views because bind receives this
     * adapter. The outer callback fires only once nothing is left: emptying the users while books
     * remain does nothing.
     */
    override fun onRefresh() {
        if (areAllListsEmpty()) {
            onSearchHistoryItemDeleted.invoke()
        }
    }

    // One row per non-empty section
    override fun getItemCount(): Int {
        // For example, with users and books non-empty this is 2, so the position fields must fall
        // in 1..2 for both rows to get a real section.
        var count = 0
        if (listOfUserSearchModels.isNotEmpty()) count++
        if (listOfShowSearchModels.isNotEmpty()) count++
        if (listOfBookSearchModel.isNotEmpty()) count++
        if (listOfCollectionSearchModels.isNotEmpty()) count++
        return count
    }

    // Section positions are 1-based
    override fun getItemViewType(position: Int): Int {
        // Checked in order collection, show, book, user, and the first match wins if two sections
        // share a position. With showPosition 1, bookPosition 2 and both lists filled, position 0
        // gives 0 and position 1 gives 3. A matching position with an empty list falls through to
        // the next check.
        if (position == collectionPosition - 1 && listOfCollectionSearchModels.isNotEmpty())
            return 2
        if (position == showPosition - 1 && listOfShowSearchModels.isNotEmpty())
            return 0
        if (position == bookPosition - 1 && listOfBookSearchModel.isNotEmpty())
            return 3
        if (position == userPosition - 1 && listOfUserSearchModels.isNotEmpty())
            return 1
        // No match, which onCreateViewHolder turns into a loader row.
        return -1
    }

    /**
     * Types 0 and 3 build the same view class but different holder classes, so onBindViewHolder
     * can tell shows from books.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Views built in code get explicit params: full RecyclerView width and height that
                // wraps the section's content.
                val showList = GenericListSectionView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                ShowViewHolder(showList)
            }

            1 -> {
                val userList = GenericSectionView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                UserViewHolder(userList)
            }

            2 -> {
                val collectionList = ListSectionView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                CollectionViewHolder(collectionList)
            }

            3 -> {
                val bookList = GenericListSectionView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                BookViewHolder(bookList)
            }

            else -> {
                // Any other type, including -1, inflates the loader layout unattached;
                // RecyclerView attaches it itself.
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.just_a_loader, parent, false)
                LoaderViewHolder(v)
            }
        }
    }

    /**
     * Dispatches on the holder class; a LoaderViewHolder matches no branch and gets no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShowViewHolder -> {
                val view = holder.view
                if (view is GenericListSectionView) {
                    // The trailing lambda replaces the stored show list with the view's updated
                    // one, so later getItemCount and onRefresh calls see removals.
                    view.bind(
                        listOfShowSearchModels,
                        genericViewModel,
                        isEnabled,
                        this,
                        topSource,
                        fireBaseEventUseCase
                    ) { updated ->
                        listOfShowSearchModels = updated as List<Any>
                    }
                }
            }

            is UserViewHolder -> {
                val view = holder.view
                if (view is GenericSectionView) {
                    // No update callback here, so the user list changes only through
                    // setUserSearchModels.
                    view.bind(
                        listOfUserSearchModels,
                        genericViewModel,
                        isEnabled,
                        this,
                        topSource,
                        fireBaseEventUseCase
                    )
                }
            }

            is BookViewHolder -> {
                val view = holder.view
                if (view is GenericListSectionView) {
                    view.bind(
                        listOfBookSearchModel,
                        genericViewModel,
                        isEnabled,
                        this,
                        topSource,
                        fireBaseEventUseCase
                    ) { updated ->
                        listOfBookSearchModel = updated as List<Any>
                    }
                }
            }

            is CollectionViewHolder -> {
                val view = holder.view
                if (view is ListSectionView) {
                    // Collections receive only their list, the top source and the tracker, with no
                    // view model or empty-state listener.
                    view.bind(
                        listOfCollectionSearchModels,
                        topSource, fireBaseEventUseCase
                    )
                }
            }

        }
    }

    /**
     * Position setters take 1-based values to match getItemViewType.
     */
    fun setBookPosition(position: Int) {
        bookPosition = position
    }

    /**
     * Swaps the list reference only; the row count changes once RecyclerView is notified.
     */
    fun setBookSearchModels(models: List<Any>) {
        listOfBookSearchModel = models
    }

    fun setCollectionSearchModels(models: List<Any>) {
        this.listOfCollectionSearchModels = models
    }

    fun setShowSearchModels(models: List<Any>) {
        this.listOfShowSearchModels = models
    }

    fun setUserSearchModels(models: List<Any>) {
        this.listOfUserSearchModels = models
    }

    fun setShowPosition(position: Int) {
        this.showPosition = position
    }

    fun setCollectionPosition(position: Int) {
        this.collectionPosition = position
    }

    fun setUserPosition(position: Int) {
        this.userPosition = position
    }

    /**
     * Holders only mark the section type; view exposes itemView for the type check in
     * onBindViewHolder.
     */
    inner class ShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    inner class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    inner class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    /**
     * The loader row keeps no reference because nothing is bound to it.
     */
    inner class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
