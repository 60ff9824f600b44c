/*
 * Lists recommended users with their name, formatted book and follower counts, avatar, and a
 * follow button. The button's label, colour and tag come from each user's isFollowed flag. Tapping
 * the button posts a follow or unfollow action through exploreViewModel and observes the result
 * with the adapter's context as the lifecycle owner. When the result emits, the user's flag is
 * flipped and the row is rebound. Tapping the avatar posts a followers event on the default
 * EventBus.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import app.databinding.RecommendedFollowerRowBinding
import app.events.LabelledValueDetails
import app.share.ImageLoader
import app.share.RoundedOutlineProvider
import app.util.NumberUtils
import app.viewmodel.ExploreViewModel
import com.mikhaellopez.circularimageview.CircularImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

class UserListAdapter(
    private val context: Context,
    private val users: List<UserModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val fireBaseEventUseCase: AnalyticsTracker,
) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    inner class UserViewHolder(binding: RecommendedFollowerRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.userName
        val booksView: TextView = binding.numberOfBooks
        val followersView: TextView = binding.numberOfFollowers
        val followButton: Button = binding.followBtn
        val imageView: CircularImageView = binding.userImage

    }

    fun bindUser(
        holder: UserViewHolder,
        position: Int
    ) {
        // Reads the user through holder.adapterPosition rather than the position argument. users
        // must be non-null here, which is the case whenever getItemCount reports any rows.
        val user = users!![holder.adapterPosition]
        holder.nameView.text = user.fullName
        holder.booksView.text = CommonLib.formatCount(
            NumberUtils.unboxLong(
                user.userStats?.libraryCount
            )
        )
        holder.followersView.text = CommonLib.formatCount(
            NumberUtils.unboxLong(
                user.userStats?.subscriberCount
            )
        )

        ImageLoader.loadAvatar(context, holder.imageView, user.imageUrl, 0, 0)
        holder.followButton.outlineProvider = RoundedOutlineProvider(17)
        holder.followButton.clipToOutline = true
        // The tag, not the label, drives the click branch below: "Subscribed" marks a followed
        // user and "Subscribe" an unfollowed one.
        if (user.isFollowed) {
            holder.followButton.setTextColor(context.resources.getColor(R.color.text100))
            holder.followButton.text = "Following"
            holder.followButton.tag = "Subscribed"
        } else {
            holder.followButton.setTextColor(context.resources.getColor(R.color.crimson500))
            holder.followButton.tag = "Subscribe"
            holder.followButton.text = "Follow"
        }

        holder.followButton.setOnClickListener {
             // The contains test separates the two states because "Subscribe" does not contain
             // "Subscribed". The context must be a LifecycleOwner, or the cast throws.
             if (holder.followButton.tag.toString().contains("Subscribed")) {
                exploreViewModel.postUserAction(user, "user", 7)
                    .observe(context as LifecycleOwner) {
                        markUnfollowed(user, holder, it)
                    }
            } else {
                exploreViewModel.postUserAction(user, "user", 3)
                    .observe(context as LifecycleOwner) {
                        markFollowed(user, holder, it)

                    }
            }
            // Set on every follow-button tap, whichever branch ran.
            RadioLyApplication.getInstance().isDeepLinkHandled = true
        }

        holder.imageView.setOnClickListener {
            openFollowers(user)
        }

    }

    /**
     * Updates the model and notifies the adapter, so bindUser runs again and the button switches
     * to the Following state. It also records a follow event with the fixed source
     * "updates_recommended_users".
     */
    private fun markFollowed(user: UserModel, holder: UserViewHolder, success: Any?) {
        user.isFollowed = true
        notifyItemChanged(holder.adapterPosition)
        fireBaseEventUseCase.trackUserFollow("updates_recommended_users")
    }
    /**
     * Mirrors markFollowed without the analytics call; the rebind shows the Follow state.
     */
    private fun markUnfollowed(user: UserModel, holder: UserViewHolder, success: Any?) {
        user.isFollowed = false
        notifyItemChanged(holder.adapterPosition)

    }

    private fun openFollowers(user: UserModel) {
        EventBus.getDefault().post(LabelledValueDetails(user.uid,null,"followers"))
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = users?.size ?: 0

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        bindUser(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = RecommendedFollowerRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserViewHolder(binding)
    }

}
