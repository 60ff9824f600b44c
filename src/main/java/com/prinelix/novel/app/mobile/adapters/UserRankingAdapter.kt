/*
 * Binds a ranked list of users into rows, taking each row's rank from its adapter position, so the
 * list order is the ranking. Each bind cancels the row's previous avatar load, then starts a Glide
 * bitmap load into a fresh AvatarBitmapTarget that it records on the holder. When the bitmap
 * arrives, the target either reuses a border colour cached per uid or derives one with Palette and
 * caches it. That colour tints the avatar border and the dot. Tapping a row posts a
 * LabelledValueDetails event on the default EventBus.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.mikhaellopez.circularimageview.CircularImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import app.databinding.PopularUsersFeedRowBinding
import app.events.LabelledValueDetails
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.ConcurrentHashMap

class UserRankingAdapter(
    val context: Context,
    private val users: MutableList<UserModel>?,
    private val glideScope: Fragment
) : RecyclerView.Adapter<UserRankingAdapter.UserViewHolder>() {

    /**
     * Dominant avatar colour per user uid, shared by all rows and filled from Palette callbacks.
     * Nothing in this class removes entries, so a colour found once is reused for the adapter's
     * lifetime.
     */
    private val borderColors = ConcurrentHashMap<String, Int>()

    /**
     * Only the first three positions get a badge. Any other index returns null, which clears a
     * badge left over from a recycled row: position 4 shows the text "5" and no image.
     */
    private fun getRankDrawable(index: Int): Drawable? {
        return when (index) {
            0 -> context.resources.getDrawable(R.drawable.rank_1)
            1 -> context.resources.getDrawable(R.drawable.rank_2)
            2 -> context.resources.getDrawable(R.drawable.rank_3)
            else -> null
        }
    }

    inner class UserViewHolder(itemView: PopularUsersFeedRowBinding) : RecyclerView.ViewHolder(itemView.root) {
        val rankingText: TextView = itemView.rankingText
        val rankingImage: RoundedImageView = itemView.rankingImage
        val userImage: CircularImageView = itemView.userImage
        val userName: TextView = itemView.userName
        val userBio: TextView = itemView.userBio
        val numberOfBooks: TextView = itemView.numberOfBooks
        val numberOfPlays: TextView = itemView.numberOfPlays
        val dot  : LinearLayout = itemView.dot
        /**
         * The load currently owned by this row, replaced on every bind. It lets the next bind
         * cancel the load, and it acts as an identity token for late Palette callbacks.
         */
        var avatarTarget: AvatarBitmapTarget? = null
    }

    class AvatarBitmapTarget(
        val holder: UserViewHolder,
        val adapter: UserRankingAdapter,
        val model: UserModel
    ) : CustomTarget<Bitmap>() {
        /**
         * Glide calls this when the target is cleared, for example by the clear in bindUser.
         * Blanking the image keeps a recycled row from showing the previous user's avatar while
         * the new one loads.
         */
        override fun onLoadCleared(drawable: Drawable?) {

            holder.userImage.setImageBitmap(null)
        }

        override fun onResourceReady(resource: Bitmap, dataSource: Transition<in Bitmap>?) {
            holder.userImage.setImageBitmap(resource)

            if (!adapter.borderColors.containsKey(model.uid) || adapter.borderColors[model.uid] == null) {
                // Derive the border colour from the avatar and cache it per user
                val builder: Palette.Builder = Palette.Builder(resource)
                // generate with a listener computes off the calling thread and reports back later,
                // by which time this holder may be bound to another user.
                builder.generate { palette ->
                    if (palette != null) {
                        // crimson500 is the fallback when the palette finds no dominant colour.
                        val h = palette.getDominantColor(adapter.context.resources.getColor(R.color.crimson500))
                        // The colour is cached even if the row has since moved on, so later binds
                        // of this user take the synchronous branch below.
                        adapter.borderColors[model.uid ?: ""] = h
                        // Only the target still recorded on the holder may paint it; a stale
                        // callback stops here after caching.
                        if (holder.avatarTarget !== this@AvatarBitmapTarget) return@generate
                        holder.userImage.borderColor = h
                        // Both gradient stops are the same colour, so the dot is a solid fill with
                        // 20 dp rounded corners.
                        val colors = intArrayOf(h, h)
                        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        gradientDrawable.cornerRadius = CommonLib.dpToPx(20f)
                        holder.dot.background = gradientDrawable
                    }
                }
            } else {
                holder.userImage.borderColor = adapter.borderColors[model.uid]!!
                val colors = intArrayOf(adapter.borderColors[model.uid]!!, adapter.borderColors[model.uid]!!)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                gradientDrawable.cornerRadius = CommonLib.dpToPx(20f)
                holder.dot.background = gradientDrawable
            }
        }
    }

    override fun getItemCount(): Int {
        return users?.size ?: 0
    }

    private fun bindUser(holder: UserViewHolder, position: Int) {
        // getItemCount is 0 for a null list, so users is non-null whenever a row is bound.
        val model = users!![holder.adapterPosition]

        // Ranks are 1-based: adapter position 0 shows "1".
        holder.rankingText?.text = (holder.adapterPosition + 1).toString()
        holder.rankingImage?.setImageDrawable(getRankDrawable(holder.adapterPosition))

        holder.userName?.text = model.fullName
        holder.userBio?.text = model.bio

        if (model.userStats != null) {
            holder.numberOfPlays?.text = CommonLib.formatCount(model.userStats!!.totalPlays)
            holder.numberOfBooks?.text = CommonLib.formatCount(model.userStats!!.numberOfShows)
        } else {
            holder.numberOfPlays?.text = "0"
            holder.numberOfBooks?.text = "0"
        }

        // Clearing must happen before avatarTarget is overwritten, or the old load loses its only
        // reference and could still deliver into this row.
        Glide.with(glideScope).clear(holder.avatarTarget)
        val target = AvatarBitmapTarget(holder, this, model)
        holder.avatarTarget = target
        Glide
            .with(glideScope)
            .asBitmap()
            .load(model.imageUrl)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(target)

        holder.itemView.setOnClickListener { onPopularUserClicked(model, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(
            PopularUsersFeedRowBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        bindUser(holder, position)
    }

    companion object {
        private fun onPopularUserClicked(
            model: UserModel, v: View
        ) {
            // The uid goes out together with a null second value and the "popular_users" source
            // label.
            EventBus.getDefault().post(LabelledValueDetails(model.uid, null, "popular_users"))
        }
    }
}
