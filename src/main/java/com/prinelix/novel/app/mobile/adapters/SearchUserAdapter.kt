/*
 * Lists user search results, with each row showing a title, two formatted counts, and an avatar
 * and badge loaded at a fixed size. Tapping a row logs the click, saves the search and posts an
 * event carrying the user's entity id. When the delete control is shown, it removes the user
 * through the view model and from the local list, then asks the listener to refresh.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularimageview.CircularImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.TopSourceModel
import app.share.ImageLoader
import app.events.LabelledValueDetails
import app.bridge.EmptyStateListener
import org.greenrobot.eventbus.EventBus
import app.viewmodel.LibraryViewModel

class SearchUserAdapter(
    private val context: Context,
    private val listOfSearchModel: MutableList<SearchModel>,
    private val genericViewModel: LibraryViewModel,
    private val showDeleteButton: Boolean,
    private val removeListener: EmptyStateListener?,
    private val topSource: TopSourceModel?,
    private val fireBaseEventUseCase: AnalyticsTracker,
) : RecyclerView.Adapter<SearchUserAdapter.UserViewHolder>() {
    companion object {
        /**
         * 64 dp is converted to pixels once, when the companion loads. That value is used for both
         * the width and height of the avatar and the badge.
         */
        private val IMAGE_SIZE_PX = CommonLib.dpToPx(64f).toInt()
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: CircularImageView = itemView.findViewById(R.id.search_entity_image)
        val titleView: TextView = itemView.findViewById(R.id.search_entity_title)
        val booksView: TextView = itemView.findViewById(R.id.books)
        val subCountView: TextView = itemView.findViewById(R.id.sub_count)
        val badgeView: ImageView = itemView.findViewById(R.id.user_badge)
        val deleteView: View = itemView.findViewById(R.id.delete_row)
    }

    override fun getItemCount(): Int = listOfSearchModel.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.searchv2_result_user_row, parent, false)
        return UserViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val model = listOfSearchModel[holder.adapterPosition]

        holder.titleView.text = model.title
        holder.booksView.text = CommonLib.formatCount(model.numberOfShows)
        holder.subCountView.text = CommonLib.formatCount(model.subscriberCount)

        ImageLoader.loadSized(
            context,
            holder.avatarView,
            model.imageUrl,
            IMAGE_SIZE_PX,
            IMAGE_SIZE_PX
        )
        ImageLoader.loadSized(
            context,
            holder.badgeView,
            model.badgeUrl,
            IMAGE_SIZE_PX,
            IMAGE_SIZE_PX
        )

        // The tracked position is read when the tap happens, so it reflects any rows removed since
        // binding.
        holder.itemView.setOnClickListener { view ->
            fireBaseEventUseCase.trackSearchClickedResult(
                model.entityId, "user", holder.adapterPosition.toString()
            )
            genericViewModel.saveSearch(model)
            EventBus.getDefault().post(LabelledValueDetails(model.entityId, null, "search"))
        }

        // Visibility is set in both branches because a recycled row may still carry the other
        // state.
        if (showDeleteButton) {
            holder.deleteView.visibility = View.VISIBLE
        } else {
            holder.deleteView.visibility = View.GONE
        }

        // The model is removed from the list before notifyItemRemoved, so the count that
        // RecyclerView sees already matches. When entityId is null, the view-model call is
        // skipped, but the row still disappears locally.
        holder.deleteView.setOnClickListener {
            model.entityId?.let {
                genericViewModel.removeBook(it)
            }
            listOfSearchModel.remove(model)
            notifyItemRemoved(holder.adapterPosition)
            // The listener is told after each delete, once the row is gone from the list.
            removeListener?.onRefresh()
        }
    }
}
