/*
 * Binds a list of search results to three row layouts, chosen by each item's entityType: "show",
 * "story", and everything else shown as a book. Binding fills in the text and image, shows or
 * hides a delete control, and attaches click handlers. A delete removes the entry from the view
 * model and from the backing list, hands the list to onListUpdate, animates the removal and asks
 * the listener to refresh. A click records analytics and saves the search. Show and story clicks
 * then observe live data before posting EventBus events, while book clicks post an open-detail
 * event at once. The shared topSourceModel is written on show loads and read by book clicks and
 * impression reports.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.bridge.EmptyStateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.ui.AccountPromptFragment
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.TopSourceModel
import app.events.OpenBookDetailFragmentEvent
import app.events.ScreenOpenedEvent
import app.events.ShowClickEvent
import app.events.ShowMessageEvent
import org.greenrobot.eventbus.EventBus
import app.share.ImageLoader
import app.share.VisibilityTracker
import app.share.orEmptyList
import app.viewmodel.LibraryViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The delete handlers mutate items in place, so onListUpdate always receives this same list
 * instance, never a copy. topSourceModel is a var because a show load may create it when none was
 * passed in.
 */
class GenericListAdapter(
    private val context: Context, private val items: ArrayList<SearchModel>, private val
    genericViewModel: LibraryViewModel, private val showDeleteRow: Boolean, private val listener: EmptyStateListener?,
    private var topSourceModel: TopSourceModel?, private val fireBaseEventUseCase: AnalyticsTracker,
    private val onListUpdate: (ArrayList<SearchModel>) -> Unit
) : BasePostAdapter() {

    /**
     * Hooks this adapter into the impression tracker. The listener reports a fixed position of -1
     * because each visible view carries its own position in its tag, which sendImpressions reads.
     */
    init {
        initImpressionTracking()
        impressionTracker?.scheduleCheck()
        impressionTracker?.addListener(object : VisibilityTracker.VisibilityListener {
            override fun onViewsVisible(viewsVisible: List<View?>) {
                sendImpressions(viewsVisible)
            }

            override fun getViews(): List<View> {
                return attachedViews.orEmptyList()
            }

            override fun getPosition(): Int {
                return -1
            }
        })
    }

    internal inner class ShowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.search_entity_image)
        val titleView: TextView = view.findViewById(R.id.search_entity_title)
        val creatorView: TextView = view.findViewById(R.id.search_entity_creator_name)
        val deleteRow: View = view.findViewById(R.id.delete_row)
        val playsView: TextView = view.findViewById(R.id.total_play)
    }

    /**
     * Story rows show a duration instead of a creator name; the other two holders expose the same
     * fields but inflate different layouts.
     */
    internal inner class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.search_entity_image)
        val titleView: TextView = view.findViewById(R.id.search_entity_title)
        val deleteRow: View = view.findViewById(R.id.delete_row)
        val playsView: TextView = view.findViewById(R.id.total_play)
        val durationView: TextView = view.findViewById(R.id.duration)
    }

    internal inner class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.search_entity_image)
        val titleView: TextView = view.findViewById(R.id.search_entity_title)
        val creatorView: TextView = view.findViewById(R.id.search_entity_creator_name)
        val deleteRow: View = view.findViewById(R.id.delete_row)
        val playsView: TextView = view.findViewById(R.id.total_play)
    }

    /**
     * Mutates the shared topSourceModel rather than a copy, so later impressions report entityType
     * "show". The cast assumes the holder came from a show row, which holds because onShowClick is
     * the only caller.
     */
    private fun onShowLoaded(holder: RecyclerView.ViewHolder, showModel: StoryModel) {
        if (topSourceModel == null) topSourceModel = TopSourceModel()
        topSourceModel?.moduleName = MODULE_NAME
        topSourceModel?.entityType = "show"
        topSourceModel?.entityPosition = (holder as ShowViewHolder).adapterPosition.toString()

        EventBus.getDefault().post(ScreenOpenedEvent())
        EventBus.getDefault().post(ShowClickEvent(showModel, false, topSourceModel!!))
    }

    /**
     * Deleting from the view model needs an entityId, but the row is removed from the list and the
     * screen even when the id is null. bindingAdapterPosition still gives the row's old index
     * here, because RecyclerView has not laid out again yet.
     */
    private fun onShowDeleteClick(model: SearchModel, holder: RecyclerView.ViewHolder, v: View) {
        model.entityId?.let { genericViewModel.removeBook(it) }
        items.remove(model)
        onListUpdate(items)
        this.notifyItemRemoved((holder as ShowViewHolder).bindingAdapterPosition)
        this.listener?.onRefresh()
    }

    /**
     * The analytics position is read at click time, so it reflects rows deleted since binding.
     * Observing requires the row's context to be a LifecycleOwner, and the loaded value is cast to
     * StoryModel before onShowLoaded runs.
     */
    private fun onShowClick(
        model: SearchModel, holder: RecyclerView.ViewHolder, v: View
    ) {
        fireBaseEventUseCase.trackSearchClickedResult(
            model.entityId, "show", (holder as ShowViewHolder).adapterPosition.toString()
        )
        genericViewModel.saveSearch(model)
        EventBus.getDefault().post(ShowMessageEvent())

        RadioLyApplication.instance.userUseCase.getShowLiveData(
            model.entityId, false, false, "min"
        ).observe((holder.itemView.context as LifecycleOwner)) {
            onShowLoaded(holder, it as StoryModel)
        }
    }

    private fun onStoryDeleteClick(model: SearchModel, holder: RecyclerView.ViewHolder, v: View) {
        model.entityId?.let { genericViewModel.removeBook(it) }
        items.remove(model)
        onListUpdate(items)
        this@GenericListAdapter.notifyItemRemoved((holder as StoryViewHolder).bindingAdapterPosition)
        this.listener?.onRefresh()
    }

    private fun onStoryClick(
        model: SearchModel, holder: RecyclerView.ViewHolder, v: View
    ) {
        fireBaseEventUseCase.trackSearchClickedResult(
            model.entityId, "story", (holder as StoryViewHolder).adapterPosition.toString()
        )
        genericViewModel.saveSearch(model)

        RadioLyApplication.instance.userUseCase.getStoryLiveData(
            model.entityId
        ).observe((holder.itemView.context as LifecycleOwner)) {
            onStoryLoaded(holder, it)
        }
    }

    /**
     * Content marked isExplicit == 1 passes through three checks in order. The user must be logged
     * in, else a login prompt appears. A date of birth must be stored, else a profile-completion
     * prompt appears. Last, the date of birth must parse as an English month name, day and
     * four-digit year. If it parses, the computed age must be at least 18, else a not-available
     * popup is shown. A parse failure, or a null parse, skips the age check and lets the story
     * through.
     */
    private fun onStoryLoaded(holder: RecyclerView.ViewHolder, story: StoryModel) {
        if (story.isExplicit == 1) {
            if (!CommonLib.isLoggedIn()) {
                AccountPromptFragment.newInstance("mode_login", false)
                    .show((context as AppCompatActivity).supportFragmentManager, null)

                return
            }

            if (TextUtils.isEmpty(CommonLib.getDob())) {
                AccountPromptFragment.newInstance("mode_complete", false)
                    .show((context as AppCompatActivity).supportFragmentManager, null)

                return
            } else {
                try {
                    val parsedDob = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).parse(CommonLib.getDob())
                    parsedDob?.let {
                        val age = CommonLib.getAgeInYears(it, Date())
                        if (age < 18) {
                            CommonLib.showContentNotAvailablePopup(holder.itemView.context)
                            return
                        }
                    }
                } catch (e: Exception) {
                }
            }


        }

        val temp = ArrayList<StoryModel>()
        temp.add(story)

        // Only reached when the story is not explicit or when every check above passed.
        EventBus.getDefault().post(ScreenOpenedEvent())
    }

    private fun onBookDeleteClick(model: SearchModel, holder: RecyclerView.ViewHolder, v: View) {
        model.entityId?.let { genericViewModel.removeBook(it) }
        items.remove(model)
        onListUpdate(items)
        this.notifyItemRemoved((holder as BookViewHolder).bindingAdapterPosition)
        this.listener?.onRefresh()
    }

    /**
     * Builds a fresh TopSourceModel for analytics, so the shared one is never changed here. It
     * copies modulePosition (default "0"), moduleId and algoName from the shared model. position
     * is the index captured at bind time, while entityPosition uses adapterPosition at click time,
     * so the two can differ after deletions above this row.
     */
    private fun onBookClick(
        model: SearchModel, holder: RecyclerView.ViewHolder,
        position: Int, v: View
    ) {

        val topSourceModel = TopSourceModel()
        topSourceModel.screenName = "Search_result"
        topSourceModel.moduleName = MODULE_NAME
        topSourceModel.modulePosition = this.topSourceModel?.modulePosition ?: "0"
        topSourceModel.entityType = model.entityType ?: ""
        topSourceModel.entityPosition = (holder as BookViewHolder).adapterPosition.toString()
        (topSourceModel).bookId = model.entityId
        topSourceModel.moduleId = this.topSourceModel?.moduleId?: ""
        topSourceModel.algoName = this.topSourceModel?.algoName?: ""
        fireBaseEventUseCase.trackShowClickedModel(position,(topSourceModel))

        genericViewModel.saveSearch(model)

        // Module name, id and algo name prefer the item's own values, then the shared model's,
        // then MODULE_NAME or an empty string.
        EventBus.getDefault().post(
            OpenBookDetailFragmentEvent(
                model.entityId,
                false,
                model.moduleName ?: MODULE_NAME,
                model.moduleId ?: this.topSourceModel?.moduleId?: "",
                "0",
                "Search_result",
                null,
                model.algoName ?: this.topSourceModel?.algoName?: "",
                (holder).adapterPosition.toString(),
                false,
                null,
                null
            )
        )
    }


    override fun getItemCount() = items.size

    /**
     * An out-of-range position or a null entityType falls to 2, so such rows are drawn as books.
     * These codes must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)?.entityType) {
        "show" -> 0
        "story" -> 1
        else ->  2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // sendImpressions reads this tag as the row position when reporting impressions.
        holder.itemView.tag = position

        if (holder is ShowViewHolder) {
            val model = items[holder.adapterPosition]
            holder.titleView.text = model.title
            holder.creatorView.text = model.creatorName
            holder.playsView.text = CommonLib.formatCount(model.plays)

            // Show and story thumbnails are square, using imageWidth for both sides.
            ImageLoader.loadSized(
                holder.itemView.context,
                holder.thumbnail,
                model.imageUrl,
                imageWidth,
                imageWidth,
            )

            holder.deleteRow.visibility = if (showDeleteRow) View.VISIBLE else View.GONE

            holder.deleteRow.setOnClickListener {
                onShowDeleteClick(model, holder, it)
            }

            holder.itemView.setOnClickListener {
                onShowClick(model, holder, it)
            }
            return
        }

        if (holder is StoryViewHolder) {
            val model = items[holder.adapterPosition]
            holder.titleView.text = model.title
            holder.playsView.text = CommonLib.formatCount(model.plays)
            holder.durationView.text = CommonLib.formatElapsedTime(model.duration)

            ImageLoader.loadSized(
                holder.itemView.context,
                holder.thumbnail,
                model.imageUrl,
                imageWidth,
                imageWidth,
            )

            holder.deleteRow.visibility = if (showDeleteRow) View.VISIBLE else View.GONE

            holder.deleteRow.setOnClickListener {
                onStoryDeleteClick(model, holder, it)
            }

            holder.itemView.setOnClickListener {
                onStoryClick(model, holder, it)
            }
            return
        }

        if (holder is BookViewHolder) {
            val model = items[holder.adapterPosition]
            holder.titleView.text = model.title
            holder.creatorView.text = model.creatorName
            holder.playsView.text = CommonLib.formatCount(model.plays)

            // Book covers use a 64 by 96 dp box, taller than wide, unlike the square show and
            // story images.
            ImageLoader.loadSized(
                holder.itemView.context,
                holder.thumbnail,
                model.imageUrl,
                imageWidth,
                imageHeight,
            )

            if (showDeleteRow) {
                holder.deleteRow.visibility = View.VISIBLE
            } else {
                holder.deleteRow.visibility = View.GONE
            }

            holder.deleteRow.setOnClickListener {
                onBookDeleteClick(model, holder, it)
            }

            holder.itemView.setOnClickListener {
                onBookClick(model, holder, position, it)
            }
        }
    }

    /**
     * 0 and 1 map to the show and story layouts; every other code inflates the book row, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.searchv2_result_show_row, parent, false)
                ShowViewHolder(v)
            }
            1 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.searchv2_result_story_row, parent, false)
                StoryViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.searchv2_result_book_row, parent, false)
                BookViewHolder(v)
            }
        }
    }

    /**
     * Sends one impression per visible view. A null view gives the position text "null", since a
     * null tag becomes the string "null". Entity type, module id and algo name come from the
     * shared topSourceModel, so they stay empty until it is set. Any failure is printed and
     * recorded in Crashlytics instead of being thrown.
     */
    private fun sendImpressions(viewsVisible: List<View?>) {
        FirebaseCrashlytics.getInstance()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val crashlyticsThrowable = FirebaseCrashlytics.getInstance()
        try {

            for (view in viewsVisible) {
                val model = TopSourceModel()
                model.entityPosition = view?.tag.toString()
                model.screenName = "Search_result"
                model.moduleName = MODULE_NAME
                model.entityType = topSourceModel?.entityType ?: ""
                model.moduleId = topSourceModel?.moduleId ?: ""
                model.algoName = topSourceModel?.algoName ?: ""
                fireBaseEventUseCase.trackImpression(model)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        } catch (t: Throwable) {
            t.printStackTrace()
            crashlyticsThrowable.recordException(t)
        }
    }

    companion object {
        private const val MODULE_NAME = "search_query_result"

        /**
         * Both sizes are converted from dp once, when the companion object is first used, and
         * shared by every instance.
         */
        private val imageWidth   = CommonLib.dpToPx(64f).toInt()
        private val imageHeight  = CommonLib.dpToPx(96f).toInt()

        /**
         * Exposes the thumbnail width to outside callers; the height stays private.
         */
        fun getImageWidth() = imageWidth
    }
}
