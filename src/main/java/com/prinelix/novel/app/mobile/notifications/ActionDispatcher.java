/*
 * Turns incoming navigation requests into in-app navigation: launch intents from notifications,
 * web links whose path names an entity, and deep-link parameter objects. handleIntent and
 * handleBranchData, and handleWebLink through handleIntent, each pull out an entity type and id
 * plus tracking context, pack them into an ActionDispatcherBuilder, and pass it to dispatchAction.
 * dispatchAction first checks the destination type for the browser, in-app web view and
 * store-rating cases. It then switches on the entity type and mostly posts EventBus events that
 * screens subscribe to; for stories and shows it first waits on LiveData from the injected feed
 * use case. Some cases also write static navigation fields on RadioLyApplication or start
 * activities directly.
 */
package com.prinelix.novel.app.mobile.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.events4.OpenWebViewEvent;

import com.google.gson.reflect.TypeToken;
import com.prinelix.novel.FeedActivity;
import com.prinelix.novel.R;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.ads.RewardedAdActivity;
import com.prinelix.novel.app.ads.model.DeeplinkActionModel;
import com.prinelix.novel.app.mobile.ui.WebViewActivity;
import com.prinelix.novel.app.models.ModuleModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase;
import com.prinelix.novel.model.DeeplinkCustomEventModel;
import com.prinelix.novel.model.PopularFeedTypeModel;
import com.prinelix.novel.model.PopularFeedTypeModelByLanguage;
import com.prinelix.novel.model.TopSourceModel;

import app.util.NumberUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.events.ContestParams;
import app.events.BannerShareEvent;
import app.events.InAppDataController;
import app.events.LabelledValueDetails;
import app.events.NavigationChangedEvent;
import app.events.OpenBookDetailFragmentEvent;
import app.events.OpenBookEvent;
import app.events.OpenDownloadsEvent;
import app.events.OpenPlayerEvent;
import app.events.OpenPopularFeedFragment;
import app.events.OpenPrimeReferralFragment;
import app.events.OpenShareActivityEvent;
import app.events.OpenTopicShowsEvent;
import app.events.OpenWalletEvent;
import app.events.ScreenOpenedEvent;
import app.events.SelectBottomTabEvent;
import app.events.ShowClickEvent;
import app.events.ShowMessageEvent;
import app.events.TopicParams;
import app.events.WalletApi;

import org.greenrobot.eventbus.EventBus;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import com.moengage.pushbase.MoEPushHelper;

import app.share.ShareHelper;

public class ActionDispatcher {

    /**
     * Records branch-link clicks, Facebook ad clicks and notification clicks; it is null until the
     * inject call in the constructor has run.
     */
    @Inject
    AnalyticsTracker trackingUseCase;
    /**
     * Supplies the LiveData observed by the story and show cases; like the tracker, it is filled
     * only by the constructor's inject call.
     */
    @Inject
    FeedUseCase storyFetcher;

    public ActionDispatcher() {
        // Field injection happens here, so the application instance and its component must already
        // be set up before any dispatcher is created.
        RadioLyApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Routes one built request. The destination type is checked before the entity type, so a
     * request whose destination type is external, generic or rating never reaches the switch,
     * whatever its entity type. The owner only scopes the LiveData observers in the story and show
     * cases. The context is used to start activities. An entity type the switch does not list
     * makes this method throw IllegalStateException.
     */
    private void dispatchAction(ActionDispatcherBuilder actionDispatcherBuilder, Context context, LifecycleOwner owner) {
        if (actionDispatcherBuilder.getAppDestinationType().equals("external")) {
            try {
                // The entity id is used as a complete URL for whichever app handles ACTION_VIEW;
                // any failure to start is swallowed, so the request then does nothing.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionDispatcherBuilder.getEntityId())));
            } catch (Exception ignored) {
            }
            return;
        }
        if (actionDispatcherBuilder.getAppDestinationType().equals("generic")) {
            try {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", actionDispatcherBuilder.getEntityId());
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
            return;
        }

        if (actionDispatcherBuilder.getAppDestinationType().equals("rating")) {
            try {
                // The user is marked as having rated only after the store intent starts; because
                // both calls share one try block, a failed start skips the mark.
                context.startActivity(CommonLib.buildMarketIntent(context));
                CommonLib.markUserGivenRating();
            } catch (Exception ignored) {
            }
            return;
        }

        switch (actionDispatcherBuilder.getEntityType()) {
            case "story":
                // InAppDataController is posted before the id check, so it fires even when the id
                // is empty and no story is loaded.
                EventBus.getDefault().post(new InAppDataController(true));
                if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId())) {
                    // The observer is bound to owner's lifecycle and runs on each emission of the
                    // LiveData, so every emission posts a new click and screen-opened pair.
                    storyFetcher.loadFeedLiveData(actionDispatcherBuilder.getEntityId())
                            .observe(owner, storyModel -> {
                                ArrayList<StoryModel> bookList = new ArrayList<>();
                                bookList.add((StoryModel) storyModel);
                                TopSourceModel source = new TopSourceModel();
                                boolean screenName = actionDispatcherBuilder.getAppDestinationType().equals("comment");
                                // The screen name comes from the builder's source, for example
                                // "notification" from handleIntent or "web_link_clicked" from
                                // handleWebLink; the notification id is reused as the module name.
                                source.setScreenName(actionDispatcherBuilder.getSource());
                                source.setEntityType("story");
                                source.setModuleName(actionDispatcherBuilder.getNotificationServerId());

                                // A null story skips only the click event; ScreenOpenedEvent below
                                // is still posted.
                                if (storyModel != null)
                                    EventBus.getDefault().post(new ShowClickEvent((StoryModel) storyModel, false, source));
                                EventBus.getDefault().post(new ScreenOpenedEvent());
                            });
                }
                break;
            case "book":
                try {
                    if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId())) {
                        // Module name precedence: it starts as "notification", is replaced by the
                        // builder's module name when that is non-empty, and is replaced again by
                        // the top source model's module name when that is non-empty. For example,
                        // builder "home_rail" with a top source module "" gives "home_rail".
                        String moduleName = "notification";
                        String moduleId = "";
                        String modulePosition = "";
                        String screenName = "";
                        String algoName = "";
                        String entityPosition = "";
                        if (actionDispatcherBuilder.getModuleName() != null && actionDispatcherBuilder.getModuleName().length() > 0) {
                            moduleName = actionDispatcherBuilder.getModuleName();
                        }
                        if (actionDispatcherBuilder.getTopSourceModel() != null) {
                            if (actionDispatcherBuilder.getTopSourceModel().getModuleName() != null && actionDispatcherBuilder.getTopSourceModel().getModuleName().length() > 0) {
                                moduleName = actionDispatcherBuilder.getTopSourceModel().getModuleName();
                            }
                            // These tracking fields are filled only when a top source model
                            // exists; otherwise they stay empty strings. Entity position still
                            // comes from the builder, not from the top source.
                            moduleId = actionDispatcherBuilder.getTopSourceModel().getModuleId();
                            modulePosition = actionDispatcherBuilder.getTopSourceModel().getModulePosition();
                            entityPosition = actionDispatcherBuilder.getEntityPosition();
                            algoName = actionDispatcherBuilder.getTopSourceModel().getAlgoName();
                            screenName = actionDispatcherBuilder.getTopSourceModel().getScreenName();
                        }
                        boolean
                                isFlutterPlayer = Objects.equals(actionDispatcherBuilder.isFromFlutter(), "true");
                        EventBus.getDefault().post(new OpenBookDetailFragmentEvent(actionDispatcherBuilder.getEntityId(), false, moduleName, moduleId, modulePosition, screenName, null, algoName, entityPosition, false, isFlutterPlayer, null));
                    }
                } catch (Exception ignored) {
                }
                break;
            case "show":
                if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId())) {
                    EventBus.getDefault().post(new ShowMessageEvent());
                    // A top source model is created and stored back on the builder when missing,
                    // so the observer below always has one to fill in, and its changes are visible
                    // through the builder as well.
                    if (actionDispatcherBuilder.getTopSourceModel() == null) {
                        actionDispatcherBuilder.setTopSourceModel(new TopSourceModel());
                    }
                    final TopSourceModel topSourceModel = actionDispatcherBuilder.getTopSourceModel();
                    // The lambda runs on each emission of the LiveData while owner is active,
                    // mutating the same shared top source model each time.
                    storyFetcher.queryFeedLiveData(actionDispatcherBuilder.getEntityId(), "min", false, false)
                            .observe(owner, result -> {
                                StoryModel showModel = (StoryModel) result;
                                // A screen name supplied by the caller is kept; only an empty one
                                // becomes "notification". The entity type is overwritten to "show"
                                // in every case.
                                if (TextUtils.isEmpty(topSourceModel.getScreenName())) {
                                    topSourceModel.setScreenName("notification");
                                }
                                topSourceModel.setEntityType("show");

                                // A review id taken from a web link's review_id query parameter is
                                // copied onto the fetched model, so it travels with the click
                                // event.
                                if (!TextUtils.isEmpty(actionDispatcherBuilder.getDeeplinkedReviewId())) {
                                    showModel.deeplinkedReviewId = actionDispatcherBuilder.getDeeplinkedReviewId();
                                }
                                ShowClickEvent showClickEvent = new ShowClickEvent(showModel, false, topSourceModel);
                                // The micro sheet flag is copied only when both the custom event
                                // model and its flag are non-null; otherwise the event keeps its
                                // own default.
                                if (actionDispatcherBuilder.getDeeplinkCustomEventModel() != null && actionDispatcherBuilder.getDeeplinkCustomEventModel().getOpenMicroSheet() != null) {
                                    showClickEvent.setOpenMicroSheet(actionDispatcherBuilder.getDeeplinkCustomEventModel().getOpenMicroSheet());
                                }
                                EventBus.getDefault().post(showClickEvent);
                                EventBus.getDefault().post(new ScreenOpenedEvent());
                            });
                }
                break;
            case "user":
                if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId())) {
                    // The entity id fills both of the first two arguments, with "notification" as
                    // the third.
                    EventBus.getDefault().post(new LabelledValueDetails(actionDispatcherBuilder.getEntityId(), actionDispatcherBuilder.getEntityId(), "notification"));
                }
                break;
            case "profile":
                // Opens the stored user's own profile and ignores the entity id; nothing is posted
                // when no user id is stored.
                String userId = CommonLib.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    EventBus.getDefault().post(new LabelledValueDetails(userId, null, null));
                }
                break;
            case "download":
                // This selects the listening tab instead of posting OpenDownloadsEvent, unlike the
                // "downloads" action in handleIntent.
                EventBus.getDefault().post(new SelectBottomTabEvent(R.id.navigation_listening));
                break;
            case "wallet":
                // The wallet opens only for a stored user id; otherwise nothing happens.
                if (!TextUtils.isEmpty(CommonLib.getUserId()))
                    EventBus.getDefault().post(new OpenWalletEvent());
                break;
            case "contest":
                if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId()))
                    EventBus.getDefault().post(new ContestParams(actionDispatcherBuilder.getEntityId()));

                break;
            case "vip_referral":
                try {
                    EventBus.getDefault().post(new BannerShareEvent(true));
                } catch (Exception ignored) {
                }
                break;
            case "navigation":
                if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId())) {
                    // Maps the id to a bottom navigation item, and any other non-empty id falls
                    // back to home. Only navigation_write also stores the redirect URL, so
                    // writeRedirectUrl keeps its earlier value for the other tabs.
                    if (actionDispatcherBuilder.getEntityId().equals("navigation_store")) {
                        RadioLyApplication.selectedNavigationItemId = R.id.navigation_store;
                    } else if (actionDispatcherBuilder.getEntityId().equals("navigation_search")) {
                        RadioLyApplication.selectedNavigationItemId = R.id.navigation_search;
                    } else if (actionDispatcherBuilder.getEntityId().equals("navigation_listening")) {
                        RadioLyApplication.selectedNavigationItemId = R.id.navigation_listening;
                    } else if (actionDispatcherBuilder.getEntityId().equals("navigation_home")) {
                        RadioLyApplication.selectedNavigationItemId = R.id.navigation_home;
                    } else if (actionDispatcherBuilder.getEntityId().equals("navigation_write")) {
                        RadioLyApplication.selectedNavigationItemId = R.id.navigation_write;
                        RadioLyApplication.writeRedirectUrl = actionDispatcherBuilder.getRedirectUrl();
                    } else {
                        RadioLyApplication.selectedNavigationItemId = R.id.navigation_home;
                    }

                    // The filter tag is overwritten on every navigation request, even with an
                    // empty value, before NavigationChangedEvent tells listeners to read these
                    // static fields.
                    RadioLyApplication.libraryFilterTag = actionDispatcherBuilder.getLibraryFilterTag();
                    EventBus.getDefault().post(new NavigationChangedEvent());

                }
                break;
            case "topic":
                try {
                    if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId())) {
                        // Builds a one-entry list. An empty chart type becomes "show" (chart_type
                        // "" gives "show"), and an empty chart image URL is passed as null.
                        PopularFeedTypeModel feedModel = new PopularFeedTypeModel(actionDispatcherBuilder.getEntityId(), "", !TextUtils.isEmpty(actionDispatcherBuilder.getCharType()) ? actionDispatcherBuilder.getCharType() : "show", "topic");
                        ArrayList<PopularFeedTypeModel> popularFeedTypeModelList = new ArrayList<>();
                        popularFeedTypeModelList.add(feedModel);
                        EventBus.getDefault().post(new OpenPopularFeedFragment(popularFeedTypeModelList, "", "", null, "", !TextUtils.isEmpty(actionDispatcherBuilder.getChartImageUrl()) ? actionDispatcherBuilder.getChartImageUrl() : null, null));
                    }
                } catch (Exception ignored) {
                }
                break;
            case "topic_shows":
                // There is no emptiness check here, so an empty or null id is still set as topicId
                // and the event is posted.
                ModuleModel moduleModel = new ModuleModel();
                moduleModel.topicId = actionDispatcherBuilder.getEntityId();
                EventBus.getDefault().post(new OpenTopicShowsEvent(null, moduleModel, new TopSourceModel(), "", false));
                break;
            case "topic_scripts":
                // Requires a stored user id; without one, a toast asks the user to log in and
                // nothing else happens.
                if (!TextUtils.isEmpty(CommonLib.getUserId())) {
                    EventBus.getDefault().post(new TopicParams(actionDispatcherBuilder.getEntityId()));
                } else {
                    CommonLib.showToast("Please login to record.");
                }
                break;
            case "chapter":
                try {
                    if (!TextUtils.isEmpty(actionDispatcherBuilder.getEntityId())) {
                        // Module name starts as null here, not "notification" as in the book case,
                        // and screen name defaults to "deep_link". The top-source block replaces
                        // moduleId only when it is non-empty, but replaces modulePosition,
                        // algoName and screenName unconditionally. So a top source with an empty
                        // screen name gives an empty screen name, not "deep_link".
                        String moduleName = null;
                        String moduleId = actionDispatcherBuilder.getModuleId();
                        String modulePosition = actionDispatcherBuilder.getModulePosition();
                        String screenName = "deep_link";
                        String algoName = actionDispatcherBuilder.getAlgoName();
                        String entityPosition = actionDispatcherBuilder.getEntityPosition();
                        if (actionDispatcherBuilder.getModuleName() != null && actionDispatcherBuilder.getModuleName().length() > 0) {
                            moduleName = actionDispatcherBuilder.getModuleName();
                        }
                        if (actionDispatcherBuilder.getTopSourceModel() != null) {
                            if (actionDispatcherBuilder.getTopSourceModel().getModuleName() != null && actionDispatcherBuilder.getTopSourceModel().getModuleName().length() > 0) {
                                moduleName = actionDispatcherBuilder.getTopSourceModel().getModuleName();
                            }
                            if (!TextUtils.isEmpty(actionDispatcherBuilder.getTopSourceModel().getModuleId())) {
                                moduleId = actionDispatcherBuilder.getTopSourceModel().getModuleId();
                            }
                            modulePosition = actionDispatcherBuilder.getTopSourceModel().getModulePosition();
                            algoName = actionDispatcherBuilder.getTopSourceModel().getAlgoName();
                            screenName = actionDispatcherBuilder.getTopSourceModel().getScreenName();
                            entityPosition = actionDispatcherBuilder.getEntityPosition();
                        }
                        // The sequence number comes from sequence_no in handleBranchData, where it
                        // defaults to 0; handleIntent never sets one.
                        EventBus.getDefault().post(new OpenBookEvent(actionDispatcherBuilder.getEntityId(), actionDispatcherBuilder.getSequenceNumber(), actionDispatcherBuilder.getChapterId(), null, true, "direct_play", moduleName, moduleId, modulePosition, screenName, algoName, true, entityPosition, false, null));
                    }
                } catch (Exception ignored) {
                }
                break;
            case "rewarded_video":
                try {
                    // Flattens the deep-link action model into a JSON string for
                    // RewardedAdActivity. The model is set only on the non-branch-link path of
                    // handleBranchData. When it is null, the first getter throws, the catch below
                    // swallows the error, and no ad screen opens.
                    final JSONObject rvModel = new JSONObject();
                    rvModel.put("ad_unit_id", actionDispatcherBuilder.getDeeplinkActionModel().getAd_unit_id());
                    rvModel.put("ad_server", actionDispatcherBuilder.getDeeplinkActionModel().getAd_server());
                    rvModel.put("client_asset", actionDispatcherBuilder.getDeeplinkActionModel().getClient_asset());
                    rvModel.put("client_asset_action", actionDispatcherBuilder.getDeeplinkActionModel().getClient_asset_action());
                    rvModel.put("coins_offered", actionDispatcherBuilder.getDeeplinkActionModel().getCoins_offered());
                    rvModel.put("action_type", actionDispatcherBuilder.getDeeplinkActionModel().getAction_type());
                    rvModel.put("ad_type", actionDispatcherBuilder.getDeeplinkActionModel().getAd_type());
                    rvModel.put("screen_name", actionDispatcherBuilder.getDeeplinkActionModel().getScreen_name());
                    rvModel.put("placement", actionDispatcherBuilder.getDeeplinkActionModel().getPlacement());
                    rvModel.put("is_contextual_rv", actionDispatcherBuilder.getDeeplinkActionModel().isContextualRv());
                    rvModel.put("is_spender", actionDispatcherBuilder.getDeeplinkActionModel().isSpender());
                    rvModel.put("trans_id", actionDispatcherBuilder.getAdTransactionId());
                    rvModel.put("user_ad_hash", actionDispatcherBuilder.getUserAdHash());

                    // The nested fallback_ad object, with its three fallback fields, is added only
                    // when a non-empty fallback ad unit id is present.
                    if (actionDispatcherBuilder.getDeeplinkActionModel().getFallback_ad_unit_id() != null &&
                            actionDispatcherBuilder.getDeeplinkActionModel().getFallback_ad_unit_id().length() > 0
                    ) {
                        JSONObject fallbackAd = new JSONObject();
                        fallbackAd.put("ad_unit_id", actionDispatcherBuilder.getDeeplinkActionModel().getFallback_ad_unit_id());
                        fallbackAd.put("ad_server", actionDispatcherBuilder.getDeeplinkActionModel().getFallback_ad_server());
                        fallbackAd.put("ad_type", actionDispatcherBuilder.getDeeplinkActionModel().getFallback_ad_type());

                        rvModel.put("fallback_ad", fallbackAd);
                    }

                    // The activity receives the JSON string, the "deeplink" tag and the whole
                    // builder, so it can read the transaction id and other builder fields
                    // directly.
                    RewardedAdActivity.launch(context, RewardedAdActivity.Companion.fromBuilder(rvModel.toString(), "deeplink", actionDispatcherBuilder));
                } catch (Exception ignored) {
                }
                break;
            case "open_whatsapp":
                ShareHelper.openWhatsApp(context);
                break;
            case "show_leaderboard":
                try {
                    List<PopularFeedTypeModel> popularFeedTypeModelList = null;
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // parses the remote config string into PopularFeedTypeModelByLanguage objects
                    // rather than untyped maps.
                    Type type = new TypeToken<List<PopularFeedTypeModelByLanguage>>() {
                    }.getType();
                    String list = RadioLyApplication.instance.remoteConfig.getString("popular_feed_config_by_language");
                    List<PopularFeedTypeModelByLanguage> tempList = RadioLyApplication.getInstance().getGson().fromJson(list, type);
                    // The loop does not stop at the first match, so if the config lists the same
                    // language twice, the later entry wins. If no entry matches, nothing is
                    // posted. Parse errors, and the null Gson returns for an empty config string,
                    // end in the catch below, which only prints the stack trace.
                    for (PopularFeedTypeModelByLanguage popularFeedTypeModelByLanguage : tempList) {
                        if (popularFeedTypeModelByLanguage.getLanguage().equals(CommonLib.getPreferredLanguage())) {
                            popularFeedTypeModelList = popularFeedTypeModelByLanguage.getPopularFeedTypeModels();
                        }
                    }
                    if (popularFeedTypeModelList != null) {
                        // The list is wrapped in a new ArrayList, the same list type the topic
                        // case passes to this event.
                        EventBus.getDefault().post(new OpenPopularFeedFragment(new ArrayList<>(popularFeedTypeModelList), "", "", null, "", null, null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "reset_pass":
                // The entity id is the reset token. The current activity is finished before the
                // walkthrough starts, so the context here must be an Activity for the cast to
                // succeed.
                Intent intent = new Intent(context, WalkthroughActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("show_back", false);
                intent.putExtra("is_reset_password", true);
                intent.putExtra("token", actionDispatcherBuilder.getEntityId());
                ((Activity) context).finish();
                context.startActivity(intent);
                break;
            case "vip_paid":
                try {
                    // With a custom event model, the referral screen gets that model's module,
                    // screen and entity fields and its transition-wait flag. Without one, those
                    // are empty strings and the wait flag is true. The remaining arguments match
                    // in both calls.
                    if (actionDispatcherBuilder.getDeeplinkCustomEventModel() != null) {
                        EventBus.getDefault().post(new OpenPrimeReferralFragment("user", null, actionDispatcherBuilder.getDeeplinkCustomEventModel().getModuleName(), actionDispatcherBuilder.getDeeplinkCustomEventModel().getModuleId(), actionDispatcherBuilder.getDeeplinkCustomEventModel().getScreenName(),
                                actionDispatcherBuilder.getDeeplinkCustomEventModel().getEntityId(), actionDispatcherBuilder.getDeeplinkCustomEventModel().getEntityType(), actionDispatcherBuilder.getDeeplinkCustomEventModel().getShouldWaitForSheetTransition(), 1, -1, -1, -1, -1, "", false));
                    } else {
                        EventBus.getDefault().post(new OpenPrimeReferralFragment("user", null, "", "", "", "",
                                "", true, 1, -1, -1, -1, -1, "", false));
                    }
                } catch (Exception ignored) {
                }
                break;
            case "delete_account":
                EventBus.getDefault().post(new WalletApi(actionDispatcherBuilder.getEntityId()));
                break;
            case "webview":
                try {
                    // CommonLib turns the entity id into a request URL builder, then the app
                    // version and the Google advertising id are appended as query parameters. Any
                    // exception while building the URL is swallowed, and then no web view opens.
                    HttpUrl.Builder urlBuilder = CommonLib.createApiRequest(actionDispatcherBuilder.getEntityId());
                    urlBuilder.addQueryParameter("app-version", String.valueOf(734));
                    urlBuilder.addQueryParameter("ad-id", CommonLib.getGoogleAdId());
                    EventBus.getDefault().post(new OpenWebViewEvent(urlBuilder.build().toString()));
                } catch (Exception ignored) {
                }
                break;
            case "share_activity":
                EventBus.getDefault().post(new OpenShareActivityEvent());
                break;
            default:
                // Any other entity type throws. handleBranchData and the notification path of
                // handleIntent call dispatchAction without a catch, so the exception reaches their
                // callers; the web-link path is wrapped by handleIntent's try block.
                throw new IllegalStateException("Unexpected value: " + actionDispatcherBuilder.getEntityType());
        }
    }

    /**
     * Reads the entity type and id from the first two segments of the intent's data path. For
     * example, "/book/42" splits into "", "book", "42", giving type book and id 42, while "/book"
     * has fewer than three parts and returns false. An intent with no data throws here, and
     * handleIntent treats that as not handled.
     */
    private boolean handleWebLink(Intent intent, LifecycleOwner owner, Context context) {
        Uri data = intent.getData();
        String reviewId = data.getQueryParameter("review_id");
        String packageName = data.getPath();
        if (TextUtils.isEmpty(packageName)) return false;
        String[] pathParts = packageName.split("/");
        if (pathParts.length < 3) return false;
        String entityType = pathParts[1];
        String entityId = pathParts[2];
        // Web links say episode where the switch expects story.
        if ("episode".equals(entityType)) entityType = "story";
        // Destination type "web" matches none of dispatchAction's early checks, so a web link
        // always goes through the entity switch.
        ActionDispatcherBuilder builder = new ActionDispatcherBuilder.Builder(entityId, entityType)
                .setAppDestinationType("web")
                .setSource("web_link_clicked")
                .setDeeplinkedReviewId(reviewId)
                .build();

        dispatchAction(builder, context, owner);
        return true;
    }

    /**
     * Static and independent of injection. Each of the four query parameters is stored only when
     * non-empty, and the full URI string is stored as well. An exception partway through is
     * swallowed, and values stored before it remain.
     */
    public static void saveDeeplinkParams(Uri uri) {
        try {
            String showId = uri.getQueryParameter("entity_id");
            String showIdSecondary = uri.getQueryParameter("secondary_entity_id");
            String userTg = uri.getQueryParameter("user-tg");
            String variantId = uri.getQueryParameter("variant_id");
            if (!TextUtils.isEmpty(userTg)) CommonLib.setUserTg(userTg);
            if (!TextUtils.isEmpty(showId)) CommonLib.setAdShowId(showId);
            if (!TextUtils.isEmpty(showIdSecondary))
                CommonLib.setAdShowIdSecondary(showIdSecondary);
            if (!TextUtils.isEmpty(variantId)) CommonLib.setVariantId(variantId);
            if (!TextUtils.isEmpty(uri.toString())) CommonLib.setAdUri(uri.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts a deep-link parameter object into a dispatch and does nothing for a null object.
     * Each key is read with a default, so missing keys give "", or "false", 0 and false for the
     * typed ones.
     */
    public void handleBranchData(JSONObject referringParams, LifecycleOwner owner, Context context, TopSourceModel topSourceModel, DeeplinkCustomEventModel deeplinkCustomEventModel) {
        JSONObject intentData = referringParams;
        if (intentData != null) {
            String entityId = referringParams.optString("entity_id", "");
            String entityType = referringParams.optString("entity_type", "");
            String entityName = referringParams.optString("redirect_to", "");
            String chapterId = referringParams.optString("chapter_id", "");
            String campaign = referringParams.optString("~campaign", "");
            String chartImage = referringParams.optString("chart_image_url", "");
            String chartType = referringParams.optString("chart_type", "");
            String moduleName = referringParams.optString("module_name", "");
            String libraryFilterTag = referringParams.optString("library_filter_tag", "");
            String entityPosition = referringParams.optString("entity_position", "");
            String algoName = referringParams.optString("algo_name", "");
            String moduleId = referringParams.optString("module_id", "");
            String modulePosition = referringParams.optString("module_position", "");
            String isFlutter = referringParams.optString("is_flutter", "false");
            // sequence_no is read as a string and converted by NumberUtils.toInt, starting from
            // the default "0" when the key is absent.
            int sequenceNumber = NumberUtils.toInt(referringParams.optString("sequence_no", "0"));
            boolean isFromMyStore = referringParams.optBoolean("isFromMyStore", false);
            boolean isFromRvStreak = referringParams.optBoolean("isFromRvStreak", false);
            String screenName = referringParams.optString("screen_name", "");
            String placement = referringParams.optString("placement", "");
            String pageName = referringParams.optString("page_name", "");
            String transactionId = referringParams.optString("trans_id", "");
            String userAdHash = referringParams.optString("user_ad_hash", "");

            DeeplinkActionModel deeplinkActionModel = null;
            // Without an entity_type, the raw link in +non_branch_link is parsed instead; if that
            // is absent, the method returns without tracking. Values from the link's query
            // parameters may be null rather than "". module_name, library_filter_tag and
            // is_flutter are still read from the parameter object. Fields not reassigned here,
            // such as algo name, module id and screen name, keep their object values.
            if (TextUtils.isEmpty(entityType)) {
                try {
                    String genericUrl = referringParams.optString("+non_branch_link", "");
                    if (TextUtils.isEmpty(genericUrl)) return;
                    Uri uri = Uri.parse(genericUrl);
                    entityId = uri.getQueryParameter("entity_id");
                    entityType = uri.getQueryParameter("entity_type");
                    entityName = uri.getQueryParameter("redirect_to");
                    chapterId = uri.getQueryParameter("chapter_id");
                    campaign = uri.getQueryParameter("campaign");
                    chartImage = uri.getQueryParameter("chart_image_url");
                    chartType = uri.getQueryParameter("chart_type");
                    moduleName = referringParams.optString("module_name", "");
                    libraryFilterTag = referringParams.optString("library_filter_tag", "");
                    isFlutter = referringParams.optString("is_flutter", "false");
                    entityPosition = uri.getQueryParameter("entity_position");

                    try {
                        // The rewarded-ad model is built only on this path; if construction
                        // throws, it stays null.
                        deeplinkActionModel = new DeeplinkActionModel(
                                uri.getQueryParameter("ad_unit_id"),
                                uri.getQueryParameter("ad_server"),
                                uri.getQueryParameter("client_asset"),
                                uri.getQueryParameter("client_asset_action"),
                                uri.getQueryParameter("coins_offered"),
                                uri.getQueryParameter("action_type"),
                                uri.getQueryParameter("ad_type"),
                                uri.getQueryParameter("fallback_ad_unit_id"),
                                uri.getQueryParameter("fallback_ad_server"),
                                uri.getQueryParameter("fallback_ad_type"),
                                uri.getQueryParameter("screen_name"),
                                uri.getQueryParameter("placement"),
                                uri.getBooleanQueryParameter("is_contextual_rv", false),
                                uri.getBooleanQueryParameter("is_spender", false)
                        );
                    } catch (Exception ignored) {

                    }


                    String userTg = uri.getQueryParameter("user-tg");
                    // A user-tg value is stored and also marks the cache for invalidation, which
                    // saveDeeplinkParams does not do.
                    if (!TextUtils.isEmpty(userTg)) {
                        CommonLib.setUserTg(userTg);
                        CommonLib.setCacheInvalidationRequired(true);
                    }

                    // A vip_paid link whose custom model asks for the micro sheet is rewritten
                    // into a show request, using the model's show id when the link gave no entity
                    // id. The show case then copies the micro sheet flag onto its click event. If
                    // the link has no entity_type at all, entityType is null, this call throws,
                    // and the catch returns without dispatching.
                    if (entityType.equals("vip_paid")) {
                        if (deeplinkCustomEventModel != null &&
                                deeplinkCustomEventModel.getOpenMicroSheet() != null &&
                                deeplinkCustomEventModel.getOpenMicroSheet()) {
                            if (entityId == null) {
                                entityId = deeplinkCustomEventModel.getShowId();
                            }
                            entityType = "show";
                        }
                    }

                    // This catches an entity_type that is present in the link but empty.
                    if (TextUtils.isEmpty(entityType)) {
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
            }
            // Tracking runs before dispatch, so the click is recorded even when dispatchAction
            // then throws for an unlisted entity type.
            trackingUseCase.trackBranchLinkClick(entityId, entityType, campaign);
            // The destination type is set to the entity type, so a deep link reaches
            // dispatchAction's external, generic or rating branches by using those words as its
            // entity type, with the entity id as the URL for the first two.
            ActionDispatcherBuilder builder = new ActionDispatcherBuilder.Builder(entityId, entityType)
                    .setAppDestinationType(entityType)
                    .setRedirectUrl(entityName)
                    .setChapterId(chapterId)
                    .setChartImageUrl(chartImage)
                    .setCharType(chartType)
                    .setSource("deeplink")
                    .setTopSourceModel(topSourceModel)
                    .setDeeplinkCustomEventModel(deeplinkCustomEventModel)
                    .setModuleName(moduleName)
                    .setLibraryFilterTag(libraryFilterTag)
                    .setDeeplinkActionModel(deeplinkActionModel)
                    .setEntityPosition(entityPosition)
                    .setAlgoName(algoName)
                    .setModuleId(moduleId)
                    .setModulePosition(modulePosition)
                    .setIsFromFlutter(isFlutter)
                    .setIsFromMyStore(isFromMyStore)
                    .setIsFromRvStreak(isFromRvStreak)
                    .setScreenName(screenName)
                    .setSequenceNumber(sequenceNumber)
                    .setPlacement(placement)
                    .setPageName(pageName)
                    .setAdTransactionId(transactionId)
                    .setUserAdHash(userAdHash)
                    .build();
            dispatchAction(builder, context, owner);
        }
    }

    /**
     * Restarts FeedActivity with the link as both its data and its "branch" extra, plus a
     * force-new-session flag, finishing the current activity first. Nothing happens for a null or
     * finishing activity, and any error, including one from the tracking call, is swallowed.
     */
    public void openBranchLink(Activity activity, Uri uri) {
        if (activity != null && !activity.isFinishing()) {
            try {
                trackingUseCase.trackFacebookAdsClick(uri);
                Intent intent = new Intent(activity, FeedActivity.class);
                intent.putExtra("branch_force_new_session", true);
                intent.putExtra("branch", uri.toString());
                intent.setData(uri);
                activity.finish();
                activity.startActivity(intent);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Processing order: action-extra shortcuts first, then the web-link path, then notification
     * extras. A null intent does nothing.
     */
    public void handleIntent(Intent intent, LifecycleOwner owner, Context context) {
        if (intent != null) {
            String action = intent.getStringExtra("action");
            // "downloads" does not return, so processing continues to the web-link and
            // notification handling after the event is posted.
            if (!TextUtils.isEmpty(action) && "downloads".equals(action))
                EventBus.getDefault().post(new OpenDownloadsEvent(true));


            // "player" and "radio" both open the player and end processing, so no notification
            // tracking runs for them.
            if (!TextUtils.isEmpty(action) && "player".equals(action)) {
                EventBus.getDefault().post(new OpenPlayerEvent());
                return;
            }

            if (!TextUtils.isEmpty(action) && "radio".equals(action)) {
                EventBus.getDefault().post(new OpenPlayerEvent());
                return;
            }

            try {
                // Returns when the data path named an entity. Any exception, including from
                // missing data or an unlisted entity type thrown by dispatchAction, is swallowed,
                // and processing falls through to the notification extras.
                if (handleWebLink(intent, owner, context)) return;
            } catch (Exception ignored) {
            }

            boolean isFromPushNotification = intent.getBooleanExtra("from_notification", false);
            String entityId = intent.getStringExtra("entity_id");
            String entityType = intent.getStringExtra("entity_type");
            // The same "action" extra is read again and passed as the redirect URL, so a
            // navigation_write request uses it as the write redirect.
            String actionName = intent.getStringExtra("action");
            String chapterId = intent.getStringExtra("chapter_id");
            String notId = intent.getStringExtra("notification_id");
            String notificationType = intent.getStringExtra("notification_type");
            String source = intent.getStringExtra("source");
            String libraryFilterTag = intent.getStringExtra("library_filter_tag");

            // These notification side effects run whether or not an entity type is present.
            if (isFromPushNotification) {
                RadioLyApplication.getInstance().getSessionManager().markOpenedFromNotification();
                trackingUseCase.trackLibraryEvent(notificationType, entityId, entityType, notId, "local_notifications", "notification_click");
                try {
                    // Logs the click with the MoEngage push helper; failures are ignored so they
                    // cannot stop the dispatch.
                    MoEPushHelper.getInstance().logNotificationClick(context, intent);
                } catch (Exception ignored) {
                }
            }
            // The notification type becomes the destination type; for example, notification_type
            // "external" with a URL as entity id opens the browser. Nothing is dispatched without
            // an entity type.
            if (!TextUtils.isEmpty(entityType)) {
                ActionDispatcherBuilder builder = new ActionDispatcherBuilder.Builder(entityId, entityType)
                        .setAppDestinationType(notificationType)
                        .setChapterId(chapterId)
                        .setRedirectUrl(actionName)
                        .setNotificationServerId(notId)
                        .setSource("notification")
                        .setIsFromNotification(isFromPushNotification)
                        .setLibraryFilterTag(libraryFilterTag)
                        .build();
                dispatchAction(builder, context, owner);
            }
        }
    }
}
