/*
 * Shows a vertical list of BookCarousel rows, each hosting its own ExploreChapterAdapter in a
 * horizontal list. Scrolling a row triggers onLoadMore with that row's outer position, the page
 * and its moduleId. Books passed to addBooksToCarousel are appended to that carousel. The row is
 * then rebound with the "inner_adapter_changed" payload, so only the new books reach the inner
 * adapter. A bind without that payload replaces the inner list with all of the carousel's books.
 */
package app.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExploreChapterBodyBinding
import app.novel.home.BookCarousel
import app.novel.home.BookItem
import com.prinelix.novel.app.mobile.utils.EndlessScrollListener

/**
 * Adapter for feed layout that combines carousel header and horizontal chapter list
 * Uses EndlessScrollListener for pagination
 */
internal class FeedAdapter(
    private var exploreBooks: MutableList<BookCarousel> = mutableListOf(),
    private val onLoadMore: (position: Int, page: Int, moduleId: String?) -> Unit,
    private val onChapterAction: (chapterItem: BookItem, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class CarouselViewHolder(
        private val binding: ExploreChapterBodyBinding,
        private val onLoadMoreModule: (position: Int, page: Int) -> Unit,
        onChapterAction: (chapterItem: BookItem, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Inner taps are tagged with this row's position in the outer list, not with the chapter's
         * index inside the row.
         */
        private val chapterAdapter = ExploreChapterAdapter(mutableListOf()) {
                chapterItem -> onChapterAction(chapterItem, bindingAdapterPosition)
        }

        /**
         * One listener is created per holder and kept across rebinds. Its onLoadMore reports the
         * outer row position so the outer adapter can look up that carousel's moduleId.
         */
        private val scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                onLoadMoreModule(absoluteAdapterPosition, page)
            }
            override fun onScrollChanged(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        }

        init {
            binding.chapterList.adapter = chapterAdapter
            binding.chapterList.addOnScrollListener(scrollListener)
        }

        fun bindCarousel(bookCarousel: BookCarousel) = binding.apply {
            // Set header
            header.root.visibility = if (bookCarousel.name == null) View.GONE else View.VISIBLE
            // Set header title
            bookCarousel.name?.let {
                header.novelTitle.text = it
            }

            chapterAdapter.replaceChapters(bookCarousel.books)
        }

        fun updateCarousel(bookCarousel: BookCarousel, position: Int) = binding.apply {
            header.novelTitle.text = bookCarousel.name
            // Drops as many books as the inner adapter already shows and appends the rest. For
            // example, with 10 shown and 15 in the carousel, 5 are appended at index 10. This
            // relies on the inner list matching the carousel's first books.
            chapterAdapter.appendChapters(bookCarousel.books.drop(chapterAdapter.itemCount), position)
        }

    }

    override fun getItemCount(): Int = exploreBooks.size

    /**
     * Mutates the carousel's books list in place. The payload lets the three-argument
     * onBindViewHolder take the append-only path instead of a full rebind.
     */
    fun addBooksToCarousel(books: List<BookItem>, position: Int) {
        val bookCarousel = exploreBooks[position]
        bookCarousel.books.addAll(books)
        notifyItemChanged(position, "inner_adapter_changed")
    }

    fun appendCarousels(bookCarousel: List<BookCarousel>) {
        val startIndex = exploreBooks.size
        val count = bookCarousel.size
        exploreBooks.addAll(bookCarousel)
        notifyItemRangeInserted(startIndex, count)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CarouselViewHolder) {
            holder.bindCarousel(exploreBooks[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarouselViewHolder(
            ExploreChapterBodyBinding.inflateExploreChapterBody(
                LayoutInflater.from(parent.context), parent, false
            ), { position, page ->
                onInnerBookClick(position, page)
            }
        ) { chapterItem, position ->
            onInnerChapterClick(chapterItem, position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: MutableList<Any?>
    ) {
        if (holder !is CarouselViewHolder) {
            return
        }

        // Only the most recent payload is checked. An empty payload list means a full bind and
        // falls through to replacing the inner chapters.
        if (payload.isNotEmpty() && payload.last() == "inner_adapter_changed") {
            holder.updateCarousel(exploreBooks[position], position)
            return
        } else {
            onBindViewHolder(holder, position)
        }

    }

    private fun onInnerBookClick(position: Int, page: Int) {
        onLoadMore(position, page, exploreBooks[position].moduleId)
    }

    private fun onInnerChapterClick(chapterItem: BookItem, position: Int) {
        onChapterAction(chapterItem, position)
    }
}
