/*
 * Turns a WidgetModel from the home feed into an Android View that can be added straight away,
 * choosing the view class by the orientation string in the model's layout info. createWidgetView
 * is the single entry point. It filters or casts the model's entities to the type each widget
 * expects, builds the widget, sets its layout params and binds the data, and it passes each
 * nullable collaborator only to the branches that use it. A null model, an unknown orientation,
 * empty data or a thrown exception all yield a plain empty View instead of propagating, so callers
 * always get a child to add. The two private helpers only serve click callbacks: one logs chart
 * clicks, and the other logs a click and posts a playback event.
 */
package app.home.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.events.PlaybackToggleEvent
import app.explore.billboard.DailyScheduleView
import app.explore.billboard.PowerRankWidgetView
import app.explore.billboard.PremierWidgetView
import app.explore.billboard.PreviewWidgetView
import app.explore.billboard.PromoWidgetView
import app.explore.billboard.ReferralWidgetView
import app.ads3.BannerAdUtil
import app.share.VisibilityTracker
import app.galritia.GalriTiaWidgetLayout
import app.util.NumberUtils
import app.util.orFalse
import app.viewmodel.ExploreViewModel
import app.viewmodel.UserActionViewModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.ui.BannerViewV2
import com.prinelix.novel.app.mobile.ui.MiniPlayerBannerView
import com.prinelix.novel.app.mobile.ui.WidgetCardsView
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.PocketTopBooksModel
import com.prinelix.novel.model.PremierModelWrapper
import com.prinelix.novel.model.PromoFeedModelEntity
import com.prinelix.novel.model.GalriTiaEntity
import com.prinelix.novel.model.TopSourceModel
import charts.PocketTopBooksWidgetView
import java.util.Timer

/**
 * Factory class for creating different types of widget views based on WidgetModel.
 */
object WidgetViewFactory {

    /**
     * Creates a widget view based on the widget model and orientation type.
     * 
     * @param lifecycleOwner Passed on to card widgets
     * @param context The context for creating views
     * @param widgetModel The widget model containing the data
     * @param userActionViewModel The user action view model
     * @param topSourceModel The top source model
     * @param viewPool Passed on to card widgets
     * @param pageSource Passed on to the pager banner
     * @param feedName The feed name used by the pager banner and the premier widget
     * @param source Passed on to card widgets
     * @param timer Timer used by the pager banner
     * @param visibilityTracker Passed on to card widgets
     * @param fireBaseEventUseCase The fireBaseEventUseCase instance
     * @param exploreViewModel The explore view model
     * @param playerListener Listener for the premier widget
     * @param isAutoPlay Passed on to the pager banner
     * @param bannerAdUtil Used by the banner ad widget
     * @return The created view
     */
    @JvmStatic
    fun createWidgetView(
        lifecycleOwner: LifecycleOwner?,
        context: Context?,
        widgetModel: WidgetModel?,
        userActionViewModel: UserActionViewModel?,
        topSourceModel: TopSourceModel?,
        viewPool: RecyclerView.RecycledViewPool?,
        pageSource: String?,
        feedName: String?,
        source: String?,
        timer: Timer?,
        visibilityTracker: VisibilityTracker?,
        fireBaseEventUseCase: AnalyticsTracker,
        exploreViewModel: ExploreViewModel?,
        playerListener: PremierWidgetView.PlayerListener?,
        isAutoPlay: Boolean,
        bannerAdUtil: BannerAdUtil,
    ): View {
        // The whole build runs inside try, so any exception, including a failed cast or a !! on a
        // null argument, is caught below and turned into an empty View. A return inside a branch
        // leaves the function directly with its own empty View.
        return try {
            if (widgetModel == null) return View(context)
            // A missing layoutInfo or orientation exits early with an empty View. Otherwise the
            // orientation string picks the branch, and any string not listed falls to the else
            // branch.
            when (widgetModel.layoutInfo?.orientation ?: return View(context)) {
                    "referral" -> {
                        // The referral view gets every entity, unfiltered, as a mutable copy; a
                        // null entity list becomes an empty one.
                        ReferralWidgetView(context).also { referralWidgetView ->
                            val data = widgetModel.entities ?: emptyList()
                            referralWidgetView.bind(data.toMutableList(), context)
                        }
                    }

                    "short_stories" -> {
                        // Entities whose data is not a GalriTiaEntity are dropped here instead
                        // of failing the cast.
                        val stories = widgetModel.entities
                            ?.mapNotNull { it.data as? GalriTiaEntity }
                            ?: emptyList()

                        // Unlike the premier and creator branches, this one does not stop on an
                        // empty story list, so the layout is initialised even with no stories; a
                        // null module name becomes "".
                        GalriTiaWidgetLayout(context!!)
                            .also { it.initView(stories, widgetModel.moduleName ?: "") }
                    }

                    "premier" -> {
                        val entities = arrayListOf<PremierModelWrapper>()
                        // Every index from zero up to the entity count is read, and each entity's
                        // data is hard-cast to PremierModelWrapper. A single entity of another
                        // type throws, and the catch returns an empty View.
                        for (index in 0 until NumberUtils.orZero(widgetModel.entities?.size)) {
                            entities.add((widgetModel.entities?.get(index)?.data as PremierModelWrapper))
                        }
                        // With no entities, for example a null list, no carousel is built and an
                        // empty View is returned.
                        if(entities.isEmpty()) return View(context)
                        // feedName, exploreViewModel and topSourceModel are required here; if any
                        // of them is null, the !! throws and the whole widget becomes an empty
                        // View.
                        PremierWidgetView(context!!, fireBaseEventUseCase, feedName!!, widgetModel, false).also {
                            it.setupCarousel(
                                context,
                                entities,
                                exploreViewModel!!,
                                playerListener,
                                "fragmentType",
                                topSourceModel!!
                            )
                            // Layout params are set after setupCarousel: the view fills the
                            // parent's width and wraps the content's height.
                            it.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                    }

                    "grid" -> {
                        // The grid path tolerates a missing background flag or image URL by
                        // falling back to false and "", while lifecycleOwner and context must be
                        // non-null.
                        WidgetCardsView(
                            lifecycleOwner!!,
                            context!!,
                            userActionViewModel,
                            exploreViewModel,
                            topSourceModel,
                            widgetModel.layoutInfo?.isBackground.orFalse(),
                            widgetModel.layoutInfo?.bgImageUrl ?: "",
                            visibilityTracker,
                            null,
                        ).also { widgetCardsView ->
                            widgetCardsView.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // bind receives the whole model, so filtering of the entities is left
                            // to WidgetCardsView. The shared viewPool is passed in with it.
                            widgetCardsView.bind(widgetModel, source, viewPool)
                        }
                    }

                    "vertical", "status", "horizontal_list", "horizontal" -> {
                        // Among the four list orientations, a module id equal to
                        // "preview_module_id", compared ignoring case, is routed to
                        // PreviewWidgetView; any other id, or a null one, goes to the card view.
                        if (widgetModel.moduleId != null && widgetModel.moduleId.equals(
                                "preview_module_id",
                                true
                            )
                        ) {
                            PreviewWidgetView(context!!).also { promoWidgetView ->
                                val params = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Only a 16 dp bottom margin is added here, whereas the "preview"
                                // orientation branch below puts 16 dp both above and below.
                                params.setMargins(0, 0, 0, CommonLib.dpToPx(16f).toInt())
                                promoWidgetView.layoutParams = params
                                // Only entities whose data is a PromoFeedModelEntity are kept and
                                // the rest are skipped, so a list of three entities with one promo
                                // yields a single item.
                                val promoData = ArrayList<PromoFeedModelEntity>(0)
                                widgetModel.entities?.forEach {
                                    if (it.data is PromoFeedModelEntity) promoData.add(it.data as PromoFeedModelEntity)
                                }
                                promoWidgetView.bind(
                                    promoData,
                                    widgetModel.moduleName,
                                    exploreViewModel!!
                                )
                            }
                        } else {
                            // This is the same card view as the grid path, but the background flag
                            // and image URL are read with !! from layoutInfo, which the
                            // orientation lookup above has already found non-null.
                            WidgetCardsView(
                                lifecycleOwner!!,
                                context!!,
                                userActionViewModel,
                                exploreViewModel,
                                topSourceModel,
                                widgetModel.layoutInfo!!.isBackground,
                                widgetModel.layoutInfo!!.bgImageUrl,
                                visibilityTracker,
                                null
                            ).also {
                                it.layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                it.bind(
                                    widgetModel,
                                    source,
                                    viewPool
                                )
                            }
                        }
                    }

                    "preview" -> {
                        // The "preview" orientation builds PromoWidgetView, the opposite pairing
                        // to the preview module id above, and fills it with populate rather than
                        // bind.
                        PromoWidgetView(context!!).also { promoWidgetView ->
                            val params = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(
                                0,
                                CommonLib.dpToPx(16f).toInt(),
                                0,
                                CommonLib.dpToPx(16f).toInt()
                            )
                            promoWidgetView.layoutParams = params
                            val data = ArrayList<PromoFeedModelEntity>(0)
                            widgetModel.entities?.forEach {
                                if (it.data is PromoFeedModelEntity) data.add(it.data as PromoFeedModelEntity)
                            }
                            promoWidgetView.populate(data, widgetModel.moduleName)
                        }
                    }

                    "pager" -> {
                        // The pager banner takes the raw, possibly null, entity list and layout
                        // info. pageSource, timer and isAutoPlay are used only by this branch.
                        BannerViewV2(context).also { bannerView ->
                            bannerView.bindList(
                                widgetModel.entities,
                                widgetModel.layoutInfo,
                                context,
                                pageSource,
                                feedName,
                                timer,
                                userActionViewModel,
                                topSourceModel,
                                isAutoPlay,
                            )
                        }
                    }
                    "power_rank" -> {
                        PowerRankWidgetView(context!!).also { powerRankWidgetView ->
                            val params = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(
                                0,
                                CommonLib.dpToPx(16f).toInt(),
                                0,
                                CommonLib.dpToPx(16f).toInt()
                            )
                            powerRankWidgetView.layoutParams = params
                            // Entities are filtered to StoryModel, so data of another type is
                            // dropped rather than failing the cast.
                            val data = ArrayList<StoryModel>(0)
                            widgetModel.entities?.forEach {
                                if (it.data is StoryModel) data.add(it.data as StoryModel)

                            }
                            // layoutInfo is passed with !!; it was non-null when the orientation
                            // was read from it. exploreViewModel must also be non-null.
                            powerRankWidgetView.bindSection(context, data, exploreViewModel!!, widgetModel.layoutInfo!!)
                        }
                    }
                    "creator"->{
                        // The creator widget needs at least one entity, because its first entity
                        // supplies the user passed to bindAuthor.
                        val entities = widgetModel.entities
                        if (entities == null || entities.size <= 0) return View(context)
                        // The first entity's data must be a StoryModel; any other type throws, and
                        // the widget ends in the catch.
                        val story=(entities[0].data as StoryModel)
                        // With creatorWidgetType "author" the story's authorModel is used,
                        // otherwise its userInfo; a null type compares unequal, so it also uses
                        // userInfo. If authorModel is null the elvis falls back to userInfo, and
                        // if that is null too the function returns an empty View.
                        val user = if (widgetModel.layoutInfo?.creatorWidgetType.equals("author")) {
                            story.authorModel
                        } else {
                            story.userInfo
                        } ?: story.userInfo ?: return View(context)
                        val books = ArrayList<StoryModel>()
                        // Every entity is hard-cast to StoryModel here. One entity of another type
                        // sends the whole widget to the catch rather than being skipped as in
                        // power_rank.
                        entities.forEach {
                            books.add(it.data as StoryModel)
                        }
                        // context and exploreViewModel must be non-null for the author widget to
                        // be built.
                        AuthorWidgetView(context!!).also { authorWidgetView ->
                            authorWidgetView.bindAuthor(context, user, books, widgetModel, exploreViewModel!!)
                            authorWidgetView.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                        }
                    }
                    "pocket_top_50" -> {
                        // Entities whose data is not a PocketTopBooksModel are dropped, and a null
                        // list becomes empty, before binding.
                        val models = widgetModel.entities
                            ?.mapNotNull { it.data as? PocketTopBooksModel }
                            ?: emptyList()

                        // The chart view reports clicks through the lambda, which forwards the
                        // clicked model and the TopSourceModel it receives to trackChartClick; the
                        // topSourceModel argument must be non-null here.
                        PocketTopBooksWidgetView(context!!).also { chart  ->
                            chart.bindCharts(models, topSourceModel!!) { model, top ->
                                trackChartClick(fireBaseEventUseCase,model,top)
                            }
                        }
                    }

                    "banner_ad" -> {
                        // Without a banner ad model in the result, an empty View fills the slot
                        // and no ad view is created.
                        if (widgetModel.result?.bannerAdModel != null) {
                            MiniPlayerBannerView(
                                context!!,
                                bannerAdUtil,
                                widgetModel.result?.bannerAdModel!!
                            ).also {
                                // loadBannerIfNeeded is called right after construction, while the
                                // widget is being built rather than after it is attached.
                                it.loadBannerIfNeeded()
                            }
                        } else {
                            View(context)
                        }
                    }
                    "onb_selection" -> {
                        // Stories are collected with a safe cast, so data of any other type is
                        // dropped.
                        val storyModelList = mutableListOf<StoryModel>()
                        widgetModel.entities?.forEach { itemRemoteData ->
                            (itemRemoteData.data as? StoryModel)?.let {
                                storyModelList.add(it)
                            }
                        }
                        // The stories are also written to the application's daily schedule store,
                        // and this side effect happens every time this widget is created.
                        RadioLyApplication.getInstance().getDailyScheduleStore().setStories(storyModelList)
                        val rootView =
                            LayoutInflater.from(context).inflate(R.layout.daily_schedule_home_widget_layout, null)
                        // The inflated root must be a LinearLayout; another root type throws a
                        // ClassCastException that the catch turns into an empty View.
                        val dailyScheduleHomeWidgetView = rootView as (LinearLayout)
                        // header text shown when the schedule category comes first
                        if(RadioLyApplication.getInstance().getAppConfig().getBoolean("is_schedule_category_first")){
                            // When the remote flag is on, the header text is replaced with a fixed
                            // string before any cards are drawn.
                            dailyScheduleHomeWidgetView.findViewById<TextView>(R.id.header_text).setText("Your Dual Story for Today")
                        }
                        val widgetHorizontalScrollView: HorizontalScrollView = dailyScheduleHomeWidgetView.findViewById(R.id.schedule_widget_scroller);
                        widgetHorizontalScrollView.setHorizontalScrollBarEnabled(false)
                        // When the schedule view calls onCompleted, the header is swapped to
                        // another fixed message; onProgressChanged does nothing.
                        val view: DailyScheduleView = object : DailyScheduleView(context!!, storyModelList, userActionViewModel!!, DailyScheduleView.minCards) {
                            override fun onProgressChanged() {}
                            override fun onCompleted() {
                                dailyScheduleHomeWidgetView.findViewById<TextView>(R.id.header_text).setText("New Episodes at tomorrow 6 AM")
                            }
                        }
                        // renderCards runs before the view is attached to the scroller.
                        view.renderCards(context)

                        // With no stories, the schedule view is hidden but still added, so the
                        // rest of the inflated layout stays visible.
                        if(storyModelList.size < 1) view.setVisibility(View.GONE)
                        // A HorizontalScrollView accepts only one direct child and throws on a
                        // second addView, so any child from the layout is removed first.
                        widgetHorizontalScrollView.removeAllViews()
                        widgetHorizontalScrollView.addView(view)
                        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The params start as MATCH_PARENT and are then set to wrap in both
                        // directions, so the widget's size follows its content.
                        layoutParams.width = (ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
                        // A 14 dp margin is applied at the start and another at the end, and both
                        // follow layout direction.
                        layoutParams.setMarginStart((CommonLib.dpToPx(14f).toInt()))
                        layoutParams.setMarginEnd((CommonLib.dpToPx(14f).toInt()))
                        dailyScheduleHomeWidgetView.layoutParams = layoutParams
                        // The play-now button shows only when both the daily-unlock check and the
                        // remote flag are true, and then only for users who are not yet unlocked;
                        // in every other case it is hidden.
                        if(CommonLib.isUserCameAfterDailyUnlockSchedule() && RadioLyApplication.getInstance().getAppConfig().getBoolean("is_daily_schedule_unlock_enable")) {
                            if(CommonLib.isUserUnlocked()) dailyScheduleHomeWidgetView.findViewById<View>(R.id.play_now_button).setVisibility(View.GONE) else dailyScheduleHomeWidgetView.findViewById<View>(R.id.play_now_button).setVisibility(View.VISIBLE)
                            // The click listener is attached whenever this block runs, even when
                            // the line above has just hidden the button.
                            dailyScheduleHomeWidgetView.findViewById<View>(R.id.play_now_button).setOnClickListener { view -> onPlayNowClick(fireBaseEventUseCase,view) }
                        }else{
                            dailyScheduleHomeWidgetView.findViewById<View>(R.id.play_now_button).setVisibility(View.GONE)
                        }
                        dailyScheduleHomeWidgetView
                    }
                    else -> {
                        // An orientation that no branch lists yields an empty View, so the feed
                        // still gets a child.
                        View(context)
                    }
                }

        } catch (e: Exception) {
            // The stack trace is printed and an empty View replaces the widget; the exception is
            // not rethrown.
            e.printStackTrace()
            View(context)
        }
    }

    /**
     * Tracks click on pocket top books widget.
     */
    private fun trackChartClick(fireBaseEventUseCase: AnalyticsTracker, chartModel: PocketTopBooksModel, topSourceModel: TopSourceModel) {
        // Logs a view click with the chart's header text, the fixed type "chart" and the topic id
        // as a string, tied to the given source model.
        fireBaseEventUseCase.trackViewClickModel(
            chartModel.headerText,
            "chart",
            chartModel.topicId.toString(),
            topSourceModel)
    }
    /**
     * Handles click on play now button.
     */
    private fun onPlayNowClick(fireBaseEventUseCase: AnalyticsTracker, view: View) {
        // Logs the unlock-all-episodes click, then posts PlaybackToggleEvent(true) on the default
        // EventBus; playback is left to whichever subscribers are registered for that event.
        fireBaseEventUseCase.trackUnlockAllEpisodesClicked()
        val event = PlaybackToggleEvent(true)
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }
}
