/*
 * Shows explore entries as story ("show") or book ("book") rows, with an optional loader row after
 * the last entry, and lets the user add or remove each entry from their library through a badge
 * icon. Each bind fills the text and cover, observes the view model's per-entity state LiveData to
 * draw the badge, and sets click listeners that post EventBus events. The badge's tag
 * ("Subscribed" or "Subscribe") is the state shared by the two sides: the state observers and
 * responses write it, and the badge click reads it to choose the action. The context must be a
 * FeedActivity, which is also the LifecycleOwner for every observer.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.LoaderLayoutBinding
import app.databinding.OthersLibraryRowBinding
import app.events.OpenBookEvent
import app.events.ShowClickEvent
import app.model2.CommentLikeState
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

/**
 * A null exploreList counts as zero rows. Entries are only read by position and are never changed
 * here.
 */
class ExploreListAdapter(
    private val context: Context,
    private val exploreList: List<BaseEntity<*>>?,
    private val exploreViewModel: ExploreViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, one extra loader row follows the last entry. Change it only through setShowLoader
     * so the notify call matches the count.
     */
    private var showLoader: Boolean = false

    /**
     * With 10 entries this returns 10, or 11 while the loader is shown.
     */
    override fun getItemCount(): Int {
        exploreList ?: return 0
        return if (showLoader) exploreList.size + 1 else exploreList.size
    }

    // 0 is the loader row at the end, 1 a show or book row
    override fun getItemViewType(position: Int): Int {
        // The last position is the loader only while showLoader is set. With 10 entries and the
        // loader on, position 10 gives 0 and positions 0 to 9 give 1.
        if (position == itemCount - 1 && showLoader)
            return 0

        return 1
    }

    /**
     * The flag is set before notifying so itemCount already reflects the change. With 10 entries,
     * turning it on inserts at 11 - 1 = 10, and turning it off removes at itemCount 10, the index
     * the loader held.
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
        // View type 0 gets the loader layout; every other type gets the entry row.
        if (viewType == 0) {
            val binding = LoaderLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            return LoaderViewHolder(binding)
        } else {
            val binding = OthersLibraryRowBinding.inflate(LayoutInflater.from(context), parent, false)
            return ItemViewHolder(binding)
        }
    }

    /**
     * Only entry rows are bound, since the loader row has nothing to fill. The type string is read
     * at position, and an unknown or missing type leaves the row as it was last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            when (exploreList?.get(position)?.type ?: "") {
                "show" -> {
                    // Show covers are 80dp wide and book covers 64dp, so a recycled row gets its
                    // width reset on every bind.
                    val lp = holder.binding.cardView.layoutParams
                    lp.width = CommonLib.dpToPx(80f).toInt()
                    holder.binding.cardView.layoutParams = lp

                    // For "show" rows the entry's data must be a StoryModel; a null or other value
                    // makes this cast throw.
                    val model =
                        exploreList!![holder.adapterPosition].data as StoryModel

                    holder.binding.apply {
                        countText.text = model.title
                        titleText.text = model.userInfo?.fullName
                        // Stays null when the story has no stats, unlike the book branch, which
                        // shows a formatted zero.
                        subtitleText.text = model.storyStats?.getTotalPlays()?.let { CommonLib.formatCount(it) }
                        ImageLoader.loadTransformed(
                            context,
                            coverImage,
                            model.imageUrl,
                            null,
                            context.resources.getDrawable(
                                R.drawable.placeholder_shows_light
                            ),
                            0,
                            0
                        )

                        // observeStates removes the observer from this holder's previous bind
                        // before adding this one, so a recycled row is only redrawn for the entity
                        // it now shows.
                        observeStates(holder, exploreViewModel.getStatesForEntity(model.showId, 3), Observer {
                            updateShowSubscribeState(model, holder, it)
                        })

                        // The click reads the tag that updateShowSubscribeState or an earlier
                        // response set, to decide which action to send.
                        badgeImage.setOnClickListener {
                            onShowSubscribeClick(holder, model, it)
                        }
                        holder.itemView.setOnClickListener {
                            publishStoryClick(model, it)
                        }
                    }

                }
                "book" -> {
                    // A null book leaves the whole row unchanged from its previous bind.
                    val model: BookModel? =
                        exploreList!![holder.adapterPosition].data as BookModel?

                    model?.let {
                        val lp = holder.binding.cardView.layoutParams
                        lp.width = CommonLib.dpToPx(64f).toInt()
                        holder.binding.cardView.layoutParams = lp

                        holder.binding.apply {
                            countText.text = model.bookTitle
                            titleText.text = model.authorInfo?.fullName
                            // Missing stats show as a formatted 0.
                            subtitleText.text = CommonLib.formatCount(model.bookStats?.getTotalPlays() ?: 0)
                            ImageLoader.loadTransformed(
                                context,
                                coverImage,
                                model.imageUrl,
                                null,
                                context.resources.getDrawable(
                                    R.drawable.placeholder_shows_light
                                ),
                                0,
                                0
                            )
                            observeStates(holder, exploreViewModel.getStatesForEntity(model.bookId, 3), Observer {
                                updateBookSubscribeState(model, holder, it)
                            })

                            badgeImage.setOnClickListener {
                                onBookSubscribeClick(holder, model, it)
                            }
                            holder.itemView.setOnClickListener {
                                publishBookClick(model, it)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Posts an OpenBookEvent with the book id and 0 on the default EventBus.
     */
    private fun publishBookClick(model: BookModel?, it: View) {
        val moduleInfo = TopSourceModel()
        moduleInfo.screenName = "others_library"
        moduleInfo.moduleName = "others_library"

        EventBus.getDefault().post(model?.bookId?.let { OpenBookEvent(it, 0) })
    }

    /**
     * The book counts as in the library when the state list is non-empty and its first item's
     * entityId equals bookId; later items are not checked. If the current user is the author, the
     * badge is hidden in both cases; otherwise the tag and icon are set to match.
     */
    private fun updateBookSubscribeState(
        model: BookModel,
        holder: RecyclerView.ViewHolder,
        libraryFeedModelList: List<CommentLikeState>?
    ) {

        if (!libraryFeedModelList.isNullOrEmpty() && libraryFeedModelList.firstOrNull()?.entityId == model.bookId) {
            if (CommonLib.isCurrentUser(model.authorInfo?.uid)) {
                (holder as ItemViewHolder).binding.badgeImage.visibility = View.GONE
            } else {
                (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribed"
                holder.binding.badgeImage.visibility = View.VISIBLE
                // Casting context to FeedActivity requires the adapter to be created with that
                // activity.
                holder.binding.badgeImage.setImageDrawable((context as FeedActivity).resources.getDrawable(R.drawable.ic_added_to_library_grey))
            }
        } else {
            if (CommonLib.isCurrentUser(model.authorInfo?.uid)) {
                (holder as ItemViewHolder).binding.badgeImage.visibility = View.GONE
            } else {
                (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribe"
                holder.binding.badgeImage.visibility = View.VISIBLE
                holder.binding.badgeImage.setImageDrawable((context as FeedActivity).resources.getDrawable(R.drawable.ic_add_to_library_white))
            }
        }
    }

    /**
     * A tag containing "Subscribed" sends action 7. Any other tag sends 3, including a missing
     * one, which prints as "null". The icon changes only when the returned LiveData emits.
     */
    private fun onBookSubscribeClick(holder: RecyclerView.ViewHolder, book: BookModel, it: View) {
        if ((holder as ItemViewHolder).binding.badgeImage.tag.toString().contains("Subscribed")) {
            exploreViewModel.postShowSubscribeUnSubscribeAction(book, 7, "user_books", "", "", "")
                .observe((context as LifecycleOwner), Observer {
                    showSubscribeIconAfterUnsub(holder, it)
                })
        } else {
            exploreViewModel.postShowSubscribeUnSubscribeAction(book, 3, "user_books", "", "", "")
                .observe((context as LifecycleOwner), Observer {
                    showSubscribedIconWithToast(holder, it)
                })
        }
        // Set as soon as the request starts, whatever its later result.
        RadioLyApplication.instance.bottomSheetUpdated = true
    }

    /**
     * The response data is not examined; any emission resets the badge to the add state.
     */
    private fun showSubscribeIconAfterUnsub(holder: RecyclerView.ViewHolder, data: Any?) {
        (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribe"
        holder.binding.badgeImage.visibility = View.VISIBLE
        holder.binding.badgeImage.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.ic_add_to_library_white
            )
        )
    }

    /**
     * Any emission marks the row as subscribed, swaps in the grey icon and vibrates.
     */
    private fun showSubscribedIconWithToast(holder: RecyclerView.ViewHolder, data: Any?) {
        (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribed"
        holder.binding.badgeImage.visibility = View.VISIBLE
        holder.binding.badgeImage.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.ic_added_to_library_grey
            )
        )
        CommonLib.vibrate(context)
    }

    /**
     * Uses the same rule as updateBookSubscribeState, matched against showId and the story owner's
     * uid.
     */
    private fun updateShowSubscribeState(
        model: StoryModel,
        holder: RecyclerView.ViewHolder,
        libraryFeedModelList: List<CommentLikeState>?
    ) {
        if (!libraryFeedModelList.isNullOrEmpty() && libraryFeedModelList.firstOrNull()?.entityId == model.showId) {
            if (CommonLib.isCurrentUser(model.userInfo?.uid)) {
                (holder as ItemViewHolder).binding.badgeImage.visibility = View.GONE
            } else {
                (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribed"
                holder.binding.badgeImage.visibility = View.VISIBLE
                holder.binding.badgeImage.setImageDrawable((context as FeedActivity).resources.getDrawable(R.drawable.ic_added_to_library_grey))
            }
        } else {
            if (CommonLib.isCurrentUser(model.userInfo?.uid)) {
                (holder as ItemViewHolder).binding.badgeImage.visibility = View.GONE
            } else {
                (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribe"
                holder.binding.badgeImage.visibility = View.VISIBLE
                holder.binding.badgeImage.setImageDrawable((context as FeedActivity).resources.getDrawable(R.drawable.ic_add_to_library_white))
            }
        }
    }

    /**
     * Mirrors onBookSubscribeClick for stories through postStoryAction. Its nullable result must
     * be non-null here, or the !! throws.
     */
    private fun onShowSubscribeClick(holder: RecyclerView.ViewHolder, book: StoryModel, it: View) {
        if ((holder as ItemViewHolder).binding.badgeImage.tag.toString().contains("Subscribed")) {
            exploreViewModel.postStoryAction(book, 7, "user_books")!!
                .observe((context as LifecycleOwner), Observer {
                    showSubscribeIcon(holder, it)
                })
        } else {
            exploreViewModel.postStoryAction(book, 3, "user_books")!!
                .observe((context as LifecycleOwner), Observer {
                    showSubscribedIcon(holder, it)
                })
        }
        RadioLyApplication.instance.bottomSheetUpdated = true
    }

    private fun showSubscribedIcon(holder: RecyclerView.ViewHolder, data: Any?) {
        (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribed"
        holder.binding.badgeImage.visibility = View.VISIBLE
        holder.binding.badgeImage.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.ic_added_to_library_grey
            )
        )
        CommonLib.vibrate(context)
    }

    private fun showSubscribeIcon(holder: RecyclerView.ViewHolder, data: Any?) {
        (holder as ItemViewHolder).binding.badgeImage.tag = "Subscribe"
        holder.binding.badgeImage.visibility = View.VISIBLE
        holder.binding.badgeImage.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.ic_add_to_library_white
            )
        )
    }

    /**
     * Posts a ShowClickEvent with the story, true and a TopSourceModel that names others_library
     * as both screen and module.
     */
    private fun publishStoryClick(model: StoryModel, it: View) {
        val moduleInfo = TopSourceModel()
        moduleInfo.screenName = "others_library"
        moduleInfo.moduleName = "others_library"

        EventBus.getDefault().post(
            ShowClickEvent(
                model,
                true,
                moduleInfo
            )
        )
    }

    /**
     * Each holder keeps at most one live observer. The previous one is removed first, and a null
     * source leaves none, so the badge keeps whatever the last bind drew. The stored lambda
     * captures this source and observer so the next bind can detach exactly them.
     */
    private fun <T> observeStates(holder: ItemViewHolder, source: LiveData<T>?, observer: Observer<T>) {
        holder.stateCleanup?.invoke()
        holder.stateCleanup = null
        source ?: return
        source.observe((context as FeedActivity), observer)
        holder.stateCleanup = { source.removeObserver(observer) }
    }

    companion object {}

    inner class ItemViewHolder(val binding: OthersLibraryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the remover for the observer added on the last bind; it is null until
         * observeStates attaches one.
         */
        var stateCleanup: (() -> Unit)? = null
    }

    inner class LoaderViewHolder(private val loaderBinding: LoaderLayoutBinding) :
        RecyclerView.ViewHolder(loaderBinding.root)
}
