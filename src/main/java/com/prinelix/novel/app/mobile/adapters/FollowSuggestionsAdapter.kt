package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendedFollowerRowBinding
import app.events.LabelledValueDetails
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

/**
 * The feed's "follow suggestions" card: one row a recommended user, whose button follows (3) or
 * unfollows (7) them, as the feed's other follow buttons do.
 */
class FollowSuggestionsAdapter(
    private val context: Context,
    private val users: List<UserModel>?,
    private val exploreViewModel: ExploreViewModel,
    private val analytics: AnalyticsTracker
) : RecyclerView.Adapter<FollowSuggestionsAdapter.UserViewHolder>() {

    class UserViewHolder(val binding: RecommendedFollowerRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserViewHolder(RecommendedFollowerRowBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = users?.size ?: 0

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users!![position]
        ImageLoader.loadAvatar(context, holder.binding.userImage, user.imageUrl, 0, 0)
        holder.binding.userName.text = user.fullName
        holder.binding.numberOfFollowers.text =
            CommonLib.formatCount(user.userStats?.subscriberCount ?: 0L) + " Followers"
        holder.binding.numberOfBooks.text = CommonLib.formatCount(user.userStats?.libraryCount ?: 0L) + " Books"
        showFollowState(holder, user.isFollowed)
        holder.binding.userImage.setOnClickListener { EventBus.getDefault().post(LabelledValueDetails(user.uid)) }
        holder.binding.followBtn.setOnClickListener {
            val follow = !user.isFollowed
            exploreViewModel.submitUserAction(user, "user", if (follow) 3 else 7).observe(context as LifecycleOwner) {
                user.isFollowed = follow
                showFollowState(holder, follow)
                if (follow) analytics.trackUserFollow("follow_suggestions") else analytics.trackUserUnfollow("follow_suggestions")
            }
        }
    }

    private fun showFollowState(holder: UserViewHolder, followed: Boolean) {
        holder.binding.followBtn.text = if (followed) "Following" else "Follow"
        holder.binding.followBtn.tag = if (followed) "Subscribed" else "Subscribe"
    }
}
