/*
 * Shows a list of liked shows, each as a row with a cover, title and formatted play count. A tap
 * on a row passes that row's entity to the optional listener. The entity list may be null, which
 * shows no rows. setEntities swaps the list without notifying the adapter, so the caller must
 * notify.
 */
package app.language.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.GenericListAdapter
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ShowLikeModelEntity

import app.share.ImageLoader
import app.showlike.ShowLikeListener

class SearchResultsAdapter(private val context: Context, private var entities: ArrayList<ShowLikeModelEntity>?, private val listener: ShowLikeListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list reports zero rows, so bindShow is never reached through the adapter while
        // entities is null.
        return entities?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindShow(holder as ShowViewHolder, position)
    }

    fun bindShow(holder: ShowViewHolder, position: Int) {
        // Reads the entity at holder.adapterPosition rather than the position argument.
        val entity = entities!![holder.adapterPosition]
        holder.titleView.text = entity.showName
        holder.playsView.text = CommonLib.formatCount(entity.plays)
        // The cover is requested at the same width and height, a square of
        // GenericListAdapter.getImageWidth().
        ImageLoader.loadSized(
            context,
            holder.coverImage,
            entity.imageUrl,
            GenericListAdapter.getImageWidth(),
            GenericListAdapter.getImageWidth()
        )
        // These two views are hidden on every bind, so a recycled row never shows them.
        holder.deleteRow.visibility = View.GONE
        holder.dotSub.visibility = View.GONE
        // The listener gets the entity captured at bind time. Nothing happens when no listener was
        // given.
        holder.itemView.setOnClickListener {
            listener?.onShowLike(entity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.searchv2_result_show_row, parent, false);
        return ShowViewHolder(v)
    }

    inner class ShowViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        val coverImage = itemView.findViewById<ImageView>(R.id.search_entity_image)
        val titleView = itemView.findViewById<TextView>(R.id.search_entity_title)
        private val creatorView = itemView.findViewById<TextView>(R.id.search_entity_creator_name)
        val deleteRow = itemView.findViewById<View>(R.id.delete_row)
        val playsView = itemView.findViewById<TextView>(R.id.total_play)
        val dotSub = itemView.findViewById<View>(R.id.dot_sub)
    }

    /**
     * Only replaces the reference. Rows change only after the caller calls a notify method.
     */
    fun setEntities(entities: ArrayList<ShowLikeModelEntity>?) {
        this.entities = entities
    }
}
