/*
 * Turns each tracking call into one analytics event. The public methods pick a fixed event name or
 * take the caller's, and pair each argument with a snake-case parameter key. All of them except
 * trackFirebaseOnly and setUserProperty pass into log. log flattens the pairs into a Bundle
 * through put, adds the payment flag from the class's one piece of mutable state, and hands the
 * bundle to Firebase Analytics and a copy to AnalyticsEventSender. Event names come from string
 * literals, not from method names, so several methods share one event; three of them log
 * "screen_load", for example.
 */
package com.prinelix.novel.app.shared.domain.usecases

import android.os.Bundle
import app.analytics2.AnalyticsEventSender
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication

/**
 * The app's analytics use case. Each tracking call becomes one event with its values as
 * parameters, logged to Firebase Analytics and sent to the app's own logging endpoint through
 * AnalyticsEventSender, as the trackers beside it do. The event name is the method's name in
 * snake case (trackScreenView -> "screen_view"), or the name that the caller passes.
 */
class AnalyticsTracker @JvmOverloads constructor(
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(RadioLyApplication.getInstance()),
    private val eventSender: AnalyticsEventSender = AnalyticsEventSender(),
) {

    /** Set while a payment is being made, so that events can be told apart from it. */
    var isPaymentInProgress = false
        /**
         * Only markPaymentInProgress writes this flag. While it is true, log adds
         * payment_in_progress = true to every event, and it stays set until that method is called
         * with false.
         */
        private set

    /**
     * Writes one value into the bundle, choosing how by its runtime type, and recurses for
     * containers so that nested maps, pairs and arrays are followed down. For a Bundle, Map or
     * Pair the given key is dropped: a Bundle is merged whole, a Map's entries land at the top
     * level under the toString of their own keys, and a Pair uses its first as the key. So
     * "params" to mapOf("a" to 1) stores a = 1, not a key named params.
     */
    private fun put(bundle: Bundle, key: String, value: Any?) {
        // An Array's elements all go under the same key, one after another. A Float is widened to
        // a double, so 1.5f is stored as 1.5. Byte, Short, Char, lists and model objects fall to
        // the else branch and are stored as their toString text.
        when (value) {
            // A null value puts nothing, so its key is absent from the event rather than present
            // with an empty value, and every optional argument left null simply drops out.
            null -> Unit
            is Bundle -> bundle.putAll(value)
            is Map<*, *> -> value.forEach { (k, v) -> put(bundle, k.toString(), v) }
            is Pair<*, *> -> put(bundle, value.first.toString(), value.second)
            is Array<*> -> value.forEach { put(bundle, key, it) }
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putDouble(key, value.toDouble())
            else -> bundle.putString(key, value.toString())
        }
    }

    /** Logs one event with the given parameters to Firebase and, unless toEndpoint is false, to the app's logging endpoint. */
    private fun log(event: String, vararg params: Pair<String, Any?>, toEndpoint: Boolean = true) {
        // An empty name ends the call before anything is built, so nothing reaches Firebase or the
        // endpoint. The String? overloads turn a null name into an empty one with orEmpty, so a
        // null name is dropped the same way.
        if (event.isEmpty()) return
        // A fresh Bundle is built for each call, so no parameter carries over from one event to
        // the next.
        val bundle = Bundle()
        // Params are applied in the order given, and a later write under the same key replaces an
        // earlier one. For example, a flattened map holding screen_name overrides a screen_name
        // pair placed before it.
        params.forEach { (key, value) -> put(bundle, key, value) }
        // The flag is added after the caller's params, so it wins over any param with the same
        // key. It is written only when true, so events sent outside a payment carry no such key at
        // all.
        if (isPaymentInProgress) bundle.putBoolean("payment_in_progress", true)
        // Copied before Firebase takes it: Firebase works on the bundle on its own thread.
        val copy = Bundle(bundle)
        // Only Firebase's copy of the name is cut to its first 40 characters. A 45-character name
        // reaches Firebase as its first 40 characters and reaches the endpoint in full.
        firebaseAnalytics.logEvent(event.take(40), bundle)
        // The copy is made after the payment flag is added, so both destinations get the same
        // parameters. toEndpoint is false only when sendEvent's providers set is given and omits
        // "athena".
        if (toEndpoint) eventSender.sendEventWithDefaultParams(event, copy)
    }

    /**
     * params goes through put under the key "params". A Map or Bundle is spread into top-level
     * keys, null adds nothing, and anything else is stored as text under params.
     */
    fun logEvent(eventName: String?, params: Any? = null) = log(eventName.orEmpty(), "params" to params)

    /**
     * A null key becomes the empty-string key, and a null value puts nothing, so the event then
     * carries no caller parameter.
     */
    fun logEvent(eventName: String?, key: String?, value: String?) = log(eventName.orEmpty(), key.orEmpty() to value)

    /**
     * Shares the event name show_impression with logShowImpression, but stores the model under
     * show rather than story, so the two produce differently keyed parameters.
     */
    fun trackShowImpression(show: Any?, position: Any?, topSource: Any?) = log("show_impression", "show" to show, "position" to position, "top_source" to topSource)

    /**
     * Logs nothing of its own: it forwards to trackShowClickedWithStory, so the event is named
     * show_clicked_with_story.
     */
    fun onShowClicked(story: Any?, position: Any?, topSource: Any?) = trackShowClickedWithStory(story, position, topSource)

    /**
     * Keeps no entity id on this class. The id only travels as the entity_id parameter of a
     * last_entity_id event.
     */
    fun setLastEntityId(entityId: String?) = log("last_entity_id", "entity_id" to entityId)

    /**
     * Changes no cache here. The post id and text are only logged as a post_cache_update event,
     * with the text stored as given.
     */
    fun updatePostCache(postId: String?, text: String?) = log("post_cache_update", "post_id" to postId, "text" to text)

    /**
     * This overload, logAdEvent and the long trackAdEvent map their leading six arguments to the
     * same keys and differ only in the trailing keys they add. Trailing nulls drop out of the
     * event.
     */
    fun logEvent(
        eventName: String?, sourceScreen: Any?, adType: Any?, adServer: Any?, adUnitId: Any?, errorMessage: Any?,
        source: Any? = null, ackEnabled: Any? = null,
    ) = log(
        eventName.orEmpty(), "source_screen" to sourceScreen, "ad_type" to adType, "ad_server" to adServer,
        "ad_unit_id" to adUnitId, "error_message" to errorMessage, "source" to source, "ack_enabled" to ackEnabled,
    )

    /**
     * Adds story, section, autoplay, ad-hash and play-session keys after the six shared ones, and
     * each appears only when it is not null.
     */
    fun logAdEvent(
        eventName: String?, sourceScreen: Any?, adType: Any?, adServer: Any?, adUnitId: Any?, errorMessage: Any?,
        storyId: Any? = null, sectionName: Any? = null, isAutoPlay: Any? = null, userAdHash: Any? = null,
        playSessionId: Any? = null,
    ) = log(
        eventName.orEmpty(), "source_screen" to sourceScreen, "ad_type" to adType, "ad_server" to adServer,
        "ad_unit_id" to adUnitId, "error_message" to errorMessage, "story_id" to storyId,
        "section_name" to sectionName, "is_auto_play" to isAutoPlay, "user_ad_hash" to userAdHash,
        "play_session_id" to playSessionId,
    )

    /**
     * JvmOverloads gives Java callers versions that end after adUnitId and after each later
     * argument. The shortest needs five arguments, so it never clashes with the two-argument
     * trackAdEvent, which takes the model first and the name second.
     */
    @JvmOverloads
    fun trackAdEvent(
        eventName: String?, sourceScreen: Any?, adType: Any?, adServer: Any?, adUnitId: Any?, errorMessage: Any? = null,
        screenName: Any? = null, storyId: Any? = null, sectionName: Any? = null, userAdHash: Any? = null,
        isAutoPlay: Any? = null,
    ) = log(
        eventName.orEmpty(), "source_screen" to sourceScreen, "ad_type" to adType, "ad_server" to adServer,
        "ad_unit_id" to adUnitId, "error_message" to errorMessage, "screen_name" to screenName,
        "story_id" to storyId, "section_name" to sectionName, "user_ad_hash" to userAdHash, "is_auto_play" to isAutoPlay,
    )

    /** An ad's event, with the ad's source, server and placement. */
    fun trackAdEvent(adModel: Any?, eventName: String?) = log(eventName.orEmpty(), "ad" to adModel)

    /**
     * Java callers also get a one-argument form that logs the named event with no caller
     * parameters.
     */
    @JvmOverloads
    fun trackEvent(eventName: String?, params: Any? = null) = log(eventName.orEmpty(), "params" to params)

    /**
     * A null map puts nothing, so the event then carries only the payment flag, if it is set.
     */
    fun trackMapEvent(eventName: String?, params: Map<String, Any?>?) = log(eventName.orEmpty(), "params" to params)

    /**
     * The pairs are passed straight to log, so their own keys are used as given, without the
     * "params" key that the other generic overloads pass.
     */
    fun trackEmptyEvent(eventName: String?, vararg params: Pair<String, Any?>) = log(eventName.orEmpty(), *params)

    /**
     * The map is flattened first and the pairs after it, so a pair whose key also appears in the
     * map overrides the map's value.
     */
    fun trackPairsEvent(eventName: String?, params: Map<String, Any?>?, vararg pairs: Pair<String, Any?>) =
        log(eventName.orEmpty(), "params" to params, *pairs)

    /** Logs the event; providers names where it goes, the app's own endpoint being "athena". */
    @JvmOverloads
    fun sendEvent(eventName: String?, params: Any?, providers: Set<String>? = null) =
        log(eventName.orEmpty(), "params" to params, toEndpoint = providers == null || "athena" in providers)

    /**
     * Behaves like sendEvent: Firebase always gets the event, and the endpoint gets it only when
     * providers is null or contains "athena". For example, setOf("firebase") logs to Firebase
     * alone, and an empty set does the same.
     */
    fun trackEventToProviders(eventName: String?, params: Any?, providers: Set<String>?) = sendEvent(eventName, params, providers)

    /** Logs to Firebase Analytics alone, for events that the logging endpoint does not take. */
    fun trackFirebaseOnly(eventName: String?, params: Bundle?) {
        // Bypasses put and log: the Bundle goes to Firebase as it is, without the payment flag and
        // without a copy. Null or empty names are dropped, and the 40-character cut still applies.
        if (!eventName.isNullOrEmpty()) firebaseAnalytics.logEvent(eventName.take(40), params)
    }

    /** Records where an error came from, such as a failed network call. */
    fun logErrorSource(error: Any?) = log("error_source", "error" to error)

    /**
     * Goes straight to Firebase as a user property, so the endpoint never sees it and the payment
     * flag plays no part.
     */
    fun setUserProperty(name: String, value: String?) = firebaseAnalytics.setUserProperty(name, value)

    /**
     * A caller that sets the flag must call this again with false when the payment ends. Nothing
     * else clears it, so every later event would keep carrying the flag.
     */
    fun markPaymentInProgress(inProgress: Boolean) {
        isPaymentInProgress = inProgress
    }

    /**
     * extraParams is flattened after screen_name and source, so a screen_name entry in it replaces
     * the argument. logScreenLoad and recordScreenLoad log the same event name with screen_name
     * alone.
     */
    fun trackScreenLoad(screenName: Any?, source: Any? = null, extraParams: Map<String, Any?>? = null) =
        log("screen_load", "screen_name" to screenName, "source" to source, "params" to extraParams)

    fun trackAssetUpdated(source: Any?, communicationActionName: Any?, position: Any?) =
        log("asset_updated", "source" to source, "communication_action_name" to communicationActionName, "position" to position)

    /**
     * Writes the same event and keys as recordClickEvent. trackViewClickFull and
     * trackSearchBarClick take the same nine arguments under other event names.
     */
    fun logClickEvent(entityId: Any?, entityType: Any?, viewId: Any?, viewType: Any?, screenName: Any?, position: Any?, moduleName: Any?, actionType: Any?, shareType: Any?) = log("click_event", "entity_id" to entityId, "entity_type" to entityType, "view_id" to viewId, "view_type" to viewType, "screen_name" to screenName, "position" to position, "module_name" to moduleName, "action_type" to actionType, "share_type" to shareType)

    /**
     * Shares cta_click with trackCtaClick, whose keys are event_type and current_location instead
     * of cta_name and screen_name.
     */
    fun logCtaClick(ctaName: Any?, screenName: Any?, planId: Any?) = log("cta_click", "cta_name" to ctaName, "screen_name" to screenName, "plan_id" to planId)

    fun logDailyScheduleCreated(storyModels: Any?) = log("daily_schedule_created", "story_models" to storyModels)

    /**
     * Takes no parameters, so the event carries only the payment flag, and that only while a
     * payment is in progress.
     */
    fun logDailyScheduleUpdated() = log("daily_schedule_updated")

    fun logErrorScreenShown(screenName: Any?) = log("error_screen_shown", "screen_name" to screenName)

    fun logInteraction(interaction: Any?) = log("interaction", "interaction" to interaction)

    fun logNonActivatedShowClicked() = log("non_activated_show_clicked")

    fun logPopUpView(popUpName: Any?, sourceScreenName: Any?) = log("pop_up_view", "pop_up_name" to popUpName, "source_screen_name" to sourceScreenName)

    fun logScreen(screenName: Any?) = log("screen", "screen_name" to screenName)

    fun logScreenEvent(screenName: Any?) = log("screen_event", "screen_name" to screenName)

    fun logScreenLoad(screenName: Any?) = log("screen_load", "screen_name" to screenName)

    fun logScreenOpened(screenName: Any?) = log("screen_opened", "screen_name" to screenName)

    fun logScreenView(screenName: Any?) = log("screen_view", "screen_name" to screenName)

    fun logSliderView(sliderName: Any?) = log("slider_view", "slider_name" to sliderName)

    fun logUpdateScheduleClicked() = log("update_schedule_clicked")

    fun onUserLoggedIn() = log("on_user_logged_in")

    /**
     * The name comes from toString, so a null argument logs an event named "null" instead of being
     * dropped as it is in the String? overloads. trackSimpleEvent and trackEventSafely name their
     * events the same way.
     */
    fun pushEvent(eventName: Any?) = log(eventName.toString())

    fun recordClickEvent(entityId: Any?, entityType: Any?, viewId: Any?, viewType: Any?, screenName: Any?, position: Any?, moduleName: Any?, actionType: Any?, shareType: Any?) = log("click_event", "entity_id" to entityId, "entity_type" to entityType, "view_id" to viewId, "view_type" to viewType, "screen_name" to screenName, "position" to position, "module_name" to moduleName, "action_type" to actionType, "share_type" to shareType)

    /**
     * The event name here is the fixed string "event". action and value are only parameters.
     */
    fun recordEvent(screenName: Any?, showId: Any?, action: Any?, value: Any?) = log("event", "screen_name" to screenName, "show_id" to showId, "action" to action, "value" to value)

    fun recordScreenLoad(screenName: Any?) = log("screen_load", "screen_name" to screenName)

    fun reportUcbWaitTime(isSuccess: Any?) = log("report_ucb_wait_time", "is_success" to isSuccess)

    fun trackAppSessionStart(sessionIdValue: Any?) = log("app_session_start", "session_id_value" to sessionIdValue)

    fun trackBannerClick(campaignName: Any?, value2: Any?) = log("banner_click", "campaign_name" to campaignName, "value2" to value2)

    fun trackBillboardClicked(topSourceModel: Any?) = log("billboard_clicked", "top_source_model" to topSourceModel)

    /**
     * Model arguments such as book and props go through put, so unless they are a Map, Bundle,
     * Pair or Array they are stored as their toString text.
     */
    fun trackBillboardImpressionUpdated(book: Any?, position: Any?, topSource: Any?, durationSeconds: Any?, props: Any?, isAutoPlay: Any?, campaignName: Any?) = log("billboard_impression_updated", "book" to book, "position" to position, "top_source" to topSource, "duration_seconds" to durationSeconds, "props" to props, "is_auto_play" to isAutoPlay, "campaign_name" to campaignName)

    fun trackBillboardViewClick(premierModel: Any?, position: Any?, topSourceModel: Any?, algoName: Any?) = log("billboard_view_click", "premier_model" to premierModel, "position" to position, "top_source_model" to topSourceModel, "algo_name" to algoName)

    /**
     * Shares book_impression with logBookImpression, which uses the key top_source instead of
     * top_source_model.
     */
    fun trackBookImpression(book: Any?, topSourceModel: Any?, feedCategory: Any?) = log("book_impression", "book" to book, "top_source_model" to topSourceModel, "feed_category" to feedCategory)

    fun trackBranchLinkClick(entityId: Any?, entityType: Any?, campaign: Any?) = log("branch_link_click", "entity_id" to entityId, "entity_type" to entityType, "campaign" to campaign)

    fun trackBureauAccessTrack(trackingInfo: Any?, hasAccess: Any?) = log("bureau_access_track", "tracking_info" to trackingInfo, "has_access" to hasAccess)

    fun trackBureauDiscoveryTrack(trackingInfo: Any?, hasNetwork: Any?) = log("bureau_discovery_track", "tracking_info" to trackingInfo, "has_network" to hasNetwork)

    fun trackButtonClick(buttonName: Any?, screenName: Any?) = log("button_click", "button_name" to buttonName, "screen_name" to screenName)

    fun trackClick(entityId: Any?, screenName: Any?, clickType: Any?) = log("click", "entity_id" to entityId, "screen_name" to screenName, "click_type" to clickType)

    fun trackCommentLike(comment: Any?, action: Any?) = log("comment_like", "comment" to comment, "action" to action)

    fun trackCtaClick(eventType: Any?, currentLocation: Any?, planId: Any?) = log("cta_click", "event_type" to eventType, "current_location" to currentLocation, "plan_id" to planId)

    fun trackDailyShowSchedule(showsString: Any?) = log("daily_show_schedule", "shows_string" to showsString)

    fun trackDayRetention(day: Any?) = log("day_retention", "day" to day)

    fun trackDeleteStory(storyModel: Any?) = log("delete_story", "story_model" to storyModel)

    fun trackEditStory(localAudioModel: Any?) = log("edit_story", "local_audio_model" to localAudioModel)

    fun trackEmailSent(emailType: Any?, screenName: Any?) = log("email_sent", "email_type" to emailType, "screen_name" to screenName)

    fun trackEntityEvent(screenName: Any?, entityId: Any?, action: Any?, entityType: Any?) = log("entity_event", "screen_name" to screenName, "entity_id" to entityId, "action" to action, "entity_type" to entityType)

    /**
     * As in pushEvent, the name is the argument's toString, and params is flattened when it is a
     * Map or Bundle and otherwise stored under params.
     */
    fun trackEventSafely(eventName: Any?, params: Any?) = log(eventName.toString(), "params" to params)

    fun trackExternalAdLatency(adUnitId: Any?, appVersionName: Any?, adLatencyInMillis: Any?) = log("external_ad_latency", "ad_unit_id" to adUnitId, "app_version_name" to appVersionName, "ad_latency_in_millis" to adLatencyInMillis)

    fun trackFacebookAdsClick(uri: Any?) = log("facebook_ads_click", "uri" to uri)

    fun trackFemaleFirstOpen() = log("female_first_open")

    fun trackFillDetailsContinue(name: Any?, gender: Any?, language: Any?, age: Any?, isComplete: Any?) = log("fill_details_continue", "name" to name, "gender" to gender, "language" to language, "age" to age, "is_complete" to isComplete)

    fun trackFindFriendsClicked() = log("find_friends_clicked")

    fun trackFromApp(platform: Any?, screenName: Any?) = log("from_app", "platform" to platform, "screen_name" to screenName)

    fun trackImpression(model: Any?) = log("impression", "model" to model)

    fun trackInitialSelects(showsString: Any?) = log("initial_selects", "shows_string" to showsString)

    fun trackInstallReferrer(source: Any?) = log("install_referrer", "source" to source)

    fun trackInteraction(interaction: Any?) = log("interaction", "interaction" to interaction)

    fun trackLanguageContinue(isSelected: Any?, language: Any?) = log("language_continue", "is_selected" to isSelected, "language" to language)

    fun trackLanguageSelection(language: Any?) = log("language_selection", "language" to language)

    fun trackLaunchViaDeeplink(adDeepLink: Any?) = log("launch_via_deeplink", "ad_deep_link" to adDeepLink)

    fun trackLibraryEvent(notificationType: Any?, entityId: Any?, entityType: Any?, notificationId: Any?, source: Any?, action: Any?) = log("library_event", "notification_type" to notificationType, "entity_id" to entityId, "entity_type" to entityType, "notification_id" to notificationId, "source" to source, "action" to action)

    fun trackLoginWallLoginClick(loginType: Any?, screenName: Any?) = log("login_wall_login_click", "login_type" to loginType, "screen_name" to screenName)

    fun trackLoginWallLoginSuccess(loginType: Any?, source: Any?, params: Any?) = log("login_wall_login_success", "login_type" to loginType, "source" to source, "params" to params)

    fun trackLoginWallShown() = log("login_wall_shown")

    fun trackLoginWallSkipClick() = log("login_wall_skip_click")

    fun trackLoginWallView() = log("login_wall_view")

    fun trackLongClickDismissed(action: Any?, topSource: Any?, story: Any?) = log("long_click_dismissed", "action" to action, "top_source" to topSource, "story" to story)

    fun trackModuleImpression(moduleName: Any?, position: Any?) = log("module_impression", "module_name" to moduleName, "position" to position)

    fun trackOnboardingCategories(selectedTopics: Any?) = log("onboarding_categories", "selected_topics" to selectedTopics)

    fun trackOpenBook(event: Any?) = log("open_book", "event" to event)

    /**
     * amount and coins keep a numeric type only when passed as Int, Long, Double or Float. A
     * BigDecimal or a string falls to the else branch and is stored as text.
     */
    fun trackPaymentStarted(orderId: Any?, bookId: Any?, transactionId: Any?, entityId: Any?, entityType: Any?, currency: Any?, amount: Any?, coins: Any?) = log("payment_started", "order_id" to orderId, "book_id" to bookId, "transaction_id" to transactionId, "entity_id" to entityId, "entity_type" to entityType, "currency" to currency, "amount" to amount, "coins" to coins)

    fun trackPocketVipAttempt(moduleName: Any?, moduleId: Any?, screenName: Any?, entityId: Any?, entityType: Any?) = log("pocket_vip_attempt", "module_name" to moduleName, "module_id" to moduleId, "screen_name" to screenName, "entity_id" to entityId, "entity_type" to entityType)

    fun trackPostImpression(postType: Any?, position: Any?) = log("post_impression", "post_type" to postType, "position" to position)

    fun trackPostLike(postId: Any?, source: Any?) = log("post_like", "post_id" to postId, "source" to source)

    fun trackPostLikeEntity(postId: Any?, source: Any?) = log("post_like_entity", "post_id" to postId, "source" to source)

    fun trackPostShareEntity(postId: Any?, source: Any?) = log("post_share_entity", "post_id" to postId, "source" to source)

    fun trackPrimeUser(uid: Any?, source: Any?) = log("prime_user", "uid" to uid, "source" to source)

    fun trackQuotePosted(source: Any?) = log("quote_posted", "source" to source)

    fun trackRatingFeedback(rating: Any?, feedback: Any?) = log("rating_feedback", "rating" to rating, "feedback" to feedback)

    fun trackRatingPopupShown(trigger: Any?) = log("rating_popup_shown", "trigger" to trigger)

    /**
     * Carries fourteen parameters, and each null one is left out. extras is flattened to top-level
     * keys when it is a Map or Bundle, and may then override any earlier key.
     */
    fun trackReaderProgress(chapterId: Any?, bookId: Any?, wordsRead: Any?, pagesRead: Any?, percentRead: Any?, screenName: Any?, source: Any?, moduleName: Any?, moduleId: Any?, algoName: Any?, entityId: Any?, entityType: Any?, topSource: Any?, extras: Any?) = log("reader_progress", "chapter_id" to chapterId, "book_id" to bookId, "words_read" to wordsRead, "pages_read" to pagesRead, "percent_read" to percentRead, "screen_name" to screenName, "source" to source, "module_name" to moduleName, "module_id" to moduleId, "algo_name" to algoName, "entity_id" to entityId, "entity_type" to entityType, "top_source" to topSource, "extras" to extras)

    fun trackReferralSuccess(uid: Any?, referralUserId: Any?) = log("referral_success", "uid" to uid, "referral_user_id" to referralUserId)

    fun trackReferrerDeeplink(deeplink: Any?) = log("referrer_deeplink", "deeplink" to deeplink)

    fun trackReinstalledLoginSkip() = log("reinstalled_login_skip")

    fun trackReinstalledLoginSuccessful() = log("reinstalled_login_successful")

    fun trackReportAbuseReview(commentModel: Any?, showModel: Any?) = log("report_abuse_review", "comment_model" to commentModel, "show_model" to showModel)

    /**
     * The event is named rewarded_streak_start, not after the method. trackRewardedEnd,
     * trackSkipStart and trackSkipEnd follow the same rewarded_streak prefix.
     */
    fun trackRewardedStart(watchCounter: Any?, videosLeft: Any?) = log("rewarded_streak_start", "watch_counter" to watchCounter, "videos_left" to videosLeft)

    fun trackRewardedEnd(watchCounter: Any?, videosLeft: Any?) = log("rewarded_streak_end", "watch_counter" to watchCounter, "videos_left" to videosLeft)

    fun trackScreenEvent(screenName: Any?) = log("screen_event", "screen_name" to screenName)

    fun trackScreenView(screenName: Any?) = log("screen_view", "screen_name" to screenName)

    fun trackSearchClickedResult(entityId: Any?, entityType: Any?, position: Any?) = log("search_clicked_result", "entity_id" to entityId, "entity_type" to entityType, "position" to position)

    fun trackShare(entityId: Any?, entityType: Any?, screenName: Any?, platform: Any?, source: Any?) = log("share", "entity_id" to entityId, "entity_type" to entityType, "screen_name" to screenName, "platform" to platform, "source" to source)

    fun trackShowClickedBook(book: Any?, index: Any?, topSourceModel: Any?) = log("show_clicked_book", "book" to book, "index" to index, "top_source_model" to topSourceModel)

    fun trackShowClickedModel(position: Any?, topSource: Any?) = log("show_clicked_model", "position" to position, "top_source" to topSource)

    fun trackShowShare(showId: Any?, source: Any?) = log("show_share", "show_id" to showId, "source" to source)

    fun trackShowSubscription(storyModel: Any?, action: Any?, topSource: Any?) = log("show_subscription", "story_model" to storyModel, "action" to action, "top_source" to topSource)

    fun trackSkipStart() = log("rewarded_streak_skip_start")

    fun trackSkipEnd() = log("rewarded_streak_skip_end")

    /**
     * Named the same way as pushEvent: the argument's toString is the event name, so null gives an
     * event named "null".
     */
    fun trackSimpleEvent(eventName: Any?) = log(eventName.toString())

    /**
     * The event name is fixed as source_type_event. The caller's eventName is stored only as the
     * event_name parameter, so it never becomes a Firebase event name and is not cut to 40
     * characters.
     */
    fun trackSourceTypeEvent(eventName: Any?, showId: Any?, sourceComponent: Any?, sourceComponentType: Any?) = log("source_type_event", "event_name" to eventName, "show_id" to showId, "source_component" to sourceComponent, "source_component_type" to sourceComponentType)

    fun trackStoryDownload(story: Any?) = log("story_download", "story" to story)

    fun trackStoryDownloadStart(story: Any?) = log("story_download_start", "story" to story)

    fun trackStoryEvent(story: Any?, action: Any?) = log("story_event", "story" to story, "action" to action)

    fun trackStoryLike(story: Any?) = log("story_like", "story" to story)

    fun trackStoryShare(story: Any?) = log("story_share", "story" to story)

    fun trackStoryShareDownloadStart(shareableStory: Any?) = log("story_share_download_start", "shareable_story" to shareableStory)

    fun trackSubscriptionCancelled(selectedReason: Any?) = log("subscription_cancelled", "selected_reason" to selectedReason)

    fun trackUnlockAllEpisodesClicked() = log("unlock_all_episodes_clicked")

    fun trackUserDataCall(state: Any?) = log("user_data_call", "state" to state)

    /**
     * user_follow and user_unfollow are separate events from the user_followed and user_unfollowed
     * events that trackUserFollowed and trackUserUnfollowed log.
     */
    fun trackUserFollow(source: Any?) = log("user_follow", "source" to source)

    fun trackUserUnfollow(source: Any?) = log("user_unfollow", "source" to source)

    fun trackViewClick(viewId: Any?, screenName: Any?, entityId: Any?) = log("view_click", "view_id" to viewId, "screen_name" to screenName, "entity_id" to entityId)

    fun trackViewClickFull(entityId: Any?, entityType: Any?, viewId: Any?, viewType: Any?, screenName: Any?, position: Any?, moduleName: Any?, actionType: Any?, shareType: Any?) = log("view_click_full", "entity_id" to entityId, "entity_type" to entityType, "view_id" to viewId, "view_type" to viewType, "screen_name" to screenName, "position" to position, "module_name" to moduleName, "action_type" to actionType, "share_type" to shareType)

    fun trackViewClickModel(viewId: Any?, viewType: Any?, entityId: Any?, topSource: Any?) = log("view_click_model", "view_id" to viewId, "view_type" to viewType, "entity_id" to entityId, "top_source" to topSource)

    fun trackViewClickWithPackage(viewId: Any?, screenName: Any?, packageId: Any?, params: Any?) = log("view_click_with_package", "view_id" to viewId, "screen_name" to screenName, "package_id" to packageId, "params" to params)

    fun trackVipPlanPageSource(moduleName: Any?, moduleId: Any?, screenName: Any?, entityId: Any?, entityType: Any?) = log("vip_plan_page_source", "module_name" to moduleName, "module_id" to moduleId, "screen_name" to screenName, "entity_id" to entityId, "entity_type" to entityType)


    fun logAddBooksClick() = log("add_books_click")

    fun logBookClick(book: Any?, position: Any?, topSource: Any?) = log("book_click", "book" to book, "position" to position, "top_source" to topSource)

    /**
     * JvmOverloads lets Java pass just the book. The missing values are null and drop out of the
     * event.
     */
    @JvmOverloads
    fun logBookImpression(book: Any?, topSource: Any? = null, feedCategory: Any? = null) = log("book_impression", "book" to book, "top_source" to topSource, "feed_category" to feedCategory)

    fun logQueueStoryClick(story: Any?, position: Any?, source: Any?) = log("queue_story_click", "story" to story, "position" to position, "source" to source)

    fun logSearchEvent(action: Any?) = log("search_event", "action" to action)

    fun logShowClick(story: Any?, position: Any?, topSource: Any?) = log("show_click", "story" to story, "position" to position, "top_source" to topSource)

    fun logShowImpression(story: Any?, position: Any?, topSource: Any?) = log("show_impression", "story" to story, "position" to position, "top_source" to topSource)

    fun logUnlockAllEpisodes() = log("unlock_all_episodes")

    fun trackAddBooksToLibrary() = log("add_books_to_library")

    fun trackBannerImpression(banner: Any?, position: Any?, topSource: Any?) = log("banner_impression", "banner" to banner, "position" to position, "top_source" to topSource)

    fun trackBannerShowClicked(banner: Any?, position: Any?, topSource: Any?) = log("banner_show_clicked", "banner" to banner, "position" to position, "top_source" to topSource)

    /**
     * Every argument defaults to null, so a call with none logs book_comments_view with no caller
     * parameters.
     */
    @JvmOverloads
    fun trackBookCommentsView(bookId: Any? = null, screenName: Any? = null, source: Any? = null) = log("book_comments_view", "book_id" to bookId, "screen_name" to screenName, "source" to source)

    /**
     * Java callers may stop after screenName or after action. The omitted keys are then absent
     * from the event.
     */
    @JvmOverloads
    fun trackCommentAction(comment: Any?, screenName: Any?, action: Any? = null, actionOn: Any? = null) = log("comment_action", "comment" to comment, "screen_name" to screenName, "action" to action, "action_on" to actionOn)

    fun trackCommentCreated(comment: Any?) = log("comment_created", "comment" to comment)

    fun trackDeepLinkClicked(entityType: Any?, entityId: Any?) = log("deep_link_clicked", "entity_type" to entityType, "entity_id" to entityId)

    fun trackFollowClicked(screenName: Any?) = log("follow_clicked", "screen_name" to screenName)

    /**
     * Has defaults but no JvmOverloads, so Java callers must pass all three arguments.
     */
    fun trackNovelImpression(novel: Any?, module: Any? = null, source: Any? = null) = log("novel_impression", "novel" to novel, "module" to module, "source" to source)

    fun trackPreferenceChange(pageName: Any?, action: Any?, changeInto: Any?) = log("preference_change", "page_name" to pageName, "action" to action, "change_into" to changeInto)

    fun trackProfileShare(screenName: Any?) = log("profile_share", "screen_name" to screenName)

    fun trackProgressLoginSkip() = log("progress_login_skip")

    fun trackReferred(platform: Any?, source: Any?) = log("referred", "platform" to platform, "source" to source)

    fun trackReplyPosted(comment: Any?) = log("reply_posted", "comment" to comment)

    /**
     * trackScreen and logScreen log the same screen event with the same key, as do
     * trackScreenOpened with logScreenOpened and trackScreenView with logScreenView.
     */
    fun trackScreen(screenName: Any?) = log("screen", "screen_name" to screenName)

    fun trackScreenOpened(screenName: Any?) = log("screen_opened", "screen_name" to screenName)

    fun trackSearch(query: Any?, resultCount: Any?) = log("search", "query" to query, "result_count" to resultCount)

    fun trackSearchBarClick(entityId: Any?, entityType: Any?, viewId: Any?, viewType: Any?, screenName: Any?, position: Any?, moduleName: Any?, actionType: Any?, shareType: Any?) = log("search_bar_click", "entity_id" to entityId, "entity_type" to entityType, "view_id" to viewId, "view_type" to viewType, "screen_name" to screenName, "position" to position, "module_name" to moduleName, "action_type" to actionType, "share_type" to shareType)

    fun trackSearchNoResult(query: Any?, searchType: Any?) = log("search_no_result", "query" to query, "search_type" to searchType)

    fun trackSearchOutcome(outcome: Any?) = log("search_outcome", "outcome" to outcome)

    /**
     * onShowClicked forwards here, so both log show_clicked_with_story.
     */
    fun trackShowClickedWithStory(story: Any?, position: Any?, topSource: Any?) = log("show_clicked_with_story", "story" to story, "position" to position, "top_source" to topSource)

    fun trackStoryComment(comment: Any?) = log("story_comment", "comment" to comment)

    fun trackTabSelected(tab: Any?) = log("tab_selected", "tab" to tab)

    fun trackUploadStart(story: Any?, title: Any?) = log("upload_start", "story" to story, "title" to title)

    /**
     * storyId and story are separate arguments, and nothing checks that they refer to the same
     * story.
     */
    fun trackUploadSuccess(storyId: Any?, title: Any?, story: Any?) = log("upload_success", "story_id" to storyId, "title" to title, "story" to story)

    fun trackUserFollowed(source: Any?) = log("user_followed", "source" to source)

    fun trackUserUnfollowed(source: Any?) = log("user_unfollowed", "source" to source)
}
