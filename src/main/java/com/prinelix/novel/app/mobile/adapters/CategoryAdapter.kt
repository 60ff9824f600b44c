/*
 * Shows tags as fixed-size tiles, each with a gradient background and the tag's module name, and
 * passes the tapped tag to the listener. Tile sizes are computed once from the screen width when
 * the adapter is built. onCreateViewHolder applies those sizes to every new row, and
 * onBindViewHolder only fills in the text, the background and the click handler. Because of this,
 * rotating or resizing does not change the tile size unless a new adapter is created.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TagModel
import app.databinding.CategoryUploadItemRowBinding

class CategoryAdapter(
    private val context: Context,
    private var tags: List<TagModel>?,
    private val onCategorySelectedListener: OnCategorySelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCategorySelectedListener {
        fun onCategorySelected(model: TagModel)
    }


    /**
     * Half of the screen width after a 16dp allowance. If the screen is 1080 px and
     * CommonLib.dpToPx(16f) returns 48, the width is (1080 - 48) / 2 = 516.
     */
    private var itemWidth =
        ((CommonLib.getScreenWidthPixels(context) - CommonLib.dpToPx(16f)) / 2).toInt()
    /**
     * The height does not use the 16dp allowance: it is 0.6 of half the raw screen width, so a
     * 1080 px screen gives 540 * 0.6 = 324.
     */
    private var itemHeight: Int = ((CommonLib.getScreenWidthPixels(context) / 2) * .6).toInt()
    private val horizontalPadding: Int = CommonLib.dpToPx(14f).toInt()
    private val verticalPadding: Int = CommonLib.dpToPx(16f).toInt()




    inner class TagViewHolder(val binding: CategoryUploadItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onTagClicked(model: TagModel, view: View) {
        onCategorySelectedListener.onCategorySelected(model)
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TagViewHolder.
        bindTag(holder as TagViewHolder, position)
    }

    private fun bindTag(holder: TagViewHolder, position: Int) {
        val model = tags!![position]
        // Each bind takes a fresh drawable from CommonLib.randomGradientDrawable, so the
        // background belongs to the bind and not to the tag.
        holder.binding.thumbnailImage.background = CommonLib.randomGradientDrawable()
        holder.binding.titleText.text = model.moduleName
        // The listener is replaced on every bind, so a recycled holder reports the tag it
        // currently shows.
        holder.itemView.setOnClickListener {
            onTagClicked(model, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {

        val viewBinding =
            CategoryUploadItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The row takes the full tile size. The thumbnail below is shrunk by the paddings and
        // centred, which leaves half of each padding on every side. For a 516 px tile, if
        // dpToPx(14f) returns 42, the thumbnail is 474 px wide.
        viewBinding.root.layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
        val layoutParams = FrameLayout.LayoutParams(itemWidth - horizontalPadding, itemHeight - verticalPadding)
        layoutParams.gravity = Gravity.CENTER
        viewBinding.thumbnailImage.layoutParams = layoutParams
        return TagViewHolder(viewBinding)
    }
}
