/*
 * Lists shows that can be added to a schedule. Each row has a name, a 1-based rank, a collapsible
 * description, a play count labelled as users, up to three fan avatars and an add button that
 * hands the row's show to the listener. The row layout depends on how many shows are already
 * selected. Compact mode or an empty selection uses a single-image row. One selected show uses a
 * double-image row, and two or more use a triple-image row. In the wider rows the selected shows'
 * images come first and the row's own show fills the last slot. Long descriptions switch between a
 * short and a full form, and the current state is kept in the TextView's tag.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ScheduleShowSelectionBinding
import app.databinding.ScheduleShowSelectionRowDoubleBinding
import app.databinding.ScheduleShowSelectionRowSingleBinding
import app.share.ImageLoader

import com.mikhaellopez.circularimageview.CircularImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ShowLikeModelEntity

class ScheduleMakerShowAdapter(
    private val context: Context,
    private val selectedShowList: ArrayList<ShowLikeModelEntity>,
    private val shows: List<ShowLikeModelEntity>?,
    private val scheduleMakerShowSelectionActionListener: ShowSelectionListener,
    private val compactMode: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ShowSelectionListener {
        fun onShowSelected(show: ShowLikeModelEntity)
    }

    /**
     * Every row gets the same type, taken from the selection size at the time of the call. For
     * example, 3 selected shows returns 3, which onCreateViewHolder sends to the triple layout
     * through its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        if (compactMode)
            return 0
        return selectedShowList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Types 0 and 1 map to the single and double rows. Every other value, meaning two or more
        // selected shows, maps to the triple row.
        return when (viewType) {
            0 -> {
                val binding = ScheduleShowSelectionRowSingleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                SingleImageShowViewHolder(binding)
            }

            1 -> {
                val binding = ScheduleShowSelectionRowDoubleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                DoubleImageShowViewHolder(binding)
            }

            else -> {
                val binding = ScheduleShowSelectionBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                TripleImageShowViewHolder(binding)
            }
        }

    }

    /**
     * A null show list gives no rows, so the shows!! lookups below are never reached with null.
     */
    override fun getItemCount(): Int {
        return shows?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The three branches bind the text, description, play count, avatars and add button in the
        // same way. They differ only in how many image slots they fill from the selection.
        if (holder is SingleImageShowViewHolder) {
            val show = shows!![holder.adapterPosition]
            holder.showName.text = show.showName
            // Rank comes from the holder's current adapter position plus one, so position 0 shows
            // "#1".
            holder.rankingText.text = "#${holder.adapterPosition + 1}"

            // Holders are recycled, so the state is reset on every bind. Without this, a row could
            // inherit the expanded state of the row that last used this view.
            holder.recommendShowDesc.tag = "collapsed"
            if (!TextUtils.isEmpty(show.showDescription)) {
                holder.recommendShowDesc.visibility = View.VISIBLE
                applyDescription(
                    holder.recommendShowDesc,
                    show.showDescription!!
                )
                // A tap flips the tag between expanded and collapsed and then redraws. A null or
                // empty tag counts as collapsed. For descriptions of 140 characters or fewer the
                // redraw looks the same, because applyDescription ignores the tag for them.
                holder.recommendShowDesc.setOnClickListener { view ->
                    if (null == holder.recommendShowDesc.tag || holder.recommendShowDesc.tag == "" || holder.recommendShowDesc.tag == "collapsed") {
                        // set expand
                        holder.recommendShowDesc.tag = "expanded"

                    } else {
                        //set Collapsed
                        holder.recommendShowDesc.tag = "collapsed"
                    }
                    applyDescription(
                        holder.recommendShowDesc,
                        show.showDescription!!
                    )
                }
            } else holder.recommendShowDesc.visibility = View.GONE

            holder.totalUsers.text = "${CommonLib.formatCount(show.plays)} Users"
            ImageLoader.loadTransformed(
                context,
                holder.showImage,
                show.imageUrl,
                null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light),
                0,
                0
            )

            // Avatars load only when there are at least three fan images. Otherwise the three
            // avatar views are not set here.
            show.listOfFanImages?.takeIf { it.size > 2 }?.let {
                ImageLoader.loadAvatar(context, holder.fan1, it[0], 0, 0)
                ImageLoader.loadAvatar(context, holder.fan2, it[1], 0, 0)
                ImageLoader.loadAvatar(context, holder.fan3, it[2], 0, 0)
            }

            // The listener receives the show captured at bind time, not a position lookup made at
            // click time.
            holder.addShow.setOnClickListener {
                scheduleMakerShowSelectionActionListener.onShowSelected(show)
            }
        } else if (holder is DoubleImageShowViewHolder) {
            val show = shows!![holder.adapterPosition]
            holder.showName.text = show.showName
            holder.rankingText.text = "#${holder.adapterPosition + 1}"
            holder.recommendShowDesc.tag = "collapsed"
            if (!TextUtils.isEmpty(show.showDescription)) {
                holder.recommendShowDesc.visibility = View.VISIBLE
                applyDescription(
                    holder.recommendShowDesc,
                    show.showDescription!!
                )
                holder.recommendShowDesc.setOnClickListener { view ->
                    if (null == holder.recommendShowDesc.tag || holder.recommendShowDesc.tag == "" || holder.recommendShowDesc.tag == "collapsed") {
                        // set expand
                        holder.recommendShowDesc.tag = "expanded"

                    } else {
                        //set Collapsed
                        holder.recommendShowDesc.tag = "collapsed"
                    }
                    applyDescription(
                        holder.recommendShowDesc,
                        show.showDescription!!
                    )
                }
            } else holder.recommendShowDesc.visibility = View.GONE
            holder.totalUsers.text = "${CommonLib.formatCount(show.plays)} Users"
            // This holder's type was chosen from the selection size when it was created. The size
            // check keeps the index in range if the list has shrunk since then.
            if (selectedShowList.size >= 1) {
                ImageLoader.loadTransformed(
                    context,
                    holder.showImage,
                    selectedShowList[0].imageUrl,
                    null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light),
                    0,
                    0
                )
            }

            // The second slot always shows the row's own show, next to the first selected show.
            ImageLoader.loadTransformed(
                context,
                holder.showImage2,
                show.imageUrl,
                null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light),
                0,
                0
            )

            show.listOfFanImages?.takeIf { it.size > 2 }?.let {

                ImageLoader.loadAvatar(context, holder.fan1, it[0], 0, 0)
                ImageLoader.loadAvatar(context, holder.fan2, it[1], 0, 0)
                ImageLoader.loadAvatar(context, holder.fan3, it[2], 0, 0)

            }
            holder.addShow.setOnClickListener {
                scheduleMakerShowSelectionActionListener.onShowSelected(show)
            }
        } else if (holder is TripleImageShowViewHolder) {
            val show = shows!![holder.adapterPosition]
            holder.showName.text = show.showName
            holder.rankingText.text = "#${holder.adapterPosition + 1}"
            holder.recommendShowDesc.tag = "collapsed"
            if (!TextUtils.isEmpty(show.showDescription)) {
                holder.recommendShowDesc.visibility = View.VISIBLE
                applyDescription(
                    holder.recommendShowDesc,
                    show.showDescription!!
                )
                holder.recommendShowDesc.setOnClickListener { view ->
                    if (null == holder.recommendShowDesc.tag || holder.recommendShowDesc.tag == "" || holder.recommendShowDesc.tag == "collapsed") {
                        // set expand
                        holder.recommendShowDesc.tag = "expanded"

                    } else {
                        //set Collapsed
                        holder.recommendShowDesc.tag = "collapsed"
                    }
                    applyDescription(
                        holder.recommendShowDesc,
                        show.showDescription!!
                    )
                }
            } else holder.recommendShowDesc.visibility = View.GONE
            holder.totalUsers.text = "${CommonLib.formatCount(show.plays)} Users"
            // Only the first two selected shows are drawn, even when more are selected.
            if (selectedShowList.size >= 2) {
                ImageLoader.loadTransformed(
                    context,
                    holder.showImage,
                    selectedShowList[0].imageUrl,
                    null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light),
                    0,
                    0
                )

                ImageLoader.loadTransformed(
                    context,
                    holder.showImage2,
                    selectedShowList[1].imageUrl,
                    null,
                    context.resources.getDrawable(R.drawable.placeholder_shows_light),
                    0,
                    0
                )
            }
            // The third slot always holds the row's own show.
            ImageLoader.loadTransformed(
                context,
                holder.showImage3,
                show.imageUrl,
                null,
                context.resources.getDrawable(R.drawable.placeholder_shows_light),
                0,
                0
            )
            // Same rule as the other rows: all three avatars load only when at least three fan
            // images exist.
            val fanImage = show.listOfFanImages
            if (fanImage != null && fanImage.size > 2) {
                ImageLoader.loadAvatar(context, holder.fan1, fanImage[0], 0, 0)
                ImageLoader.loadAvatar(context, holder.fan2, fanImage[1], 0, 0)
                ImageLoader.loadAvatar(context, holder.fan3, fanImage[2], 0, 0)
            }
            holder.addShow.setOnClickListener {
                scheduleMakerShowSelectionActionListener.onShowSelected(show)
            }
        }
    }


    /**
     * Each holder caches its binding's views under shared names, so the bind branches can set them
     * in the same way. The image slots differ in number: one here, two in the double row, three in
     * the triple row.
     */
    inner class SingleImageShowViewHolder(binding: ScheduleShowSelectionRowSingleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val showName: TextView = binding.showName
        val rankingText: TextView = binding.rankingText
        val recommendShowDesc: TextView = binding.recommendShowDesc
        val totalUsers: TextView = binding.totalUsers
        val showImage: ImageView = binding.showImage
        val addShow: FrameLayout = binding.addShow
        val fan1: CircularImageView = binding.fan1
        val fan2: CircularImageView = binding.fan2
        val fan3: CircularImageView = binding.fan3
    }

    inner class DoubleImageShowViewHolder(binding: ScheduleShowSelectionRowDoubleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val showName: TextView = binding.showName
        val rankingText: TextView = binding.rankingText
        val recommendShowDesc: TextView = binding.recommendShowDesc
        val totalUsers: TextView = binding.totalUsers
        val showImage: ImageView = binding.showImage
        val showImage2: ImageView = binding.showImage2
        val addShow: FrameLayout = binding.addShow
        val fan1: CircularImageView = binding.fan1
        val fan2: CircularImageView = binding.fan2
        val fan3: CircularImageView = binding.fan3
    }

    /**
     * Unlike the other two rows, this one is inflated from ScheduleShowSelectionBinding.
     */
    inner class TripleImageShowViewHolder(binding: ScheduleShowSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val showName: TextView = binding.showName
        val rankingText: TextView = binding.rankingText
        val recommendShowDesc: TextView = binding.recommendShowDesc
        val totalUsers: TextView = binding.totalUsers
        val showImage: ImageView = binding.showImage
        val showImage2: ImageView = binding.showImage2
        val showImage3: ImageView = binding.showImage3
        val addShow: FrameLayout = binding.addShow
        val fan1: CircularImageView = binding.fan1
        val fan2: CircularImageView = binding.fan2
        val fan3: CircularImageView = binding.fan3
    }

    /**
     * Renders a description as HTML, so markup in it is displayed rather than shown as raw text.
     * Text longer than 140 characters gets a toggle label. When collapsed it shows the first
     * min(120, length / 2) characters, then "...View More". A 200-character text shows 100
     * characters and a 300-character text shows 120. When expanded it shows the whole text
     * followed by "View Less". Text of 140 characters or fewer is shown whole with no label.
     */
    private fun applyDescription(view: TextView, desc: String) {
        if ((desc.length ?: 0) > 140) {
            // Only the tag value "expanded" selects the full form. Null, empty or "collapsed" all
            // give the short form.
            if (view.tag == null || view.tag == "" || view.tag == "collapsed") {
                val start = desc.substring(0, Math.min(120, desc.length / 2))
                view.text = Html.fromHtml(
                    start + "<font color='#D1D1D3'>...View More</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                view.text = Html.fromHtml(
                    desc + "<font color='#D1D1D3'>  View Less</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        } else {
            view.text = Html.fromHtml(
                desc,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    }
}
