/*
 * RecyclerView adapter over a fixed list of highlights. Each row is a padded TextView built in
 * code, bound to the highlight's content and its formatted day, and coloured by the config's
 * night-mode flag.
 */
package gallelio.toc

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.app.gallelio.Config
import com.prinelix.novel.app.gallelio.model.HighLight

/**
 * The rows of a book's highlight list: each highlight's text and the day it was made, in the
 * reader's night colours when the config asks for them.
 */
class FollowViewHolder(
    private val context: Context?,
    private val highlights: List<HighLight>,
    private val listener: HighlightClickListener,
    private val config: Config?
) : RecyclerView.Adapter<FollowViewHolder.HighlightHolder>() {

    /**
     * The whole row is the TextView, so the holder keeps only that view.
     */
    class HighlightHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The list is held as passed, so the count follows that list.
     */
    override fun getItemCount() = highlights.size

    /**
     * Rows are created in code without inflating a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HighlightHolder(TextView(parent.context).apply {
        // RecyclerView.LayoutParams gives a full-width row whose height wraps its text.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding is in raw pixels, not dp, so its size on screen depends on the screen density.
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: HighlightHolder, position: Int) {
        val highlight = highlights[position]
        // The pattern gives a two-digit day, a short month name and a four-digit year; a null date
        // yields an empty string.
        val day = highlight.date?.let { DateFormat.format("dd MMM yyyy", it) } ?: ""
        // Null content becomes empty text. The day always goes on a second line, even when it is
        // empty.
        holder.textView.text = "${highlight.content.orEmpty()}\n$day"
        // The colour is set on every bind because views are recycled; a null config or flag gives
        // black.
        holder.textView.setTextColor(if (config?.isNightMode == true) Color.WHITE else Color.BLACK)
    }
}
