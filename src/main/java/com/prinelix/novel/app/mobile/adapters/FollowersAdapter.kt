/*
 * Shows a list of users, each row with an avatar, a name and a follow button, plus an optional
 * loader row at the end. onBindViewHolder draws the button from each UserModel's isFollowed flag
 * and stores a tag that onFollowClicked reads back to pick a branch. Unfollowing is passed to the
 * Listener. Following calls postUserAction on ExploreViewModel and observes its LiveData, and
 * markFollowed then writes the result into the same UserModel and rebinds the row. Profile taps
 * are posted over EventBus, and the context must also be a LifecycleOwner for the follow observer.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FollowItemRowBinding
import app.databinding.LoaderLayoutBinding
import app.events.LabelledValueDetails
import app.share.ImageLoader
import app.share.RoundedOutlineProvider
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.UserModel
import org.greenrobot.eventbus.EventBus

class FollowersAdapter(private val context: Context, private val items: List<UserModel>?, private val exploreViewModel: ExploreViewModel, private val source: Int, private val onFollowActionListener: Listener, private val profileUser: UserModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * When true, getItemCount adds one row after the users, and getItemViewType gives that last
     * row type 1, which onCreateViewHolder inflates as the loader.
     */
    private var showLoader = false

    inner class UserViewHolder(val binding: FollowItemRowBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LoaderViewHolder(private val loaderBinding: LoaderLayoutBinding) : RecyclerView.ViewHolder(loaderBinding.root)

    override fun getItemCount(): Int {
        if (items == null)
            return 0

        return if (showLoader) {
            items.size + 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 5 users and the loader on, itemCount is 6, so position 5 is type 1 and
        // positions 0 to 4 are type 0; with the loader off every position is type 0.
        return if (position == itemCount - 1 && showLoader) 1 else 0
    }

    fun setShowLoader(show: Boolean) {
        // The flag is set before notifying, so itemCount already reflects the change: on show,
        // itemCount - 1 is the new loader row; on hide, itemCount equals the user count, which is
        // the index the loader had. With 5 users, both show and hide use position 5.
        this.showLoader = show
        if (show) notifyItemInserted(itemCount - 1)
        else notifyItemRemoved(itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is UserViewHolder) {
            val user: UserModel

            // The loader sits after the last user, so row N binds items[N] either way.
            if(showLoader)
                // A holder that is no longer tied to a position reports -1, and the bind then
                // returns without touching the row.
                user = if (holder.getAdapterPosition() >= 0) {
                    items!![holder.getAdapterPosition()]
                } else {
                    return
                }
            else
                user = items!![holder.getAdapterPosition()]

            ImageLoader.loadSized(context, holder.binding.userImage, user.imageUrl, 0, 0)
            holder.binding.userName.text = user.fullName
            holder.binding.followButton.outlineProvider = RoundedOutlineProvider(17)
            holder.binding.followButton.clipToOutline = true
            if (user.isFollowed) {
                holder.binding.followButton.setTextColor(context.getResources().getColor(R.color.text100))
                holder.binding.followButton.setText("Following")
                // The tag, not the visible label, is what onFollowClicked checks to choose between
                // the unfollow and follow branches.
                holder.binding.followButton.tag = "Subscribed"
            } else {
                holder.binding.followButton.setTextColor(context.getResources().getColor(R.color.crimson500))
                holder.binding.followButton.tag = "Subscribe"
                holder.binding.followButton.setText("Follow")
            }
            holder.binding.followButton.setOnClickListener{view -> onFollowClicked(holder, user, view) }

            holder.binding.userImage.setOnClickListener{view -> onProfileClicked(user, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = FollowItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return UserViewHolder(binding)
            }

            1 -> {
                val loaderBinding = LoaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LoaderViewHolder(loaderBinding)
            }

            else -> return super.createViewHolder(parent, viewType)
        }
    }

    private fun onFollowClicked(holder: RecyclerView.ViewHolder, user: UserModel, view: View) {
        exploreViewModel.fireBaseEventUseCase.trackFollowClicked(screenName = "followers")
        val userHolder = holder as UserViewHolder
        // The match uses contains, so an unfollowed row's "Subscribe" tag does not match
        // "Subscribed" and takes the follow branch.
        if (userHolder.binding.followButton.getTag().toString().contains("Subscribed")) {
            // already following: the listener handles the unfollow
            onFollowActionListener.onFollowAction(user, 7, userHolder.getAdapterPosition())
        } else {
            val result = exploreViewModel.postUserAction(user, "user", 3)

            // The cast needs an Activity or other LifecycleOwner as context. Each click adds a new
            // observer, and every value it delivers is cast to Boolean and written to the user.
            result.observe((context as LifecycleOwner)) {
                markFollowed(user, holder, it as Boolean)
            }

            // This flag is set only on the follow branch, while the profile refresh flag below is
            // set on both branches.
            RadioLyApplication.instance.needsFollowingRefresh = true
        }

        RadioLyApplication.instance.needsProfileRefresh = true
    }

    private fun markFollowed(user: UserModel, holder: RecyclerView.ViewHolder, followed: Boolean) {
        // The UserModel is the same object held in items, so the rebind that follows reads this
        // new flag.
        user.isFollowed = followed
        // This rebinds the row so the button matches the result.
        notifyItemChanged((holder as UserViewHolder).getAdapterPosition())
    }

    private fun onProfileClicked(user: UserModel, view: View) {
        EventBus.getDefault().post(LabelledValueDetails(user.uid, null, "followers"))
    }

    interface Listener {
        /**
         * Called from the unfollow branch with the tapped user, action code 7 and the row's
         * adapter position at the time of the click.
         */
        fun onFollowAction(user: UserModel, action: Int, position: Int)
    }

    companion object
}
