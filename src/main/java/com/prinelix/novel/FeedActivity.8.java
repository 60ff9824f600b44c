package com.prinelix.novel;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.clarity.Clarity;
import com.prinelix.novel.app.AnalyticsConfig;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher;
import com.prinelix.novel.app.mobile.ui.BookDetailFragment;
import com.prinelix.novel.app.mobile.ui.EditProfileFragment;
import com.prinelix.novel.app.mobile.ui.GiveRatingFragment;
import com.prinelix.novel.app.mobile.ui.PaymentWebFragment;
import com.prinelix.novel.app.mobile.ui.PromoPlayerFragment;
import com.prinelix.novel.app.mobile.ui.QuoteUploadFragment;
import com.prinelix.novel.app.mobile.ui.UserProfileFragment;
import com.prinelix.novel.app.mobile.ui.WriterWebFragment;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.UidChecker;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.wallet.model.DeductCoinApiEvent;
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.InteractionTracker;
import app.bridge.CommentActionHandler;
import bundle.BundleViewModel;
import app.checkout.PurchaseViewModel;
import app.consent.ConsentManager;
import app.events.BannerScreenEvent;
import events.BottomNavigationSelectEvent;
import app.events.CheckoutEvent;
import events.ContentFailedEvent;
import app.events.DeleteAccountEvent;
import events.FragmentStoryUploadEvent;
import app.events.GoToExploreEvent;
import events.LaunchPromoPlayerEvent;
import events.LaunchShareActivityEvent;
import app.events.LoginRequiredEvent;
import app.events.OpenBookDetailFragmentEvent;
import app.events.OpenPreviewFeedFragment;
import app.events.OpenPrimeReferralFragment;
import app.events.PlayerVisibilityEvent;
import app.events.ReplyScreenEvent;
import app.events.ScreenOpenedEvent;
import app.events.UserProfileHolder;
import payment.CheckoutOptionsFragment;
import app.payment.ui.CheckoutOptionsFragment2;
import app.payment.ui.CheckoutOptionsFragment3;
import app.payment.ui.CheckoutWebFragment;
import app.payment.ui.PaymentRedirectFragment;
import payment.PaymentStatusFragment;
import app.payment.ui.PaytmOtpFragment;
import app.payment.ui.PremiumWelcomeFragment;
import app.rewardedads.RvStreakViewModel;
import app.rewardedads.WalletViewModel;
import app.share.KeyboardVisibilityListener;
import app.share.ThemeManager;
import app.share.VisibilityTracker;
import ads.streak.StreakFlowHandler;
import app.ui.OrientationUtils;
import app.util.NetworkStatus;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.ViewModelFactory;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen. It hosts the bottom navigation and the fragment container, and it listens on the
 * default EventBus from registration in onCreate until onDestroy. It also receives
 * install-referrer, GalleLio and consent callbacks.
 */
public class FeedActivity extends AppCompatActivity
        implements InstallReferrerStateListener, View.OnClickListener,
        CommentReplyAdapter.ReplyActionListener,
        CommentsAdapter.LoadMoreListener,
        CommentsAdapter.ReplyActionListener,
        CommentActionHandler,
        GalleLio.GalleLioListener,
        CheckoutOptionsFragment.BillingClientProvider,
        ConsentManager.ConsentListener {

    public static final String LOG_TAG;
    public static int requestCode;
    public static boolean fromUserTagLink = false;
    private AtomicBoolean adsInitialized;
    public Handler mainHandler;
    public BottomNavigationView bottomNavigation;
    public Handler backgroundHandler;
    ViewModelFactory viewModelFactory;
    AnalyticsTracker analyticsLogger;
    CommentModel pendingComment = null;
    public boolean hasPendingRefresh = false;
    private boolean keepSelection = false;
    private InstallReferrerClient referrerClient;
    private ProgressDialog progressDialog;
    private GoogleBillingClientBuilder billingClientBuilder;
    private ConsentManager gatewayHelper;
    private View bottomView;
    private TextView offlineStrip;
    private View headerView;
    private View footerView;
    private View anchorView;
    private EditText searchInput;
    private View menuContainer;
    private CardView gifPreviewCard;
    private Group commentActionGroup;
    private CommentEditText commentInput;
    private LottieAnimationView loadingAnimation;
    private ViewStub commentViewMoreStub;
    private Animation bottomUpAnimation;
    private Animation bottomDownAnimation;
    private String pendingText;
    private View commentContainer;
    private ImageView avatarImage;
    private View closePopupButton;
    private PopupWindow popupWindow;
    private MentionTextWatcher commentTextWatcher;
    private KeyboardVisibilityListener bottomNavVisibilityListener;
    private LibraryViewModel activityViewModel;
    private PurchaseViewModel sessionManager;
    private BundleViewModel bindingHelper;
    private InteractionTracker analyticsListener;
    private SearchViewModel commentRepository;
    private ExploreViewModel commentsRepo;
    private StreakFlowHandler eventBus;
    private RvStreakViewModel adManager;
    private WalletViewModel readerViewModel;
    private CheckoutOptionsFragmentExtras.Builder checkoutExtrasBuilder;
    private boolean isDownloading;
    private boolean deleteAccountEnabled;
    private boolean promoPending;
    private boolean promoDirectOpen;
    private HandlerThread handlerThread;
    private Runnable startRefreshAction;
    private Timer refreshTimer;
    private VisibilityTracker audioController;
    private VisibilityTracker replayEvent;
    public BottomNavigationView.OnNavigationItemSelectedListener navItemListener;

    @Override
    public void onBackPressed() {
        // While the comment input is open, back only swaps it out for the search input and
        // consumes the press.
        if (searchInput != null && commentInput.getVisibility() == View.VISIBLE) {
            commentInput.setVisibility(View.GONE);
            commentContainer.setVisibility(View.GONE);
            searchInput.setVisibility(View.VISIBLE);
            return;
        }
        // Dismissing the popup does not consume the press, so handling goes on to the checks below
        // in the same call.
        if (popupWindow != null) {
            popupWindow.dismiss();
            EventBus.getDefault().post(new PlayerVisibilityEvent(true));
        }
        try {
            // Order matters here. An open reply screen is closed first, then the bottom login
            // popup, and only then does the current fragment get a say.
            if (menuContainer != null && menuContainer.getVisibility() == View.VISIBLE) {
                onRepliedScreenOpenCloseEvent(new ReplyScreenEvent(false));
                return;
            } else if (bottomView.getVisibility() == View.VISIBLE) {
                hideBottomView();
                return;
            } else {
                Fragment importantFragment = getCurrentFragment();
                if (importantFragment instanceof GiveRatingFragment) {
                    // The discard prompt appears only when at least one of the three ratings is
                    // above zero. With all three at zero, back goes straight to handleBackPress.
                    if (((GiveRatingFragment) importantFragment).getVoiceRating() > 0
                            || ((GiveRatingFragment) importantFragment).getEditingRating() > 0
                            || ((GiveRatingFragment) importantFragment).getStoryRating() > 0) {
                        // When debug logging is on, the confirmation prompts are skipped and back
                        // goes to handleBackPress.
                        if (!RadioLyApplication.isDebugLogging) {
                            CommonLib.showReviewAreYouSure(this);
                            return;
                        }
                    }
                } else if (importantFragment instanceof QuoteUploadFragment) {
                    if (!RadioLyApplication.isDebugLogging) {
                        CommonLib.showReviewAreYouSure(this);
                        return;
                    }
                } else if (importantFragment instanceof UserProfileFragment) {
                    // An expanded comments sheet is collapsed and the fragment stays on screen. A
                    // collapsed or missing sheet lets back leave the fragment.
                    if (((UserProfileFragment) importantFragment).commentsSheetBehavior != null
                            && ((UserProfileFragment) importantFragment).commentsSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        ((UserProfileFragment) importantFragment).commentsSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        return;
                    }
                } else if (importantFragment instanceof EditProfileFragment) {
                    if (!RadioLyApplication.isDebugLogging) {
                        if (((EditProfileFragment) importantFragment).hasUnsavedChanges()) {
                            CommonLib.showLeavePopup(this);
                            return;
                        }
                    }
                } else if (importantFragment instanceof PaymentWebFragment) {
                    // The web view's own history is used up first. The fragment is left only when
                    // there is no earlier page.
                    if (((PaymentWebFragment) importantFragment).getWebView() != null
                            && ((PaymentWebFragment) importantFragment).getWebView().canGoBack()) {
                        ((PaymentWebFragment) importantFragment).getWebView().goBack();
                        return;
                    }
                } else if (importantFragment instanceof WriterWebFragment) {
                    try {
                        // The web view steps back only while AnalyticsConfig is not initialized.
                        // If it is initialized, the flag is cleared and back falls through to
                        // handleBackPress. Any exception here is recorded to Crashlytics and also
                        // falls through.
                        if (((WriterWebFragment) importantFragment).getWebView() != null
                                && !AnalyticsConfig.isInitialized() && ((WriterWebFragment) importantFragment).getWebView().canGoBack()) {
                            ((WriterWebFragment) importantFragment).getWebView().goBack();
                            return;
                        } else if (AnalyticsConfig.isInitialized()) {
                            AnalyticsConfig.setInitialized(false);
                        }
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                } else if (importantFragment instanceof CheckoutOptionsFragment2) {
                    // Back is consumed with no effect on this screen and on
                    // PremiumWelcomeFragment.
                    return;
                } else if (importantFragment instanceof PaytmOtpFragment) {
                    ((PaytmOtpFragment) importantFragment).toggleCancelDialog();
                    return;
                } else if (importantFragment instanceof CheckoutOptionsFragment3) {
                    ((CheckoutOptionsFragment3) importantFragment).toggleCancelDialog();
                    return;
                } else if (importantFragment instanceof PaymentRedirectFragment) {
                    ((PaymentRedirectFragment) importantFragment).toggleCancelDialog();
                    return;
                } else if (importantFragment instanceof CheckoutWebFragment) {
                    ((CheckoutWebFragment) importantFragment).toggleForceCancelDialog();
                    return;
                } else if (importantFragment instanceof PaymentStatusFragment) {
                    // Falls through to the default back handling below.
                } else if (importantFragment instanceof PremiumWelcomeFragment) {
                    return;
                } else if (importantFragment instanceof CheckoutOptionsFragment) {
                    // This screen intercepts back only while its loading indicator is visible.
                    // Otherwise it is left normally.
                    if (((CheckoutOptionsFragment) importantFragment).isLoadingVisible()) {
                        ((CheckoutOptionsFragment) importantFragment).toggleForceCancelDialog();
                        return;
                    }
                }
                // Reached by any fragment that did not return above, including
                // PaymentStatusFragment.
                handleBackPress();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Delivered on a background thread, so this analytics call never runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBannerTrackEvent(BannerScreenEvent event) {
        analyticsLogger.trackBannerClick(event.bannerId, event.screen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomNavigationItemSelect(BottomNavigationSelectEvent event) {
        // The flag is stored before the selection changes, because setSelectedItemId invokes the
        // navigation selection listener, which may read it.
        keepSelection = event.isKeepSelection();
        bottomNavigation.setSelectedItemId(event.itemId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomNavigationViewVisibilityChange(PlayerVisibilityEvent event) {
        if (event.isVisible()) {
            bottomNavigation.setVisibility(View.VISIBLE);
        } else {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The container's tag must be a String or null. It is passed to login as the pending text,
        // and null clears any earlier value.
        if (v.getId() == R.id.sign_in_button_container) {
            Object tagObj = v.getTag();
            if (tagObj != null) {
                pendingText = (String) tagObj;
            } else {
                pendingText = null;
            }
            CommonLib.launchLogin(analyticsLogger, this, requestCode, pendingText, true, "", "others");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentFailedEvent(ContentFailedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentLoadEvent(ScreenOpenedEvent event) {
        // Any screen reporting that it opened clears both the progress dialog and the loading
        // animation.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        hideLoadingAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation, theme and injection happen before super.onCreate. That way fragments
        // restored during super.onCreate already see the theme and the injected fields.
        OrientationUtils.applyTabletOrientation(this);
        startTracing();

        String theme;
        if (CommonLib.isDarkModeEnabled()) {
            theme = "dark";
        } else {
            theme = "light";
        }

        ThemeManager.Companion.applyTheme(theme);

        RadioLyApplication.getInstance2().getSharedDiComponent().inject(this);
        super.onCreate(savedInstanceState);
        isDownloading = false;
        analyticsListener = new InteractionTracker(this);
        RadioLyApplication.pendingRequestCount++;
        // POST_NOTIFICATIONS is a runtime permission only from API 33. It is requested with
        // request code 1, and only while notifications are disabled.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
        commentRepository = ViewModelProviders.of(this, null).get(SearchViewModel.class);
        commentsRepo = ViewModelProviders.of(this, null).get(ExploreViewModel.class);
        activityViewModel = ViewModelProviders.of(this).get(LibraryViewModel.class);
        sessionManager = new ViewModelProvider(this).get(PurchaseViewModel.class);
        bindingHelper = new ViewModelProvider(this).get(BundleViewModel.class);
        readerViewModel = new ViewModelProvider(this, viewModelFactory).get(WalletViewModel.class);
        adManager = new ViewModelProvider(this, viewModelFactory).get(RvStreakViewModel.class);
        eventBus = new StreakFlowHandler(this);
        this.mainHandler = new Handler();

        loadFeedData();

        try {
            Clarity.setCustomTag("uid", CommonLib.getUserId());
            Clarity.setCustomTag("device_id", CommonLib.getDeviceId());
            Clarity.setCustomTag("app_version", "3.10.3");
            Clarity.setCustomTag("build_type", "release");
        } catch (Exception ignored) {
        }

        bottomUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDownAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        // Registration must come before the CheckoutEvent post further down. A MAIN-mode
        // subscriber receives a post made on the main thread synchronously, so that event reaches
        // onDeeplinkActionEvent within onCreate.
        EventBus.getDefault().register(this);
        setAdjustResizeInput();
        boolean pushEditUserFragment = getIntent().getBooleanExtra("push_edit_user_fragment", false);
        UserModel userModel = (UserModel) getIntent().getSerializableExtra("user_model");
        setContentView(R.layout.activity_main_new);

        anchorView = findViewById(R.id.root);

        hideSystemUi(anchorView);

        ViewCompat.setOnApplyWindowInsetsListener(anchorView, (view, insets) -> applyWindowInsets(view, insets));

        // The referrer is queried on every launch until markRefCalled records a successful read,
        // which happens only on response code 0.
        if (!CommonLib.isRefCalled()) {
            try {
                referrerClient = InstallReferrerClient.newBuilder(this).build();
                referrerClient.startConnection(this);
            } catch (Exception ignored) {
            }
        }

        closePopupButton = findViewById(R.id.close_popup);
        closePopupButton.setOnClickListener(this);
        bottomView = findViewById(R.id.number_login_popup);
        headerView = findViewById(R.id.container);
        offlineStrip = findViewById(R.id.offline_strip);
        footerView = findViewById(R.id.navigate_to_downloads);
        loadingAnimation = findViewById(R.id.generic_main_progressbar);
        commentViewMoreStub = findViewById(R.id.comment_view_more_stub);
        setupProgressDialog();

        if (getIntent() != null && getIntent().getData() != null) {
            String userTagFromUtm = getIntent().getData().getQueryParameter("user-tg");

            // A "user-tg" query parameter overrides the stored user tag and forces a cache
            // invalidation.
            if (!TextUtils.isEmpty(userTagFromUtm)) {
                CommonLib.setUserTg(userTagFromUtm);
                fromUserTagLink = true;
                CommonLib.setCacheInvalidationRequired(true);
            }
            int flags = getIntent().getFlags();
            // The data URI is treated as a checkout deep link only when the launch intent carries
            // no flags at all.
            if (flags == 0) {
                CheckoutEvent checkoutEvent = new CheckoutEvent(getIntent().getData().toString());
                EventBus.getDefault().post(checkoutEvent);
            }
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setLabelVisibilityMode(1);
        bottomNavigation.setOnNavigationItemSelectedListener(navItemListener);

        setupBottomNavigation(bottomNavigation);

        if (pushEditUserFragment && userModel != null) {
            openUserProfileEdit(userModel);
        }

        if (CommonLib.hasUploadedTwoStories() && CommonLib.isRatingBarByUploadCountEnabled() && !CommonLib.hasUserGivenRating()) {
            CommonLib.maybeShowFeedbackPopup(this, 0, "popup");
            CommonLib.disableRatingBarByUploadCount();
            analyticsLogger.trackRatingPopupShown("2 uploads");
        } else if (CommonLib.hasPostedComment() && CommonLib.isRatingBarByCommentEnabled() && !CommonLib.hasUserGivenRating()) {
            CommonLib.maybeShowFeedbackPopup(this, 0, "popup");
            CommonLib.disableRatingBarByComment();
            analyticsLogger.trackRatingPopupShown("first comment");
        }

        showRatingPopupIfNeeded();

        // Schedules startRefreshAction after 185000 ms, which is 3 minutes 5 seconds. onDestroy
        // removes it by clearing all mainHandler callbacks.
        mainHandler.postDelayed(startRefreshAction, 185000);

        analyticsLogger.trackAppSessionStart(RadioLyApplication.getInstance2().sessionIdValue);

        promoDirectOpen = getIntent().getBooleanExtra("direct_open_promo", false);
        if (promoDirectOpen) {
            // Marked pending before the asynchronous story load, so the promo is known to be owed
            // while the request is in flight.
            promoPending = true;
            String promoEntityId = getIntent().getStringExtra("entity_id_promo");
            if (promoEntityId != null) {
                commentsRepo.getStoryFeed(promoEntityId, "", "min", -1, false, null, false, false)
                        .h(this, story -> onPromoStoryLoaded(story));
            }
        }

        String adDeepLink = getIntent().getStringExtra("ad_deep_link");
        // An ad deep link is followed only when no ad show id is stored yet.
        if (!TextUtils.isEmpty(adDeepLink) && TextUtils.isEmpty(CommonLib.getAdShowId())) {
            onDeeplinkActionEvent(new CheckoutEvent(adDeepLink));
            analyticsLogger.trackLaunchViaDeeplink(adDeepLink);
        }

        boolean isTrailerExperimentEnabled = getIntent() != null && getIntent().getBooleanExtra("trailer_experiment_enabled", false);
        if (isTrailerExperimentEnabled) {
            onOpenPreviewFeedFragment(new OpenPreviewFeedFragment("", "preview"));
        }

        NetworkStatus network = NetworkStatus.from(this);
        // Review comments are fetched only with connectivity and a non-empty last-listened show
        // id.
        if (network.refreshConnectivity() && !CommonLib.getLastListenedShowForReview().equals("")) {
            commentRepository.fetchComments(CommonLib.getUserId(), CommonLib.getLastListenedShowForReview(), "")
                    .h(this, commentModelWrapper -> onReviewCommentsLoaded(this, commentModelWrapper));
        }

        // A Paytm order id left over from an earlier session is verified again at startup.
        if (!TextUtils.isEmpty(CommonLib.getLastKnownPaytmOrderId())) {
            activityViewModel.verifyPaytmTransaction(
                    CommonLib.getLastKnownPaytmOrderId(),
                    CommonLib.getLastKnownPlanType(),
                    "",
                    "",
                    "",
                    false
            );
        }
        // The thread must be started before its looper is read. HandlerThread.getLooper returns
        // null for a thread that is not alive.
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        if (getIntent().getBooleanExtra("load_feed", false)) {
            // Replays the launch intent through the result path with RESULT_OK, as if the login
            // request had just returned.
            onActivityResult(requestCode, RESULT_OK, getIntent());
        }
        setRatingFlagIfEligible();

        if (getIntent() != null && getIntent().getBooleanExtra("pocket_vip_re_subscribe", false)) {
            onOpenPrimeReferralFragment(new OpenPrimeReferralFragment(
                    "user", null, "re-subscribe", "", "manage_subscription",
                    "", "", true, 1, -1, -1,
                    -1, -1, "", true
            ));
        }

        GalleLio.Companion.getInstance().registerListener(this);
        // The consent manager is created and consulted before initAds.
        gatewayHelper = new ConsentManager(this, this, this);


        gatewayHelper.showConsentFormIfRequired();
        initAds();

        showExitDialog();

        // The rewarded ad is set up only if initAds has already set the flag within this call. A
        // later initialization does not reach this line.
        if (adsInitialized.get()) {
            initRewardedAd();
        }
        observeViewModels();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeductCoinApiEvent(DeductCoinApiEvent event) {
        // An open book detail screen is refreshed in place. Otherwise the unlocked book's detail
        // screen is opened, and nothing happens when there is no book id.
        if (getCurrentFragment() instanceof BookDetailFragment) {
            ((BookDetailFragment) getCurrentFragment()).refreshContent();
        } else if (event.getBookIdToUnlock() != null) {
            onOpenBookDetailFragmentEvent(new OpenBookDetailFragmentEvent(event.getBookIdToUnlock(), false, "", "", "", "", null, "", null, false, false, null));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeeplinkActionEvent(CheckoutEvent event) {
        // The plain link is wrapped as branch-style data under "+non_branch_link" so that a single
        // dispatcher handles both kinds of link.
        String deepLink = event.link;
        JSONObject parsedData = new JSONObject();
        try {
            parsedData.put("+non_branch_link", deepLink);
            new ActionDispatcher().handleBranchData(parsedData, this, this, event.topSource, event.customEvent);
        } catch (JSONException ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAccountEvent(DeleteAccountEvent event) {
        // Account deletion does nothing unless deleteAccountEnabled is set.
        if (!deleteAccountEnabled) return;

        okhttp3.HttpUrl.Builder requestBuilder = CommonLib.createApiRequest(event.getUrl());
        requestBuilder.addQueryParameter("name", CommonLib.getFirstNameOrFromFullName());
        requestBuilder.addQueryParameter("ad-id", CommonLib.getGoogleAdId());
        requestBuilder.addQueryParameter("auth-token", com.prinelix.novel.app.shared.UserPrefs.getAuthToken());
        requestBuilder.addQueryParameter("platform", "android");
        requestBuilder.addQueryParameter("language", CommonLib.getPreferredLanguage());
        requestBuilder.addQueryParameter("app-version", String.valueOf(734));

        // A stored phone number takes precedence over email, and when a phone is present no email
        // is sent. The country code loses its plus sign, so "+44" is sent as "44". With a phone
        // present but no tag pair, neither phone nor email is sent.
        if (CommonLib.getUserPhone() != null) {
            Pair<String, String> phoneTagPair = com.prinelix.novel.app.shared.ScreenTags.getPhoneTagPair();
            if (phoneTagPair != null) {
                requestBuilder.addQueryParameter("country-code", phoneTagPair.getFirst().replace("+", ""));
                requestBuilder.addQueryParameter("phone-number", phoneTagPair.getSecond());
            }
        } else if (CommonLib.getUserEmail() != null) {
            requestBuilder.addQueryParameter("email", CommonLib.getUserEmail());
        }

        // The built URL opens in WriterWebFragment inside the main container.
        getSupportFragmentManager()
                .r()
                .s(R.id.container, WriterWebFragment.Companion.newInstance(requestBuilder.build().toString()))
                .g(null)
                .i();
    }

    @Override
    protected void onDestroy() {
        // Pending consent initialization is cancelled before super.onDestroy, so no consent
        // callback arrives after teardown starts.
        if (gatewayHelper != null) {
            gatewayHelper.cancelPendingInit();
        }

        super.onDestroy();
        RadioLyApplication.activeDownloadCount = RadioLyApplication.activeDownloadCount + 1;
        // Queued background work is dropped before the thread quits. quitSafely still lets
        // messages that are already due finish.
        if (this.backgroundHandler != null) {
            this.backgroundHandler.removeCallbacksAndMessages(null);
        }
        handlerThread.quitSafely();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        // Removes the delayed refresh scheduled in onCreate, along with anything else posted to
        // mainHandler.
        mainHandler.removeCallbacksAndMessages(null);

        // Pairs with the registration in onCreate. Without it, the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);

        InstallReferrerClient installReferrerClient = this.referrerClient;
        if (installReferrerClient != null) {
            try {
                installReferrerClient.endConnection();
            } catch (Exception ignored) {
            }
        }

        if (audioController != null) {
            audioController = null;
        }

        if (replayEvent != null) {
            replayEvent = null;
        }

        if (this.analyticsListener != null) {
            this.analyticsListener.release();
            this.analyticsListener = null;
        }

        GalleLio.Companion.release();

        // Closes the billing connection this activity provides to CheckoutOptionsFragment.
        if (getBillingClient() != null) {
            getBillingClient().endConnection();
        }


        try {
            // The layout listener is removed from the same root child it is attached to. A failure
            // here is ignored because the activity is already going away.
            if (bottomNavVisibilityListener != null) {
                View rootLayout = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(bottomNavVisibilityListener);
                bottomNavVisibilityListener = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentStoryUploadEvent(FragmentStoryUploadEvent event) {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentUserProfileEditEvent(UserProfileHolder event) {
        openUserProfileEdit(event.userModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToExploreEvent(GoToExploreEvent event) {
        // A null reselect flag is treated as false.
        if (event.getReselectTab() != null && event.getReselectTab()) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.g1();
                navigateToTab("5", false, 1);
            }
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Codes follow InstallReferrerResponse: 0 is OK, 1 is service unavailable, 2 is feature
        // not supported.
        switch (responseCode) {
            case 0:
                try {
                    Log.v(LOG_TAG, "InstallReferrer conneceted");
                    ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                    // Marked as called as soon as details are read, so a later failure while
                    // parsing the source does not cause another query on the next launch.
                    CommonLib.markRefCalled();
                    String referrerUrl = referrerDetails.getInstallReferrer();
                    String source = CommonLib.getUtmSource(referrerUrl);
                    // The source is shown as a toast only to users in the uid list.
                    if (UidChecker.isCurrentUserInUidList()) {
                        CommonLib.showToast(source);
                    }

                    if (!TextUtils.isEmpty(source)) {
                        analyticsLogger.trackInstallReferrer(source);
                    }

                    // Because && binds tighter than ||, the tag is written when none is stored, or
                    // when the source is a real value other than "google-play" or "(not set)". A
                    // "Branch" source is never stored as the tag, but it still triggers cache
                    // invalidation and the user-tag flag.
                    if (TextUtils.isEmpty(CommonLib.getUserTg())
                            || !"google-play".equals(source) && !"(not set)".equals(source) && !TextUtils.isEmpty(source)) {
                        if (source != null && !source.equals("Branch")) {
                            CommonLib.setUserTg(source);
                        }
                        CommonLib.setCacheInvalidationRequired(true);
                        fromUserTagLink = true;
                    }

                } catch (Exception ignored) {

                } finally {
                    // The connection is ended whether or not reading the details succeeded.
                    referrerClient.endConnection();
                }

                break;
            case 1:
                Log.w(LOG_TAG, "Unable to connect to the service");
                break;
            case 2:
                Log.w(LOG_TAG, "InstallReferrer not supported");
                break;
            default:
                Log.w(LOG_TAG, "responseCode not found.");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchPromoPlayerEvent(LaunchPromoPlayerEvent event) {
        FragmentManager fm = getSupportFragmentManager();
        fm.r()
                .x(
                        R.animator.slide_fade_in_with_zoom,
                        R.animator.slide_fade_out_with_zoom,
                        R.animator.slide_fade_in_pop_with_zoom,
                        R.animator.slide_fade_out_pop_with_zoom
                )
                .s(R.id.container, PromoPlayerFragment.Companion.newInstance(event.getStory()))
                .g(null)
                .i();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchShareActivity(LaunchShareActivityEvent event) {
        CommonLib.openShare(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginAndLikeEvent(LoginRequiredEvent event) {
        openLoginWalkthrough();
    }

}
