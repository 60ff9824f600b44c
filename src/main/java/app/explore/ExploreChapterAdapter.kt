/*
 * Displays a horizontal list of BookItem entries with one of two row layouts per item.
 * BookItem.Book rows show cover, name, view count and rating, while PocketTop50 rows show cover
 * and name. Both holders report a tap as an adapter position, and the adapter maps it back to the
 * BookItem in exploreChapters before calling onChapterAction. The backing list is changed here by
 * replaceChapters, which swaps the whole contents, or by appendChapters, which adds at the end.
 * Each of these sends range notifications that match the list change.
 */
package app.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChapterItemBinding3
import app.databinding.FeedChartsRowBinding
import app.novel.home.BookItem
import app.novel.home.UpNextChapter
import app.share.ImageLoader
import com.prinelix.novel.app.shared.CommonLib
import java.util.Locale

/**
 * Adapter for showing multiple chapters in a feed carousel
 */
internal class ExploreChapterAdapter(private val exploreChapters: MutableList<BookItem>, private val onChapterAction: (BookItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {}

    /**
     * Row for a BookItem.Book. The click callback receives a position rather than an item, so the
     * item lookup stays in the adapter.
     */
    inner class ChapterViewHolder(
        private val binding: ChapterItemBinding3,
        onChapterAction: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(upNextChapter: UpNextChapter) = binding.apply {

            // Load image
            ImageLoader.loadSized(
                context = root.context,
                imageView = thumbnailImage,
                url = upNextChapter.novelImage,
                0,
                0
            )// Set title
            titleText.text = upNextChapter.novelName
            // Set view count
            val count = upNextChapter.numberOfViews?.toLongOrNull() ?: 0
            durationText.text = CommonLib.formatCount(count)
            //setting badge text
            badgeText.text = String.format(Locale.ROOT, "%.1f", upNextChapter.ratings?.toFloatOrNull() ?: 0f).toDouble().toString()
        }

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the index reflects any inserts or
                // removals made since the row was bound.
                onChapterAction(bindingAdapterPosition)
            }
        }
    }

    /**
     * Type 0 marks Book rows and type 2 marks PocketTop50 rows. onCreateViewHolder and
     * onBindViewHolder rely on this pairing for their holder choice and casts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (exploreChapters[position]) {
            is BookItem.Book -> 0
            is BookItem.PocketTop50 -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                Top50ViewHolder(
                    FeedChartsRowBinding.inflateView(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ) { onTop50ChapterClick(it) }
            }

            else -> {
                ChapterViewHolder(
                    ChapterItemBinding3.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ) { position ->
                    onChapterClick(position)
                }
            }
        }
    }

    private fun onTop50ChapterClick(position: Int) {
        onChapterAction(exploreChapters[position])
    }

    private fun onChapterClick(position: Int) {
        onChapterAction(exploreChapters[position])
    }

    override fun getItemCount(): Int = exploreChapters.size

    /**
     * The list is cleared and the removal reported before the new items are inserted, so the
     * RecyclerView sees the count drop to zero and then rise. For example, 5 old items and 3 new
     * ones give remove(0, 5) then insert(0, 3).
     */
    fun replaceChapters(bookCarousel: List<BookItem>) {
        val oldSize = exploreChapters.size
        val newSize = bookCarousel.size
        exploreChapters.clear()
        notifyItemRangeRemoved(0, oldSize)
        exploreChapters.addAll(bookCarousel)
        notifyItemRangeInserted(0, newSize)
    }

    /**
     * New items go after the current last item, and the new range is reported from there. With 10
     * items and 4 new ones, positions 10 to 13 are inserted.
     */
    fun appendChapters(bookCarousel: List<BookItem>, position: Int) {
        val startIndex = exploreChapters.size
        val count = bookCarousel.size
        exploreChapters.addAll(bookCarousel)
        notifyItemRangeInserted(startIndex, count)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChapterViewHolder) {
            // The cast holds because getItemViewType gave this position the type that created this
            // holder class.
            val chapterItemBook = exploreChapters[position] as BookItem.Book
            holder.bind(chapterItemBook.chapter)
        } else if (holder is Top50ViewHolder) {
            val top50ItemBook = exploreChapters[position] as BookItem.PocketTop50
            holder.bind(top50ItemBook.chapter)
        }
    }

    inner class Top50ViewHolder(
        private val binding: FeedChartsRowBinding,
        onChapterAction: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(upNextChapter: UpNextChapter) = binding.apply {

            ImageLoader.loadSized(
                context = root.context,
                imageView = chartCover,
                url = upNextChapter.novelImage,
                0,
                0
            )// Set title
            chartRank.text = upNextChapter.novelName
        }

        init {
            binding.root.setOnClickListener {
                onChapterAction(bindingAdapterPosition)
            }
        }
    }
}
