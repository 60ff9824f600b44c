package com.prinelix.novel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;
import com.prinelix.novel.ads.model.RvStreaksFlow;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher;
import com.prinelix.novel.app.mobile.ui.AccountPromptFragment;
import com.prinelix.novel.app.mobile.ui.CommentComposer;
import com.prinelix.novel.app.mobile.ui.LibraryFragment;
import com.prinelix.novel.app.mobile.ui.PaymentWebFragment;
import com.prinelix.novel.app.mobile.ui.PrimePaymentFragment;
import com.prinelix.novel.app.mobile.ui.QuerySearchFragment;
import com.prinelix.novel.app.mobile.ui.QuoteUploadFragment;
import com.prinelix.novel.app.mobile.ui.ReferralFragment;
import com.prinelix.novel.app.mobile.ui.ReviewsFragment;
import com.prinelix.novel.app.mobile.ui.ShareStorySheet;
import com.prinelix.novel.app.mobile.ui.ShortStoryFragment;
import com.prinelix.novel.app.mobile.ui.ShortStoryListUiState;
import com.prinelix.novel.app.mobile.ui.SleepTimerBottomSheet;
import com.prinelix.novel.app.mobile.ui.StoryOptionsSheet;
import com.prinelix.novel.app.mobile.ui.TagFeedFragment;
import com.prinelix.novel.app.mobile.ui.TapjoyWebFragment;
import com.prinelix.novel.app.models.PostLoginUsrModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.events.OpenWebViewFragmentEvent;
import app.ads.container.RewardedAdStatusDialog;
import analytics.InteractionTracker;
import app.bridge.CommentActionHandler;
import app.consent.ConsentManager;
import app.events.AutoSuggestSearchEvent;
import app.events.CommentsRefreshRequestEvent;
import app.events.OpenPrimeReferralFragment;
import events.OpenPrimeV2Event;
import app.events.OpenQuoteUploadFragment;
import app.events.OpenRatingScreen;
import app.events.OpenReadAllReviewsFragment;
import app.events.OpenRechargeSheetEvent;
import app.events.OpenReviewOptionsEvent;
import app.events.OpenSearchFragmentV2;
import events.OpenShowSelectionForPostActionEvent;
import events.OpenSleepTimerControlsEvent;
import app.events.OpenTagFeedFragment;
import app.events.OpenUniversalShareSheetEvent;
import app.events.OpenVerifyAgeFlow;
import app.events.PermissionRequest;
import app.events.PlayerVisibilityEvent;
import app.events.PostLoginInfo;
import app.events.RatingFeedbackEvent;
import app.events.RawAdsOpenEvent;
import app.events.ReadAllCommentsEvent;
import app.events.ReaderScreenEvent;
import events.ReferralHistoryOpenEvent;
import events.RefreshCommentEvent;
import app.events.ReplyScreenEvent;
import app.events.ScreenOpenedEvent;
import events.SearchHashTagEvent;
import app.events.GalriTiaEvent;
import app.events.ShowMessageEvent;
import events.SleepTimerCompletedEvent;
import app.events.StoryWithTopSource;
import app.events.UploadFailedEvent;
import java.util.ArrayList;
import on.BundleViewModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import payment.CheckoutOptionsFragment;
import app.payment.ui.PocketVipFragment;
import app.rewardedads.RvStreakViewModel;
import app.share.AudioRecorderPlayer;
import ads.streak.StreakFlowHandler;
import app.viewmodel.SearchViewModel;

/**
 * This is the main feed screen. Most methods here are EventBus subscribers that react to posted
 * events by opening a screen, sheet or login flow.
 */
public class FeedActivity extends AppCompatActivity implements InstallReferrerStateListener, View.OnClickListener, CommentReplyAdapter.ReplyActionListener, CommentsAdapter.LoadMoreListener, CommentsAdapter.ReplyActionListener, CommentActionHandler, GalleLio.ReaderDismissListener, CheckoutOptionsFragment.BillingClientProvider, ConsentManager.ConsentListener {

    private BundleViewModel bindingHelper;
    public static int currentTab;
    private String entityType;

    public Boolean isAdReady;
    public Boolean isLoggedIn;
    AnalyticsTracker analyticsLogger;
    private boolean deleteAccountEnabled;
    private SearchViewModel commentRepository;
    private RvStreakViewModel adManager;
    private StreakFlowHandler eventBus;
    private ProgressDialog progressDialog;
    private Trace performanceTrace;
    private InteractionTracker analyticsListener;
    public BottomNavigationView bottomNavigation;
    private boolean isPaused;
    private int adFailureCount;
    private int adRetryAttempt;

    private View menuContainer;
    private TextView offlineStrip;
    private PopupWindow popupWindow;
    private boolean keepSelection;
    private boolean isFlutterUgcOpened;
    private AudioRecorderPlayer audioPlayer;
    private CommentEditText commentInput;
    private MentionTextWatcher mentionTextWatcher;
    private String pendingText;
    CommentModel selectedComment;
    private HandlerThread handlerThread;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPrimeReferralFragment(OpenPrimeReferralFragment event) {

        // The attempt is tracked before the login check, so taps from logged-out users are counted
        // too.
        analyticsLogger.trackPocketVipAttempt(event.getModuleName(), event.getModuleId(), event.getScreenName(), event.getEntityId(), event.getEntityType());

        // Logged-out users get the login walkthrough, and no payment screen opens from this
        // handler.
        if (!CommonLib.isLoggedIn()) {
            openLoginWalkthrough();
            return;
        }

        // This path waits 800 ms on the main looper before calling showDetailFragment. The
        // isUserUnlocked branch below is skipped on this path.
        if (event.isWaitForSheetTransition()){
            new Handler(Looper.getMainLooper()).postDelayed(() -> showDetailFragment(event), 800);
            return;
        }

        // Users who are not unlocked get a payment screen. isVipFlowEnabled chooses which one, and
        // both are given the same argument list starting with false.
        if (!CommonLib.isUserUnlocked()){
            getSupportFragmentManager().r()
                    .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                    .s(R.id.container, RadioLyApplication.getInstance2().isVipFlowEnabled ? PocketVipFragment.Companion.newInstance(false,
                                    event.getModuleName(), event.getModuleId(), event.getScreenName(), event.getEntityId(), event.getEntityType(),
                                    CommonLib.getShowId(event.getShowModel()), event.getPaymentType(), event.getDiscountedValue(), event.getPriceOff(),
                                    event.getPercentOff(), event.getPlanId()) :
                            PaymentWebFragment.Companion.newInstance(false, event.getModuleName(), event.getModuleId(), event.getScreenName(),
                                    event.getEntityId(), event.getEntityType(), CommonLib.getShowId(event.getShowModel()), event.getPaymentType(),
                                    event.getDiscountedValue(), event.getPriceOff(), event.getPercentOff(), event.getPlanId())).g(null).i();
        } else {
            // Unlocked users reach a payment screen only in the upgrade flow. Otherwise they go to
            // subscription management in UserPreferenceActivity.
            if (event.getUpgradeFlow()) {
                getSupportFragmentManager().r()
                        .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                        .s(R.id.container, RadioLyApplication.getInstance2().isVipFlowEnabled ? PocketVipFragment.Companion.newInstance(false,
                                        event.getModuleName(), event.getModuleId(), event.getScreenName(), event.getEntityId(), event.getEntityType(),
                                        CommonLib.getShowId(event.getShowModel()), event.getPaymentType(), event.getDiscountedValue(), event.getPriceOff(),
                                        event.getPercentOff(), event.getPlanId()) :
                                PaymentWebFragment.Companion.newInstance(false, event.getModuleName(), event.getModuleId(), event.getScreenName(),
                                        event.getEntityId(), event.getEntityType(), CommonLib.getShowId(event.getShowModel()), event.getPaymentType(),
                                        event.getDiscountedValue(), event.getPriceOff(), event.getPercentOff(), event.getPlanId())).g(null).i();
            } else {
                Intent intent = new Intent(this, UserPreferenceActivity.class);
                intent.putExtra("preference", "manage_subscription");
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPrimeV2Fragment(OpenPrimeV2Event event) {
        if (CommonLib.isLoggedIn()) {
            getSupportFragmentManager().r()
                    .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                    .s(R.id.container, PrimePaymentFragment.Companion.newInstance(0, "user", null)).g(null).i();
        } else {
            // Logged-out users in India get the account prompt sheet in "mode_vip_req" mode.
            // Everyone else gets the login walkthrough.
            if (CommonLib.isIndiaCountry()) {
                AccountPromptFragment.Companion.newInstance("mode_vip_req", false, "")
                        .show(getSupportFragmentManager(), null);
            } else {
                openLoginWalkthrough();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenQuoteUploadFragment(OpenQuoteUploadFragment event) {
        // Without a bitmap nothing opens.
        if (event.getBitmap() == null) {
            return;
        }
        try {
            QuoteUploadFragment.Companion.Args a = new QuoteUploadFragment.Companion.Args(event.getBitmap(), event.getLocalPath(), (event.getShowId()));
            // The args go into bindingHelper before the fragment is created, because newInstance
            // takes no arguments.
            bindingHelper.setArgs(a.toMap());

            FragmentManager fragmentManager = getSupportFragmentManager();
            QuoteUploadFragment fragment = QuoteUploadFragment.Companion.newInstance();

            fragmentManager.r()
                    .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                    .s(R.id.container, fragment).g(null).i();
        } catch (Exception e) {
            // Any failure is recorded to Crashlytics and swallowed, so no screen opens and no
            // message is shown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenRatingScreen(OpenRatingScreen event) {
        int delay = 0;
        // When the event is not sent, isAdReady is set, a comments refresh is requested and the
        // player is hidden. The content screen then follows after 300 ms instead of 0.
        if (!event.isSendEvent()) {
            isAdReady = true;
            EventBus.getDefault().post(new CommentsRefreshRequestEvent());
            EventBus.getDefault().post(new PlayerVisibilityEvent(false));
            delay = 300;
        }
        try {
            // This Handler binds to the current thread's looper, which is the main one under
            // ThreadMode.MAIN. Even with a delay of 0, showContentFragment runs only after this
            // handler returns.
            new Handler().postDelayed(() -> {
                showContentFragment(event);
            }, delay);
        } catch (Exception e) {}

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReadAllCommentsFragment(ReadAllCommentsEvent event) {
        // The comments screen opens 600 ms after the event.
        new Handler().postDelayed(() -> {
            showCommentsScreen(event);
        }, 600);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReadAllReviewsFragment(OpenReadAllReviewsFragment event) {
        // A show model takes precedence over a book model. If both are null, nothing opens.
        if ((event.getShowModel() != null)) {
            getSupportFragmentManager().r().s(R.id.container, ReviewsFragment.Companion.newInstance(event.getShowModel(),null)).g(null).i();
        } else if ((event.getBookModel() != null)) {
            getSupportFragmentManager().r().s(R.id.container, ReviewsFragment.Companion.newInstance(null,event.getBookModel())).g(null).i();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReviewsOption(OpenReviewOptionsEvent event) {
        // With no comment model, no composer sheet is shown.
        if (event.getCommentModel() != null) {
            CommentComposer.Companion.newInstance(event.getCommentModel(),event.getShowModel(),event.isSelfReview(),event.getPostId(),event.getBookModel())
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSearchFragmentV2(OpenSearchFragmentV2 event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        QuerySearchFragment fragment = QuerySearchFragment.newInstance(0);
        fragmentManager.r()
                .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                .s(R.id.container, fragment).g(null).i();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenGalriTiaList(GalriTiaEvent.ShortStoryListEvent event) {
        getSupportFragmentManager().r()
                .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                .b(R.id.container, new ShortStoryListUiState.ArgsFactory.Args(event.getGalriTia(), event.getModuleName()).newFragment()).g(null).i();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenShortStoryEvent(GalriTiaEvent.ShortStoryEvent event) {
        getSupportFragmentManager().r()
                .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                .b(R.id.container, new ShortStoryFragment.Companion.Args(event.getCategoryId(), event.getSource(),
                        event.getTopicName(), event.getRanking(), event.getNumberOfStoriesPublished()).toFragment())
                .g(null).i();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenShowOptionsEvent(StoryWithTopSource event) {
        StoryOptionsSheet.Companion.newInstance(event.storyModel,event.topSourceModel).show(getSupportFragmentManager(), "show_options");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenShowSelectionForPostAction(OpenShowSelectionForPostActionEvent event) {

        getSupportFragmentManager().r()
                .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom);
        LibraryFragment.Companion companion = LibraryFragment.Companion;
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSleepTimerControlsEvent(OpenSleepTimerControlsEvent event) {
        // The sheet is skipped once the activity is finishing.
        if (!isFinishing()) {
            SleepTimerBottomSheet.Companion.newInstance().show(getSupportFragmentManager(), "sleep_timer");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenTagFeedFragment(OpenTagFeedFragment event) {
        getSupportFragmentManager()
                .r()
                .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                .s(R.id.container, TagFeedFragment.Companion.newInstance(event.getDefaultTag(), new ArrayList<>(event.getListOfTags()), event.getSource()))
                .g(null).i();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenUniversalShareSheetEvent(OpenUniversalShareSheetEvent event) {
        ShareStorySheet.Companion.newInstance(event.getShowModel(), event.getStoryModel(), event.getBookModel(), event.getSource())
                .show(getSupportFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenVerifyAgeFlow(OpenVerifyAgeFlow event) {
        // Age verification reuses the login flow, passing currentTab and the event's redirect
        // target.
        CommonLib.launchLogin(analyticsLogger, this, currentTab, event.getRedirectTo(), true, "library", "others");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenWebViewFragmentEvent(OpenWebViewFragmentEvent event) {
        getSupportFragmentManager().r()
                .s(R.id.container, TapjoyWebFragment.Companion.newInstance(event.getUrl(), event.getBannerId()))
                .g(null).i();
    }

    @Override
    protected void onPause() {
        // onPause clears deleteAccountEnabled, and onResume sets it again, so it is true only
        // while resumed.
        isPaused = true;

        CommonLib.hideKeyboard(this);
        deleteAccountEnabled = false;
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Intent intent = getIntent();

        // The launch intent is handled on every post-resume. entity_type is read before
        // clearNotificationExtras runs.
        new ActionDispatcher().handleIntent(intent, this, this);

        entityType = getIntent().getStringExtra("entity_type");

        clearNotificationExtras();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRatingFeedbackEvent(RatingFeedbackEvent event) {
        analyticsLogger.trackRatingFeedback(event.getRating(), event.getFeedback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRawAdsOpenEvent(RawAdsOpenEvent event) {
        // The whole handler does nothing while isApiErrorLogged is set.
        if (!RadioLyApplication.isApiErrorLogged) {
            // Streak ads are handled in this order: a cancel stops the streak with the current
            // counters, the last video loads the contextual reward, and any other result moves the
            // flow to the next timer or to AdFailed.
            if (event.isRvStreak()) {
                onContentLoadEvent(new ScreenOpenedEvent());
                if (event.isAdCancelled()) {
                    adManager.stopStreak(adManager.getTotalVideosToWatch(), adManager.getWatchCounter(), adManager.getRewardedChapters(), adManager.getSpender(), null);

                } else if (adManager.isLastVideo()) {
                    adManager.loadContextualRvReward();
                } else {
                    if (event.isSuccess()) {
                        eventBus.handleFlow(RvStreaksFlow.NextAdTimer.INSTANCE);
                    } else {
                        eventBus.handleFlow(RvStreaksFlow.AdFailed.INSTANCE);
                    }
                }
            } else {
                if (event.isSuccess()) {
                    // On success, requestChapterUnlock receives null instead of the event, and
                    // adRetryAttempt resets to 0.
                    adFailureCount++;
                    adRetryAttempt = 0;
                    requestChapterUnlock(null, event.getSource(), event.isFromMyStore(), event.getPageName());
                } else if (event.isStarted()) {
                    requestChapterUnlock(event, event.getSource(), event.isFromMyStore(), event.getPageName());
                } else {
                    // The counter rises before the retry sheet is shown, so the first failure
                    // shows attempt 1.
                    adRetryAttempt++;
                    requestChapterUnlock(event, event.getSource(), event.isFromMyStore(), event.getPageName());
                    showRetryAdSheet(RewardedAdStatusDialog.PopupType.RETRY, adRetryAttempt, event.isFromMyStore());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSheetEvent(OpenRechargeSheetEvent event) {
        fetchResource(event.getBookId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReferralHistoryOpenEvent(ReferralHistoryOpenEvent event) {
        showLoading();
        getSupportFragmentManager().r()
                .s(R.id.container, ReferralFragment.Companion.newInstance()).g(null).i();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommentEvent(RefreshCommentEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadUserFragment(UploadFailedEvent event) {
        navigateToTab("3", true, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepliedScreenOpenCloseEvent(ReplyScreenEvent event) {
        // Closing the reply screen hides the keyboard first. The menu, keyword and popup are reset
        // only when menuContainer exists.
        if (event.isOpen()) {
            showReplies(true);
        } else {
            CommonLib.hideKeyboardForView(commentInput);
            if (menuContainer != null) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
                menuContainer.startAnimation(anim);
                menuContainer.setVisibility(View.GONE);
                commentRepository.keyword = "";

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        }

        // Pan mode is set on both open and close.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. An empty result array goes to the else branch,
        // so it is treated as not denied.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // Permission Denied
            if (permissions != null && permissions.length == 2 && permissions[0].equals("android.permission.READ_SMS") && permissions[1].equals("android.permission.RECEIVE_SMS")) {
                CommonLib.launchLogin(analyticsLogger, this, requestCode, pendingText, false, "", "others");
            }
        } else {
            // not denied
            if (permissions != null && permissions.length == 2 && permissions[0].equals("android.permission.READ_SMS") && permissions[1].equals("android.permission.RECEIVE_SMS")) {
                CommonLib.launchLogin(analyticsLogger, this, requestCode, pendingText, false, "", "others");
            } else {
                // Other permission results are forwarded on the bus only when the first result is
                // not denied. Denied ones are dropped here.
                EventBus.getDefault().post(new PermissionRequest(permissions, requestCode));
            }
        }
    }

    @Override
    protected void onResume() {
        if (analyticsListener != null) {
            analyticsListener.resumeTracking();
        }

        deleteAccountEnabled = true;

        if (audioPlayer != null) {
            try {
                // Errors while stopping the recorder are ignored, so resume continues.
                audioPlayer.stopRecording();
            } catch (Exception e) {
            }
        }

        if (offlineStrip != null && offlineStrip.getVisibility() == View.VISIBLE) {
            offlineStrip.setVisibility(View.GONE);
        }
        // refreshLaunchConfig runs before super.onResume, and the trace is stopped after it.
        // performanceTrace must be set by this point.
        refreshLaunchConfig();
        super.onResume();
        performanceTrace.stop();

        refreshBilling();

        // The flag is cleared after the tab opens, so each set flag opens tab "60" only once.
        if (isFlutterUgcOpened) {
            openUgcTab("60");
            isFlutterUgcOpened = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardedVideoAdEvent(ReaderScreenEvent event) {
        try {
            if (!RadioLyApplication.isApiErrorLogged) {
                // The touchpoint click is logged only if link handling returns without throwing.
                // Any exception is recorded to Crashlytics.
                JSONObject linkJson = buildBranchLinkJson(event);
                new ActionDispatcher().handleBranchData(linkJson, this, this, null, null);
                logTouchpointClick(event.getTouchpoint(), event.getTarget());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchHashTagEvent(SearchHashTagEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(AutoSuggestSearchEvent event) {
        openSearchResults(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoader(ShowMessageEvent event) {
        String msg = event.message;

        // A message uses the progress dialog. A null message falls back to showLoading.
        if (msg != null) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        } else {
            showLoading();
        }
    }

    /**
     * This runs on a background thread, so it only resets the counter and touches no views.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSleepTimerCompletedEvent(SleepTimerCompletedEvent event) {
        if (commentRepository != null) {
            commentRepository.errorCount = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocialLoginSuccessEvent(PostLoginInfo event) {
        showLoading();
        hideBottomView();

        final PostLoginUsrModel postLoginUsrModel = event.postLoginUsrModel;

        // if the user used social login and coming from some referral, pass the referral
        // param with login API
        String entityId = "", entityType = "", referee = "";
        // Referral values come from the stored branch params. A missing "entity_type" skips all
        // three reads. A missing "entity_id" also skips "referee", because it is read after
        // "entity_id". Any value not read stays "".
        String branchRef = CommonLib.getBranchReferringParams();
        try {
            JSONObject refJson = new JSONObject(branchRef);
            entityType = refJson.getString("entity_type");
            try {
                entityId = refJson.getString("entity_id");
                referee = refJson.getString("referee");
            } catch (JSONException e) {
            }
        } catch (JSONException e) {
        }

        // also if the referee is of type user, then pass the entity id as user id
        if (!TextUtils.isEmpty(referee)) {
            postLoginUsrModel.setReferee(referee);
        } else if (!TextUtils.isEmpty(entityType) && !TextUtils.isEmpty(entityId) && entityType.equals("user")) {
            postLoginUsrModel.setReferee(entityId);
        }

        // This copy lets the lambda capture the id, since entityId is reassigned above.
        String finalEntityId = entityId;
        // The result is cast to UserModel before handlePostLogin runs.
        commentRepository.postLogin(postLoginUsrModel).h(this, result -> handlePostLogin(FeedActivity.this, finalEntityId, event, (UserModel) result));
    }
}
