/*
 * Lists shows for selection; a tap on a row reports the story and this adapter's type to a
 * listener, and an optional loader row can follow the last entry. Entries whose type is not "show"
 * are collapsed to a hidden, zero-size row rather than removed, so positions still match the list.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
import app.databinding.LoaderLayoutBinding
import app.databinding.ShowSelectionRowBinding
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.StoryModel
import app.share.ImageLoader
import app.share.hide
import app.share.show
class ShowListAdapter(
    private val context: Context,
    private val showList: List<BaseEntity<*>>?,
    private val type: Int,
    private val showSelectedForPostActionListener: ShowSelectionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showLoader: Boolean = false

    /**
     * Receives 1 or 2, copied from the adapter's type, and the tapped story, which may be null.
     */
    interface ShowSelectionListener {
        fun onPostActionSelected(actionType: Int, model: StoryModel?)
    }

    override fun getItemCount(): Int {
        showList ?: return 0
        return if (showLoader) showList.size + 1 else showList.size
    }

    // 2 is the loader row at the end, 1 a show row
    override fun getItemViewType(position: Int): Int {
        // With 5 entries and the loader on, position 5 returns 2 and positions 0 to 4 return 1.
        if (position == itemCount - 1 && showLoader)
            return 2

        return 1
    }

    /**
     * The flag is set first so itemCount already includes or excludes the loader. With 5 entries,
     * turning it on inserts at 5 and turning it off removes at 5.
     */
    fun setShowLoader(flag: Boolean) {
        this.showLoader = flag
        if (showLoader)
            notifyItemInserted(itemCount - 1)
        else
            notifyItemRemoved(itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 1 gets the show row; any other type gets the loader layout.
        return if (viewType == 1) {
            val binding = ShowSelectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ShowViewHolder(binding)
        } else {
            val binding = LoaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShowViewHolder) {
            // A recycled holder may have been collapsed by the else branch below, so visibility
            // and the full-width, wrap-height size are restored before every bind.
            holder.itemView.show()
            holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            val type = showList?.get(position)?.type ?: ""
            when (type) {
                "show" -> {
                    val model: StoryModel? = if(showLoader) {
                        try {
                            showList!![holder.adapterPosition].data as StoryModel?
                        } catch (e: Exception) {
                            showList!![holder.adapterPosition].data as StoryModel?
                        }
                    } else {
                        showList!![holder.adapterPosition].data as StoryModel?
                    }

                    // A null story sets both texts to null.
                    holder.binding.apply {
                        subtitleText.text = model?.title
                        titleText.text = model?.userInfo?.fullName
                        ImageLoader.loadTransformed(
                            context,
                            checkImage,
                            model?.imageUrl,
                            null,
                            context.resources.getDrawable(
                                R.drawable.placeholder_shows_light
                            ),
                            0,
                            0
                        )
                    }

                    // An adapter type other than 1 or 2 makes the tap do nothing.
                    holder.itemView.setOnClickListener {
                        if (this@ShowListAdapter.type == 1)
                            showSelectedForPostActionListener.onPostActionSelected(1, model)
                        else if (this@ShowListAdapter.type == 2)
                            showSelectedForPostActionListener.onPostActionSelected(2, model)
                    }
                }
                else -> {
                    // Zero width and height keep the row at its position without taking up space.
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                    holder.itemView.hide()
                }
            }
        }
    }

    companion object {}

    inner class ShowViewHolder(val binding: ShowSelectionRowBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LoaderViewHolder(private val loaderBinding: LoaderLayoutBinding) : RecyclerView.ViewHolder(loaderBinding.root)

}
