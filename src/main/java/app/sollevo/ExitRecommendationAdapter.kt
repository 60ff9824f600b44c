/*
 * Shows the books of one exit recommendation set as RecyclerView rows, each with a cover loaded by
 * Glide, a title, a description, a category and stats. After layout, each description is cut to
 * three lines ending in a tappable "Read More". The row's position is stored in the view's tag so
 * the span can report it later. Tapping the row calls onBookClick, and tapping "Read More" calls
 * onBookTextClick, both with the whole data set and the row position. setExitRecommendationData
 * swaps the data and redraws every row.
 */
package app.sollevo

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExitRecommendationItemViewBinding
import app.share.isNotNull
import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ExitRecommendationData

class ExitRecommendationAdapter(
    val context: Context,
    private val onExitRecommendationClickInterface: OnExitRecommendationClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var exitRecommendationData: ExitRecommendationData? = null

    inner class BookViewHolder(val binding: ExitRecommendationItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnExitRecommendationClickListener {
        fun onBookTextClick(data: ExitRecommendationData, position: Int)
        fun onBookClick(data: ExitRecommendationData, position: Int)
    }

    override fun getItemCount(): Int {
        // A null set, a null book list or an empty book list all give zero rows.
        return if (exitRecommendationData?.books.isNullOrEmpty()) 0 else exitRecommendationData?.books?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val binding =
            ExitRecommendationItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder !is BookViewHolder) return
        // Rows are bound only when a book exists at this position.
        val data = if (exitRecommendationData != null && exitRecommendationData?.books != null)
            exitRecommendationData?.books!![position]
        else null
        if (isNotNull(data)) {
            bindBook(holder, data!!, position, exitRecommendationData)
            // The position captured at bind time is what the click reports.
            holder.itemView.setOnClickListener { view ->
                onBookItemClick(position, view)
            }
        }
    }

    private fun onBookItemClick(position: Int, view: View) {
        onExitRecommendationClickInterface.onBookClick(exitRecommendationData!!, position)
    }

    fun setExitRecommendationData(data: ExitRecommendationData?) {
        exitRecommendationData = data
        // The whole list is refreshed, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    fun bindBook(
        holder: BookViewHolder,
        bookModel: ExitRecommendationData.ExitBookModelData,
        position: Int,
        data: ExitRecommendationData?
    ) {
        Glide.with(context)
            .load(bookModel.imageUrl)
            .into(holder.binding.thumbnailImage)
        holder.binding.authorText.text = bookModel.bookTitle
        holder.binding.recomendedShowDesc.text = bookModel.bookDesc
        // Category and stats are written only when present.
        if(bookModel.categoryName != null)
            holder.binding.genreText.text = bookModel.categoryName
        if(bookModel.stats != null)
            holder.binding.descriptionText.text = bookModel.stats?.totalPlays?.let { CommonLib.formatCount(it) }
        if(bookModel.stats != null)
            // Uses one decimal in the default locale, so an average of 3.96 shows as "4.0".
            holder.binding.ratingText.text = String.format("%.1f", bookModel.stats?.averageRating)

        // Needs a non-null data set, which holds whenever a book was found above.
        holder.binding.recomendedShowDesc.applyReadMore(3, "Read More", data!!, position)
    }

    private fun TextView.applyReadMore(
        maxLines: Int,
        readMoreText: String,
        data: ExitRecommendationData,
        position: Int,
    ) {
        try {
            // The original text is saved in the tag only the first time this view gets one.
            if (this.tag == null)
                this.tag = this.text

            // The R.string.app_name id is used only as a tag key, to carry the position to
            // RecommendationClickSpan.
            this.setTag(R.string.app_name, position)

            // Trimming waits for layout, because lineCount and line ends are only known once the
            // text has been measured.
            this.viewTreeObserver.addOnGlobalLayoutListener(
                ReadMoreTrimmer(this, maxLines, readMoreText, this@ExitRecommendationAdapter, data)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun TextView.applyClickableSpan(
        fullText: String,
        data: ExitRecommendationData,
        readMoreText: String
    ) {
        val spanStr = SpannableString(fullText)
        // The span covers only the trailing readMoreText characters, so only "Read More" is
        // clickable.
        spanStr.setSpan(
            RecommendationClickSpan(this, this@ExitRecommendationAdapter, data),
            spanStr.length - readMoreText.length,
            spanStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        this.text = spanStr
        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight hides the press colour.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.highlightColor = Color.TRANSPARENT
    }


    private class ReadMoreTrimmer(
        private val view: TextView,
        private val maxLines: Int,
        private val readMoreText: String,
        private val adapter: ExitRecommendationAdapter,
        private val data: ExitRecommendationData
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed first so it runs once, since setting the text below triggers another layout.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (view.lineCount > maxLines) {
                // With the third line ending at offset 150 and "Read More" being 9 characters, cut
                // is 150 - 9 - 10 = 131, giving 131 + 5 + 9 = 145 characters.
                val cut = view.layout.getLineEnd(maxLines - 1) - readMoreText.length - 10 // Taking the extra space of ...
                // Skipped when cut is not positive, for example with very short lines.
                if (view.text.length > cut && cut > 0) {
                    val text = view.text.subSequence(0, cut).toString() + " ... " + readMoreText
                    view.text = text

                    with(adapter) { view.applyClickableSpan(text, data, readMoreText) }
                }
            }
        }
    }

    private class RecommendationClickSpan(
        private val view: TextView,
        private val adapter: ExitRecommendationAdapter,
        private val data: ExitRecommendationData
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // A missing tag becomes the text "null", which fails to parse, so the index falls back
            // to 0.
            val position = view.getTag(R.string.app_name).toString()

            var index = 0
            if (position.isNotEmpty()) {
                try {
                    index = position.toInt()
                } catch (ex: Exception) {
                }
            }

            adapter.onExitRecommendationClickInterface.onBookTextClick(data, index)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // Drops the link underline and uses the text700 colour instead of the default link
            // styling.
            ds.color = ContextCompat.getColor(adapter.context, R.color.text700)
        }

    }

}
