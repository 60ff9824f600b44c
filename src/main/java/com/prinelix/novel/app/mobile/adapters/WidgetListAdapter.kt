/*
 * Builds each widget as its own view through WidgetViewFactory. Every position has a unique view
 * type, so onCreateViewHolder can use viewType as the index into widgets. For each row it builds a
 * TopSourceModel from that widget and passes it to the factory, together with the shared view
 * pool, timer and impressionTracker. onBindViewHolder only tags the row with its position, which
 * onViewAttachedToWindow reads to schedule an impression check.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads3.BannerAdUtil
import app.explore.billboard.PremierWidgetView
import app.home.widgets.WidgetViewFactory
import app.viewmodel.ExploreViewModel
import app.viewmodel.UserActionViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.TopSourceModel
import java.util.Timer

class WidgetListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private var widgets: List<WidgetModel>?,
    private val context: Context?,
    private val postMusicViewModel: UserActionViewModel,
    private val topSource: TopSourceModel,
    private val fragmentType: String?,
    private val feedName: String?,
    private val screenTag: String?,
    private val timer: Timer,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val exploreViewModel: ExploreViewModel,
    private val impressionListener: PremierWidgetView.PlayerListener?,
    private val isCompact: Boolean,
    private val bannerAdUtil : BannerAdUtil
) : BasePostAdapter() {

    /**
     * Only the most recently created TopSourceModel is kept; binding any position writes that
     * position into it.
     */
    private var lastTopSource: TopSourceModel? = null

    /**
     * The caps apply to the view types of the lists that receive this pool through the factory;
     * other types keep the RecyclerView default.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    private val isImpressionTrackingEnabled: Boolean

    init {
        recycledViewPool.setMaxRecycledViews(1, 15)
        recycledViewPool.setMaxRecycledViews(0, 15)
        recycledViewPool.setMaxRecycledViews(2, 10)
        recycledViewPool.setMaxRecycledViews(6, 10)
        // The flag is read once at construction, so a later remote-config change does not affect
        // this adapter. When it is false, impressionTracker is never initialised here and attach
        // skips scheduling.
        this.isImpressionTrackingEnabled = RadioLyApplication.instance().firebaseRemoteConfig
            .getBoolean("impression_tracking_enable_v52_onwards")
        if (this.isImpressionTrackingEnabled) {
            initImpressionTracking()
        }
    }

    override fun getItemCount(): Int {
        // A null widget list shows as empty.
        return widgets?.size ?: 0
    }

    // Every position is its own view type, so each widget gets its own view
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateWidgets(widgets: List<WidgetModel>?) {
        this.widgets = widgets
        // Everything is redrawn because positions, and with them view types, can change meaning in
        // the new list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, poco_s_position: Int) {
        // onViewAttachedToWindow casts this tag to Int.
        holder.itemView.setTag(poco_s_position)
        lastTopSource?.modulePosition = poco_s_position.toString()
    }

    class WidgetViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        override fun toString(): String {
            return super.toString()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lastTopSource = TopSourceModel().apply {
            screenName = topSource.screenName
            totalModules = topSource.totalModules
            // getOrNull turns a missing widget into empty strings for these fields.
            moduleName = widgets?.getOrNull(viewType)?.moduleName ?: ""
            moduleId = widgets?.getOrNull(viewType)?.moduleId ?: ""
            algoName = widgets?.getOrNull(viewType)?.algoName ?: ""
            modulePosition = viewType.toString()
        }
        val itemView = WidgetViewFactory.createWidgetView(
            lifecycleOwner,
            context,
            widgets?.get(viewType),
            postMusicViewModel,
            lastTopSource,
            recycledViewPool,
            fragmentType,
            feedName,
            screenTag,
            timer,
            this.impressionTracker,
            fireBaseEventUseCase,
            exploreViewModel,
            impressionListener,
            isCompact,
            bannerAdUtil
        )

        val widgetViewHolder = WidgetViewHolder(itemView)
        // Any failure here is printed and recorded to Crashlytics, and the holder is still
        // returned.
        try {
            FirebaseCrashlytics.getInstance()
            if (widgets?.get(viewType)?.layoutInfo?.orientation == "preview") {
                // onBindViewHolder runs after creation and replaces this tag with the Int
                // position.
                widgetViewHolder.itemView?.setTag(widgetViewHolder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (t: Throwable) {
            t.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        return widgetViewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if(impressionTracker != null) {
            // RecyclerView binds a holder before attaching it, so the tag is already the Int
            // position here.
            val position = holder.itemView.getTag() as Int
            impressionTracker?.scheduleCheckAt(position)
        }
    }
}
