/*
 * Drives a vertical list that has a book carousel header at position 0, one row per description
 * pair, and a last row. The last row is a "load next" footer once exactly three descriptions
 * exist, and a loader otherwise. The header's snapping horizontal list updates selectedPosition
 * each time scrolling stops on a different book. It then reports the new book to onBookSelected
 * and shows that book's truncated description. The description tap and the footer tap both read
 * selectedPosition when they fire. setBooks rebinds only the header. addDescription,
 * resetDescriptions and setDescription change the description rows and notify their positions.
 */
package app.language.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper

import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.BookListAdapter
import com.prinelix.novel.app.onboarding.explore.ActivityExplore
import com.prinelix.novel.app.utils.CenterLinearLayoutManager
import com.prinelix.novel.model.BookModel

import app.events.OpenBookEvent
import org.greenrobot.eventbus.EventBus
import ui.bottomsheet.DescriptionBottomSheet
import app.share.isNotNull
abstract class ExploreAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into books of the book snapped in the header. The scroll listener and
     * setSelectedPosition write it, and the description and footer click handlers read it.
     */
    private var selectedPosition: Int = 0
    private var books = ArrayList<BookModel>()
    /**
     * Starts as one blank pair, so one item row shows before any real description arrives. The row
     * count is always descriptions.size + 2.
     */
    private var descriptions = listOf(Pair<String, String>("", ""))
    private var enabled = true

    /**
     * Called only from the header's scroll listener, and only when the snapped book differs from
     * the current selection.
     */
    abstract fun onBookSelected(bookModel: BookModel)

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_FOOTER = 3
        private const val TYPE_LOADER = 4
    }

    override fun getItemCount(): Int {
        // +1 to handle the header item
        // +1 to handle the footer item
        return descriptions.size + 2
    }

    /**
     * Example: with three descriptions, position 0 is the header, positions 1 to 3 are items and
     * position 4 is the footer. With two descriptions, position 3 is the loader.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                TYPE_HEADER
            }
            descriptions.size + 1 -> {
                if (descriptions.size == 3) {
                    TYPE_FOOTER
                } else {
                    TYPE_LOADER
                }
            }
            else -> {
                TYPE_ITEM
            }
        }
    }

    /**
     * After the append, the new pair sits at index size - 1. Its row position is that index + 1,
     * which equals descriptions.size, the position notified.
     */
    fun addDescription(_text: Pair<String, String>) {
        descriptions = descriptions.plus(listOf(_text))
        notifyItemInserted(descriptions.size)
    }

    fun resetDescriptions() {
        val removed = descriptions.size - 1
        descriptions = listOf(Pair<String, String>("", ""))
        // Back to the single blank pair. Positions 1 and 2 are refreshed, which are that row and
        // the row after it, once the description rows past the first are removed.
        notifyItemRangeRemoved(2, removed)
        notifyItemRangeChanged(1, descriptions.size + 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {

            // Any exception here is printed, and the rest of the header setup after it is skipped.
            // For example, books[pos] fails while books is still empty before setBooks.
            try {

                val centerLinearLayoutManager =
                    CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val booksAdapter = BookListAdapter(books) {
                    holder.booksRecycler.smoothScrollToPosition(it)
                }
                val helper: SnapHelper = LinearSnapHelper()
                // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
                // already has an OnFlingListener, which an earlier bind of this holder leaves
                // behind.
                holder.booksRecycler.onFlingListener = null
                helper.attachToRecyclerView(holder.booksRecycler)

                holder.booksRecycler.layoutManager = centerLinearLayoutManager
                holder.booksRecycler.clipToPadding = false
                holder.booksRecycler.adapter = booksAdapter

                // The tag holds the last snapped position as an Int and is read back through its
                // string form. On a first bind there is no tag, so the position is 0.
                val pos = if (holder.itemView.getTag(R.string.app_name).isNotNull()) {
                    holder.itemView.getTag(R.string.app_name).toString().toInt()
                } else {
                    0
                }

                // with no stored position, nudge the list by one pixel instead
                if (pos == 0) {
                    holder.booksRecycler.smoothScrollBy(1, 0);
                } else {
                    holder.booksRecycler.smoothScrollToPosition(pos)
                }

                holder.descriptionView.text = books[pos].description
                holder.descriptionView.truncateWhenLaidOut(3, "Read More")

                // Reads the selection at tap time, so the book scrolled to since the bind is the
                // one whose description opens.
                holder.descriptionView.setOnClickListener {
                    DescriptionBottomSheet.newInstance(
                        books[selectedPosition].description.toString()
                    ).show((context as ActivityExplore).supportFragmentManager, "description")
                }

                // On each scroll stop, the centred view found by the snap helper gives the new
                // book position.
                holder.booksRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            try {
                                // If no snap view is found, the !! throws, and the inner catch
                                // prints it and leaves the selection unchanged.
                                val snapView = helper.findSnapView(centerLinearLayoutManager)!!
                                val updatedPos = centerLinearLayoutManager.getPosition(snapView)
                                // Only a change of book does anything. Settling again on the same
                                // position does not re-report it or redo the description.
                                if (selectedPosition != updatedPos) {
                                    selectedPosition = updatedPos
                                    holder.itemView.setTag(R.string.app_name, selectedPosition)
                                    onBookSelected(books[selectedPosition])
                                    holder.descriptionView.text =
                                        books[selectedPosition].description
                                    holder.descriptionView.truncateWhenLaidOut(
                                        3,
                                        "Read More"
                                    )

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })

                holder.closeButton.setOnClickListener {
                    (context as Activity).finish()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (holder is LoadNextHolder) {

            // The event is built from the selected book and its chapters entry at index 3, so that
            // book must have at least four chapters. The activity closes right after posting.
            holder.loadNextView.setOnClickListener {
                EventBus.getDefault().post(
                    OpenBookEvent(
                        books[selectedPosition].bookId.toString(),
                        4,
                        books[selectedPosition].chapters[3].chapterId,
                        books[selectedPosition],
                        true,
                        "novels_explore"
                    )
                )
                (context as Activity).finish()
            }

        } else {

            if (holder is ExploreItemHolder) {
                // The header occupies position 0, so item rows map to descriptions index position
                // - 1.
                val pos = position - 1
                holder.titleView.text = descriptions[pos].first
                holder.descriptionView.text = descriptions[pos].second


            }
        }
    }

    /**
     * Any view type other than header, footer or loader inflates the description item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_novels_explore_header, parent, false)
                HeaderHolder(v)
            }
            TYPE_FOOTER -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_novels_explore_footer, parent, false)
                LoadNextHolder(v)
            }
            TYPE_LOADER -> {
                val v: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.loader_layout, parent, false)
                LoaderHolder(v)
            }
            else -> {
                val v: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.fragment_novels_explore, parent, false)
                ExploreItemHolder(v)
            }
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Keeps the given list itself rather than a copy, and rebinds only the header row at position
     * 0.
     */
    fun setBooks(_books: ArrayList<BookModel>) {
        this.books = _books
        this.notifyItemChanged(0)
    }

    fun setDescription(_text: Pair<String, String>) {
        val removed = descriptions.size - 1
        // Replaces every description with this one pair. As in resetDescriptions, the rows past the
        // first are removed, and position 1 and the last row after it are refreshed.
        this.descriptions = listOf(_text)
        this.notifyItemRangeRemoved(2, removed)
        this.notifyItemRangeChanged(1, descriptions.size + 1)
    }

    inner class LoadNextHolder(v: View) : RecyclerView.ViewHolder(v) {
        val loadNextView: TextView = itemView.findViewById(R.id.loadNextChapter)
    }

    inner class ExploreItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: TextView = itemView.findViewById(R.id.title)

        val descriptionView: TextView = itemView.findViewById(R.id.description)
    }

    inner class LoaderHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val progressBar: ProgressBar = itemView.findViewById(R.id.prog_loader)
    }

    inner class HeaderHolder(v: View) : RecyclerView.ViewHolder(v) {
        val booksRecycler: RecyclerView = itemView.findViewById(R.id.books_recycler_view)
        val descriptionView: TextView = itemView.findViewById(R.id.description)
        val closeButton: ImageView = itemView.findViewById(R.id.close_btn)
        private val parentView: ConstraintLayout = itemView.findViewById(R.id.parent_view)
    }

    /**
     * Changes only the field. The header carousel is neither scrolled nor rebound here.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    /**
     * Cuts the text to about maxLines lines and appends " ... suffix". With maxLines 3, suffix
     * "Read More" (9 chars) and line 3 ending at 180, characters 0 to 160 are kept; with line 3
     * ending before 19, none are.
     */
    private fun TextView.truncateWhenLaidOut(maxLines: Int, suffix: String, ) {
        try {
            // The TextView's own tag keeps the text from the first call. Later calls leave it
            // unchanged.
            if (tag == null) tag = text

            val view = this
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val vto = viewTreeObserver
                    // The listener removes itself on its first callback, so each call truncates
                    // once, after the next layout pass.
                    vto.removeOnGlobalLayoutListener(this)
                    if (view.lineCount >= maxLines) {
                        // Offset just past the last character on line maxLines, since getLineEnd
                        // takes a zero-based line index.
                        val maxLineStart = layout.getLineEnd(maxLines - 1)
                        text = text.subSequence(0, (maxLineStart - suffix.length - 10).coerceAtLeast(0)).toString() + " ... $suffix"
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
