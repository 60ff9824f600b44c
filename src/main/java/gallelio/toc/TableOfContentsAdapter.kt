/*
 * Renders a table-of-contents tree as RecyclerView rows of TOCLinkWrapper. Each row is indented by
 * 15dp per level and shows the expand icon only when it has children. The icon is plus or minus by
 * isGroup, tinted for night mode, and the row whose href matches selectedHref is highlighted with
 * the config's theme color. Taps on the icon or the row pass the adapter position to the
 * TocListener set through setListener, which is responsible for expanding or collapsing.
 */
package gallelio.toc

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinelix.novel.R
import com.prinelix.novel.app.gallelio.Config
import com.prinelix.novel.app.gallelio.model.TOCLinkWrapper

import adapter.BaseListAdapter

class TableOfContentsAdapter(
    private val mContext: Context,
    list: ArrayList<TOCLinkWrapper>?,
    private val selectedHref: String,
    private val mConfig: Config
) : BaseListAdapter(list) {

    /**
     * Stays null until setListener is called, so earlier taps are dropped.
     */
    private var listener: TocListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // The cast assumes every holder was created by onCreateViewHolder in this adapter.
        val vh = holder as TocViewHolder
        val tocLinkWrapper = getItem(position) as TOCLinkWrapper

        // Null children count as none; INVISIBLE rather than GONE keeps the icon's space so titles
        // stay aligned across rows.
        if (tocLinkWrapper.children?.isNotEmpty() == true) {
            vh.expandIcon.visibility = View.VISIBLE
        } else {
            vh.expandIcon.visibility = View.INVISIBLE
        }
        vh.titleView.text = tocLinkWrapper.tocLink.title
        when (mConfig.isNightMode) {
            true -> {
                // Plus when isGroup is true and minus otherwise; night mode only chooses the white
                // or black drawable.
                when(tocLinkWrapper.isGroup) {
                    true -> {
                        vh.expandIcon.setImageResource(R.drawable.ic_plus_white_24dp)

                    }
                    false -> {
                        vh.expandIcon.setImageResource(R.drawable.ic_minus_white_24dp)
                    }
                }
            }
            false -> {
                when(tocLinkWrapper.isGroup) {
                    true -> {
                        vh.expandIcon.setImageResource(R.drawable.ic_plus_black_24dp)
                    }
                    false -> {
                        vh.expandIcon.setImageResource(R.drawable.ic_minus_black_24dp)
                    }
                }
            }
        }
        // With density 2.0, dpToPx gives 30, so indentation 2 yields 60px of left padding and
        // level 0 yields none.
        val padding = dpToPx(mContext, 15) * tocLinkWrapper.indentation
        vh.rootView.setPadding(padding, 0, 0, 0)

        // Levels above 3 or below 0 give nulls, so the recycled view keeps whatever colors it last
        // had.
        val (backgroundColor, textColor) = when (tocLinkWrapper.indentation) {
            0 -> Pair(Color.WHITE, Color.BLACK)
            1 -> Pair(Color.parseColor("#f7f7f7"), Color.BLACK)
            2 -> Pair(Color.parseColor("#b3b3b3"), Color.WHITE)
            3 -> Pair(Color.parseColor("#f7f7f7"), Color.BLACK)
            else -> Pair(null, null)
        }

        // The text color applied here is replaced by the theme block below, which runs later.
        backgroundColor?.let { vh.rootView.setBackgroundColor(it) }
        textColor?.let { vh.titleView.setTextColor(it) }

        // Toggle visibility of the expand icon
        if (tocLinkWrapper.children?.isNotEmpty() == true) {
            vh.expandIcon.visibility = View.VISIBLE
        } else {
            vh.expandIcon.visibility = View.INVISIBLE
        }

        // Reset text color based on the current theme
        if (mConfig.isNightMode) {
            // Because this runs after the indentation colors, the title ends up white in night
            // mode and black otherwise, whatever the level.
            vh.container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black))
            vh.expandIcon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black))
            vh.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            vh.container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            vh.expandIcon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            vh.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }

        // Highlight the selected item
        if (tocLinkWrapper.tocLink.href == selectedHref) {
            // Runs last, so the highlight overrides the theme text color; the match is exact
            // string equality.
            vh.titleView.setTextColor(mConfig.themeColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_table_of_contents, parent, false)
        return TocViewHolder(view)
    }

    fun setListener(listener: TocListener?) {
        this.listener = listener
    }

    inner class TocViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        /**
         * The !! makes view holder creation fail at once if the row layout lacks this id.
         */
        var expandIcon: ImageView = itemView.findViewById<ImageView>(R.id.children)!!
            private set
        val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.container)!!
        var titleView: TextView = itemView.findViewById<TextView>(R.id.section_title)!!
            private set

        init {
            expandIcon.setOnClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
                // removed, and it is passed through unchecked.
                listener?.onToggleClick(adapterPosition)
            }

            rootView.setOnClickListener {
                listener?.onItemClick(adapterPosition)
            }
        }
    }

    /**
     * onToggleClick fires for the expand icon and onItemClick for a tap anywhere else on the row.
     */
    interface TocListener {
        fun onToggleClick(position: Int)
        fun onItemClick(position: Int)
    }

    companion object {
        private fun dpToPx(context: Context, dp: Int): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5f rounds to the nearest pixel before truncating: 15dp at density 1.5 gives
            // 22.5 + 0.5 = 23.
            return (dp.toFloat() * density + 0.5f).toInt()
        }
    }
}
