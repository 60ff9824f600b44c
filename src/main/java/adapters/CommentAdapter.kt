/*
 * Shows CommentModel rows in a RecyclerView and diffs new lists through DIFF_CALLBACK, so only
 * comments that changed are rebound. Each row is a CommentViewHolder built from the view models,
 * flags and tag given to the constructor. On bind, each holder gets a callback that routes its row
 * events into handleAction. handleAction deals with the two like actions itself by observing the
 * like state and asking for a rebind. It then forwards every action, like or not, to
 * itemClickListener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.comments.ui.CommentViewHolder
import app.databinding.UserCommentBinding
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.mobile.ui.ItemViewHolder
import com.prinelix.novel.model.BookModel
import listeners.ItemClickListener

class CommentAdapter(
        private val exploreViewModel: ExploreViewModel,
        private val userViewModel: SearchViewModel,
        private val author: Boolean = false,
        private val inflateReplies: Boolean = false,
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner? = null,
        private val bookModel: BookModel,
        private val tag: String? = "inflate_replies",
        private val itemClickListener: ItemClickListener
) :
        ListAdapter<CommentModel, ItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return CommentViewHolder(
                UserCommentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ),
                context,
                exploreViewModel,
                userViewModel,
                author,
                inflateReplies,
                tag
        )
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindComment(holder, position)
    }

    /**
     * This is public so callers can rebind a holder directly. The cast holds for holders made by
     * onCreateViewHolder, which always builds a CommentViewHolder. The position is captured here
     * so handleAction can refresh that same row.
     */
    fun bindComment(holder: ItemViewHolder, position: Int) {
        (holder as CommentViewHolder).bind(getItem(position)) { commentModel, action, view, integer ->
            handleAction(position, commentModel, action, view, integer)
        }
    }

    private fun handleAction(
            position: Int,
            commentModel: CommentModel,
            action: Any,
            view: View?,
            level: Int?
    ) {
        // The action is compared with equals against the two string constants, so only those exact
        // strings take a like branch. Any other value goes straight to the listener.
        when (action) {
            Constants.IS_LIKED_TRUE -> {
                // The observer sets isLiked to true only when a non-null state reports action 1.
                // For example, a state with action 0, or a null state, leaves it false. Casting
                // context requires it to be a LifecycleOwner, or this throws ClassCastException.
                RadioLyApplication.Companion.getInstance().getAppComponent()
                    .observeCommentLike(commentModel.commentId, 1).observe(context as LifecycleOwner) { state ->
                        commentModel.isLiked = state != null && state.action == 1
                    }
                // Passes the model as the payload, so only this row is asked to rebind.
                notifyItemChanged(position, commentModel)
            }
            Constants.IS_LIKED_FALSE -> {
                RadioLyApplication.Companion.getInstance().getAppComponent()
                    .observeCommentLike(commentModel.commentId, 1).observe(context as LifecycleOwner) { state ->
                        commentModel.isLiked = state != null && state.action == 1
                    }
                notifyItemChanged(position, commentModel)
            }
        }

        // Runs for every action, including the two like actions, after any handling above.
        itemClickListener.invoke(commentModel, action, view, level)
    }

    /**
     * These are the action values that handleAction treats as like and unlike.
     */
    private object Constants {
        const val IS_LIKED_TRUE = "isLiked:true"
        const val IS_LIKED_FALSE = "isLiked:false"
    }

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CommentModel> = object : DiffUtil.ItemCallback<CommentModel>() {
            override fun areItemsTheSame(oldItem: CommentModel, newItem: CommentModel): Boolean {
                // Identity is objId alone. A comment whose other fields change is therefore
                // treated as the same item and updated in place, not removed and inserted.
                return oldItem.objId == newItem.objId
            }

            /**
             * Called by DiffUtil to check whether two items have the same data.
             */
            override fun areContentsTheSame(oldItem: CommentModel, newItem: CommentModel): Boolean {
                // The reply count is compared before the full reply lists, so a size mismatch ends
                // the check early. A difference in any of these fields makes DiffUtil rebind the
                // row.
                return oldItem.commentId == newItem.commentId &&
                        oldItem.objId == newItem.objId &&
                        oldItem.replies.size == newItem.replies.size &&
                        oldItem.isPinned == newItem.isPinned &&
                        oldItem.likesCount == newItem.likesCount &&
                        oldItem.isLiked == newItem.isLiked &&
                        oldItem.comment == newItem.comment &&
                        oldItem.replies == newItem.replies &&
                        oldItem.authorCommentMetaInformationWrapperList == newItem.authorCommentMetaInformationWrapperList &&
                        oldItem.imageUrl == newItem.imageUrl &&
                        oldItem.gifUrl == newItem.gifUrl
            }
        }
    }
}
