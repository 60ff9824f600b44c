/*
 * Lists a chapter's novelTag entries, drawing position 0 as a stats row with views and rating and
 * every later position as a tag chip. updateTags replaces all entries and redraws the list. Each
 * holder casts its entry and hides its row when the cast fails, so entries of any other type
 * produce hidden rows.
 */
package app.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LikesAndViewsBinding
import app.databinding.TagViewBinding2
import app.nudge.ViewUtils
import app.novel.home.BookDetail
import app.novel.home.UpNextChapter
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import java.util.Locale

/**
 * Shows the up-next chapter's stats row at position 0 followed by its tags
 */
internal class UpNextAdapter2(private val tagList: MutableList<Any> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int = tagList.size

    /**
     * The type depends only on position, so the first entry always gets the stats row. If that
     * entry is not NovelStats, the row is hidden.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

    fun updateTags(upNextChapter: UpNextChapter) {
        tagList.clear()
        tagList.addAll(upNextChapter.novelTag)
        // The whole list is replaced, so a full refresh is issued rather than range notifications.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagViewHolder) {
            holder.bind(tagList[position] as? BookDetail.BookTag)
        } else if (holder is InfoViewHolder) {
            holder.bind(tagList.firstOrNull() as? BookDetail.NovelStats)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return InfoViewHolder(
                LikesAndViewsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        return TagViewHolder(
            TagViewBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class InfoViewHolder(private val binding: LikesAndViewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(stats: BookDetail.NovelStats?) = binding.apply {
            stats?.let {
                root.visibility = View.VISIBLE

                countText.text = CommonLib.formatCount(it.numberOfViews?.toLongOrNull() ?: 0)
                viewsText.text = String.format(Locale.ROOT, "%.1f", it.ratings?.toFloatOrNull() ?: 0f).toDouble().toString()
            } ?: run {
                root.visibility = View.GONE
            }
        }
    }

    inner class TagViewHolder(
        private val binding: TagViewBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: BookDetail.BookTag?) = binding.apply {

            tag?.let {
                root.visibility = View.VISIBLE
                tagText.text = it.text
                tagText.setTextColor(ViewUtils.parseColorSafely(it.color.textColor))

                // Lower-casing makes the match case-insensitive, so "Last Read" and "last read"
                // both get the last-read background. Any other text gets the regular one.
                when (it.text.lowercase()) {
                    "currently reading" -> tagText.background = ContextCompat.getDrawable(root.context, R.drawable.implicit_rounded_corner_continue_reading)
                    "last read" -> tagText.background = ContextCompat.getDrawable(root.context, R.drawable.implicit_rounded_corner_last_read)
                    else -> tagText.background = ContextCompat.getDrawable(root.context, R.drawable.implicit_rounded_corner_regular)
                }
            } ?: run {
                root.visibility = View.GONE
            }
        }
    }
}
