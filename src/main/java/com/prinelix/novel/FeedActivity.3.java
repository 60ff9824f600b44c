package com.prinelix.novel;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.install.InstallState;
import com.prinelix.novel.ads.model.RewardedVideoAdModel;
import com.prinelix.novel.ads.model.RvStreaks;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.ads.model.RewardAdDataModel;
import com.prinelix.novel.app.common.BaseResponse;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.ui.CommentFragment;
import com.prinelix.novel.app.mobile.ui.ExploreFragment;
import com.prinelix.novel.app.mobile.ui.MyLibraryFragment;
import com.prinelix.novel.app.mobile.ui.SearchDiscoveryFragment;
import com.prinelix.novel.app.mobile.ui.UserProfileFragment;
import com.prinelix.novel.app.mobile.ui.WriterWebFragment;
import com.prinelix.novel.app.models.LaunchConfigModelKt;
import com.prinelix.novel.app.payments.models.PaymentStatusFragmentExtras;
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.flutter.MyFlutterActivity;
import com.prinelix.novel.model.ChapterModel;
import com.prinelix.novel.model.ChapterUnlockParams;
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras;
import com.prinelix.novel.model.GoogleBillingSyncModel;
import com.prinelix.novel.model.OrderStatusResponse;
import com.prinelix.novel.model.UCBData;
import com.prinelix.novel.model.WalletPlan;
import com.prinelix.novel.network.model.BillingClientException;

import app.gifting.WalletStoreFragment;
import app.gifting.WalletUnlockSheet;

import app.ads.container.RewardAdController;
import app.ads.container.RewardAdSheet;
import app.ads.container.RewardSheetCallback;
import app.ads.container.RewardedAdStatusDialog;

import j9.PurchasesUpdatedListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import app.events.OpenRewardedVideoEvent;
import app.events.ShowLoaderEvent;

import kotlin.Pair;
import kotlin.Unit;

import app.payment.ui.CheckoutOptionsFragment;
import app.payment.ui.PaymentStatusFragment;

import app.viewmodel.ActivityViewModel;
import app.viewmodel.FeedViewModel;

import app.consent.FeedDialog;
import app.share.AudioPlayerHelper;

/**
 * Hosts the bottom-navigation tabs, voice comments, reward-ad sheets and the Google Play billing
 * flow. It implements the reader, comment, checkout and dialog callbacks so those components can
 * report back to this one activity.
 */
public class FeedActivity extends androidx.appcompat.app.AppCompatActivity implements InstallReferrerStateListener,
        View.OnClickListener, CommentReplyAdapter.ReplyActionListener, CommentsAdapter.LoadMoreListener,
        CommentsAdapter.ReplyActionListener, app.bridge.ActivityCallbacks,
        com.prinelix.novel.app.gallelio.GalleLio.ReaderListener, CheckoutOptionsFragment.Listener,
        FeedDialog.Listener {
    /**
     * These tab positions are static, so every instance of this activity in the process shares
     * them.
     */
    public static int selectedTabPosition;
    public static int previousTabPosition;
    public static boolean isAppLaunched;
    private ImageView micButton;
    public ChapterModel currentChapter;
    private TextView timerText;
    private Group recordingGroup;
    private PopupWindow popupWindow;
    private app.share.AudioRecorder audioRecorder;
    private ActivityViewModel activityViewModel;
    private app.checkout.CheckoutViewModel checkoutViewModel;
    private on.BundleViewModel bundleViewModel;
    private de.UpdateManager appUpdateManager;
    public BottomNavigationView bottomNavigation;
    private LottieAnimationView loadingAnimation;
    private FeedViewModel feedViewModel;
    private RewardAdController rewardAdController;
    private RewardedVideoAdModel rewardedVideoAd;
    AnalyticsTracker analyticsLogger;
    private BottomSheetDialogFragment rewardSheet;
    private CommentReplyAdapter replyAdapter;
    private TimerRunnable timerRunnable;
    private CommentTextWatcher commentTextWatcher;
    private View overlayView;
    private AudioPlayerHelper audioPlayerHelper;
    private View recordingView;
    private EditText commentInput;
    private CardView commentCard;
    private String userId;
    private boolean refreshOnNavigate;
    private ImageView sendButton;
    private ImageView deleteButton;
    public RewardAdDataModel rewardAdData;
    private CheckoutOptionsFragmentExtras.Builder checkoutExtrasBuilder;
    public Boolean pendingRefresh;
    com.android.billingclient.api.BillingClient billingClient;
    private GoogleBillingClientBuilder billingClientBuilder;
    private int rewardChapterCount;
    private boolean disableFlutterWriter;
    /**
     * This listener is final and is handed to the billing client each time ensureBillingClient
     * builds a new one.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    public BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener;
    CountDownTimer recordingTimer;

    /**
     * Shows a fresh reward-ad sheet. Any earlier sheet is dismissed first, so rewardSheet always
     * refers to the only one on screen.
     */
    private void showRewardAdSheet(RewardAdDataModel rewardAd, Boolean isChapterSticky) {
        BottomSheetDialogFragment fragment = rewardSheet;
        if (fragment != null) {
            fragment.dismiss();
        }
        RewardAdSheet sheet = RewardAdSheet.Companion.newInstance(rewardAd, rewardChapterCount, getSupportFragmentManager());
        rewardSheet = sheet;
        sheet.setCallback(new RewardSheetCallback() {
            @Override
            public void onPrimaryClick() {
                // With no limit modal, a primary click opens the rewarded video. The posted event
                // carries the activity's rewardAdData field, while this check reads the rewardAd
                // argument.
                if (rewardAd.getAdData().getLimitModal() == null) {
                    org.greenrobot.eventbus.EventBus.getDefault()
                            .post(new OpenRewardedVideoEvent(FeedActivity.this.rewardAdData, "book_details", null, "chapter_sticky", isChapterSticky.booleanValue()));
                    return;
                }
                FeedActivity activity = FeedActivity.this;
                FeedActivity.showRewardStatusPopup(activity, RewardedAdStatusDialog.PopupType.LIMIT, FeedActivity.getPendingCount(activity), isChapterSticky);
            }

            @Override
            public void onSecondaryClick() {
                // The warning popup only appears when there is no limit modal. With a limit modal,
                // a secondary click does nothing.
                if (rewardAd.getAdData().getLimitModal() == null) {
                    FeedActivity activity = FeedActivity.this;
                    FeedActivity.showRewardStatusPopup(activity, RewardedAdStatusDialog.PopupType.WARNING, FeedActivity.getPendingCount(activity), isChapterSticky);
                }
            }
        });
    }

    static CardView getCommentCard(FeedActivity activity) {
        return activity.commentCard;
    }

    /**
     * Builds a client only when none exists. onBillingServiceDisconnected nulls the field, so the
     * next call here rebuilds the client and reconnects.
     */
    private void ensureBillingClient() {
        if (getBillingClient() == null) {
            FeedActivity activity = this;
            billingClient = billingClientBuilder.getBillingClient(getApplicationContext(), purchasesUpdatedListener, () -> activity.getSessionToken(),
                    (data, orderId) -> activity.handleUcbData(data, orderId));
            startBillingConnection();
        }
    }

    private void onPurchaseAcknowledged(Purchase purchase, boolean isQueryFlow, com.android.billingclient.api.BillingResult result) {
        acknowledgePurchase(result, purchase, isQueryFlow);
    }

    /**
     * The order status is always processed, but the purchase is recorded only for the exact status
     * "success". Putting the literal first keeps a null status from throwing.
     */
    private void handleOrderStatus(GoogleBillingSyncModel model, String status, OrderStatusResponse response) {
        processOrderStatus(response, model);
        if ("success".equals(status)) {
            recordPurchase(response, model);
        }
    }

    public static void onPaymentResponse(FeedActivity activity, WalletPlan plan, ChapterUnlockParams params,
            BaseResponse response) {
        activity.handlePaymentResponse(plan, params, response);
    }

    static TextView getTimerText(FeedActivity activity) {
        return activity.timerText;
    }

    private Unit logFlutterTokenError(String uid, String accessToken) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        // Only whether the token is empty goes into the event, never its value. Null and "" both
        // log as "empty".
        bundle.putString("access_token", TextUtils.isEmpty(accessToken) ? "empty" : "present");
        analyticsLogger.sendEvent("FlutterAccessTokenExceptionNative", bundle, new HashSet<>(d3.ListUtils.listOf("athena")));
        return null;
    }

    /**
     * Validates a purchase with the server by its order id. With no order id, the purchase is
     * reported to Crashlytics and nothing is validated. With an order id but no saved sync model,
     * the method returns silently.
     */
    private void syncPurchaseOrder(Purchase purchase, String status, String provider) {
        if (purchase.a().a() != null) {
            String orderId = purchase.a().a();
            GoogleBillingSyncModel model = CommonLib.getBillingSyncModel(orderId);
            if (model != null && orderId != null && !TextUtils.isEmpty(orderId)) {
                // The purchase token is set on the checkout view model before validation starts.
                checkoutViewModel.setPurchaseToken(purchase.e());
                activityViewModel.validateTransaction(orderId, status, purchase.e(), provider)
                        .h(this, response -> onOrderStatusReceived(this, model, status, (OrderStatusResponse) response));
            }
            return;
        }
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                .recordException(new BillingClientException("No Order Id for purchase token " + purchase.e()));
    }

    static ImageView getSendButton(FeedActivity activity) {
        return activity.sendButton;
    }

    /**
     * Does nothing when no sync model is saved for the purchase's order id.
     */
    private void updateLocalPurchaseState(Purchase purchase) {
        GoogleBillingSyncModel model = CommonLib.getBillingSyncModel(purchase.a().a());
        if (model != null) {
            model.setPurchaseState(purchase.d());
            CommonLib.saveBillingSyncModel(model);
        }
    }

    /**
     * Purchases reported while the app is not active are ignored here entirely.
     */
    private void processPurchases(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
        if (RadioLyApplication.getInstance().isAppActive()) {
            Log.d("GoogleInAppBilling", "Inside onPurchasesUpdated");
            CheckoutOptionsFragment paymentSheet = getCurrentPaymentSheet();
            PaymentStatusFragment statusFragment = getCurrentContentFragment();
            int responseCode = result.getResponseCode();
            // 0: OK, 1: user canceled
            if (responseCode != 0) {
                if (responseCode != 1) {
                    refreshPlayer(paymentSheet);
                    return;
                }
                refreshPlayer(paymentSheet);
                return;
            }
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    logPurchaseDebug(purchase);
                    Log.d("GoogleInAppBilling", "onPurchasesUpdated: Purchase state: " + purchase.d());
                    // When purchase.a().a() is null, this falls back to the application's
                    // lastOrderId.
                    String orderId = RadioLyApplication.getInstance().lastOrderId;
                    if (purchase.a().a() != null) {
                        orderId = purchase.a().a();
                    }
                    // The sync model is saved before the state branches, so both the pending and
                    // the success paths see the updated values.
                    GoogleBillingSyncModel model = CommonLib.getBillingSyncModel(orderId);
                    if (model != null) {
                        model.setPurchaseState(purchase.d());
                        model.setGooglePurchaseToken(purchase.e());
                        CommonLib.saveBillingSyncModel(model);
                    }
                    int purchaseState = purchase.d();
                    String productId = null;
                    // 1: purchased, 2: pending
                    if (purchaseState != 1) {
                        // Values other than 1 and 2 only refresh the player, and the loop moves on
                        // to the next purchase.
                        if (purchaseState != 2) {
                            refreshPlayer(paymentSheet);
                            continue;
                        }
                        // An attached checkout sheet shows the pending status itself. Otherwise
                        // the status screen opens only when the payment began on
                        // "payment_feed_screen". orEmpty keeps a null screen name from throwing.
                        if (paymentSheet != null && paymentSheet.isAdded()) {
                            paymentSheet.showPaymentStatus(null, true);
                        } else if (model != null
                                && app.util.StringUtils.orEmpty(model.getExtras().getPaymentInitiatedScreen()).equals("payment_feed_screen")) {
                            openPaymentStatusScreen(true);
                        }
                        updateLocalPurchaseState(purchase);
                        postPurchaseResult(purchase, "pending", "gp");
                        continue;
                    }
                    // This runs once per purchase with value 1, and each time it receives the
                    // whole list.
                    processPurchaseQuery(result, purchases, false);
                    purchase.c();
                    if (!purchase.c().isEmpty()) {
                        productId = (String) purchase.c().get(0);
                    }
                    // The checkout sheet is popped only when the first product id matches its
                    // Google Play product. Otherwise an attached status fragment switches to its
                    // processing state.
                    if (paymentSheet != null && paymentSheet.isAdded() && productId != null && productId.equals(paymentSheet.getGooglePlayProductId())) {
                        paymentSheet.popBackStack();
                    } else if (statusFragment != null && statusFragment.isAdded()) {
                        statusFragment.showProcessingState();
                    }
                    postPurchaseResult(purchase, "success", "gp");
                }
            }
        }
    }

    /**
     * Nothing opens without a checkout view model and a plan id. The source screen name is always
     * "my_store_tab".
     */
    private void openPaymentStatusScreen(boolean googlePendingPayment) {
        app.checkout.CheckoutViewModel viewModel = checkoutViewModel;
        if (viewModel != null && viewModel.getPlanId() != null) {
            PaymentStatusFragmentExtras extras = new PaymentStatusFragmentExtras.Builder(checkoutViewModel.getPlanId().intValue())
                    .currencyCode(checkoutViewModel.getCurrencyCode()).isCoinPayment(checkoutViewModel.isCoinPayment())
                    .isRechargedFromUnlock(checkoutViewModel.isRechargedFromUnlock).coinAmount(checkoutViewModel.getCoinAmount())
                    .moduleName(app.util.StringUtils.orEmpty(checkoutViewModel.getModuleName())).coupon(checkoutViewModel.getCoupon())
                    .rewardsUsed(checkoutViewModel.rewardsUsed).googlePendingPayment(googlePendingPayment)
                    .planAmount(checkoutViewModel.getPlanAmount()).chapterUnlockParams(checkoutViewModel.getChapterUnlockParams())
                    .setSourceScreenName("my_store_tab").setOrderId(checkoutViewModel.getOrderId())
                    .build();
            getSupportFragmentManager().r()
                    .setCustomAnimations(R.animator.slide_fade_in_with_zoom,
                    R.animator.slide_fade_out_with_zoom,
                    R.animator.slide_fade_in_pop_with_zoom,
                    R.animator.slide_fade_out_pop_with_zoom)
                    .s(R.id.container, PaymentStatusFragment.newInstance(extras)).g(null).i();
        }
    }

    private void startRecording() {
        try {
            // The same file path is used for every recording.
            String directory = CommonLib.getStorageDirectory(this) + "/Recodings";
            String filePath = directory + "/AudioRecording.3gp";
            audioRecorder = new app.share.AudioRecorder(filePath);
            recordingGroup.setVisibility(0);
            audioRecorder.startRecording();
            // The mic is disabled and tinted while recording. The timer starts only after the
            // recorder has started.
            micButton.setEnabled(false);
            micButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.crimson500),
                    PorterDuff.Mode.MULTIPLY);
            commentInput.setVisibility(8);
            recordingTimer.start();
        } catch (Exception e) {}
    }

    public static void onWalletPlansLoaded(FeedActivity activity, ChapterUnlockParams params, WalletUnlockSheet sheet, Pair pair) {
        activity.showWalletPlans(params, sheet, pair);
    }

    static RewardAdController getRewardAdController(FeedActivity activity) {
        return activity.rewardAdController;
    }

    /**
     * Coin payments get the failure sheet. Every other payment type gets a toast.
     */
    private void onBillingUnavailable(CheckoutOptionsFragmentExtras extras) {
        if (extras.isCoinPayment()) {
            app.gifting.PaymentFailedSheet.show(getSupportFragmentManager());
            return;
        }
        CommonLib.showToast("Unable to connect to Google Play. Please try with some other method");
    }

    /**
     * Returning false for an unknown item leaves the bottom navigation selection unchanged.
     * Returning true marks the item selected, even if navigation threw.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        String screenName;
        if (itemId == R.id.navigation_home) {
            screenName = "2";
        } else if (itemId == R.id.navigation_search) {
            screenName = "58";
        } else if (itemId == R.id.navigation_write) {
            // The write tab attaches the visibility listener before navigating.
            attachBottomNavVisibilityListener();
            screenName = "60";
        } else if (itemId == R.id.navigation_listening) {
            // The library tab copies the in-memory update count to CommonLib, but only when the
            // counter exists.
            AtomicInteger updateCount = feedViewModel.libraryUpdateCount;
            if (updateCount != null) {
                CommonLib.setLibraryUpdateCount(updateCount.get());
            }
            screenName = "19";
        } else if (itemId == R.id.navigation_store) {
            screenName = "61";
        } else {
            screenName = null;
        }
        // isAtLeast(INITIALIZED) rejects only a destroyed activity.
        if (!TextUtils.isEmpty(screenName) && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            try {
                if (!app.util.NetworkStatus.from(this).isConnected()) {
                    if (!screenName.equals("15") && !screenName.equals("3")) {
                        navigateToTab(screenName, refreshOnNavigate, 0);
                    } else {
                        getSupportFragmentManager().r()
                                .s(R.id.container, com.prinelix.novel.app.mobile.ui.AppWideErrorFragment.Companion.newInstance())
                                .g(null).i();
                        analyticsLogger.logErrorScreenShown("full_screen");
                    }
                } else {
                    navigateToTab(screenName, refreshOnNavigate, 0);
                }
            } catch (IllegalStateException ignored) {}
            return true;
        }
        return false;
    }

    private void startBillingConnection() {
        Log.d("GoogleInAppBilling", "starting billing client");
        if (getBillingClient() != null) {
            // When setup finishes, listeners are told the client is ready before any pending retry
            // runs.
            getBillingClient().startConnection(new j9.BillingSetupCallback() {
                @Override
                public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
                    FeedActivity.notifyBillingReady(FeedActivity.this);
                    if (FeedActivity.getRetryRunnable(FeedActivity.this) != null) {
                        FeedActivity.getRetryRunnable(FeedActivity.this).run();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    FeedActivity.this.billingClient = null;
                }
            });
        }
    }

    static RewardedVideoAdModel getRewardedVideoAd(FeedActivity activity) {
        return activity.rewardedVideoAd;
    }

    private void syncPendingProfile() {
        if (CommonLib.isProfileSyncEnabled() && !CommonLib.isProfileSynced() && CommonLib.getPendingProfile() != null) {
            RadioLyApplication.instance.userRepository.setProfile(CommonLib.getPendingProfile());
            // The synced flag is set right after pushing the profile, so a pending profile is
            // pushed only once while the flag stays true.
            CommonLib.setProfileSynced(true);
        }
    }

    private void handleInstallState(InstallState state) {
        // install status 2: downloading, 4: installed, 6: canceled, 11: downloaded
        if (state.c() == 2) {
            state.a();
            state.e();
        } else if (state.c() == 4) {
            // Statuses 4 and 6 re-register the listener only while an update manager exists.
            if (appUpdateManager != null) {
                registerBillingListener();
            }
        } else if (state.c() == 6 && appUpdateManager != null) {
            registerBillingListener();
        }
        // This is checked separately from the branches above and is the only status that shows the
        // update snackbar.
        if (state.c() == 11) {
            showUpdateSnackbar();
        }
    }

    private void openWriterFragment(String screenName, Fragment fragment, FragmentManager manager, String uid, boolean isLoggedIn) {
        // If the writer screen is already on top, nothing happens, so no duplicate is stacked.
        if (fragment instanceof WriterWebFragment) {
            return;
        }
        // The back stack is cleared before the writer fragment replaces the container.
        clearBackStack(screenName, manager, uid, isLoggedIn);
        FragmentTransaction transaction = getSupportFragmentManager().r();
        int slideFadeIn = R.animator.slide_fade_in;
        int slideFadeOut = R.animator.slide_fade_out;
        FragmentTransaction animatedTransaction = transaction.setCustomAnimations(slideFadeIn, slideFadeOut, slideFadeIn, slideFadeOut);
        WriterWebFragment writerFragment = WriterWebFragment.Companion.newInstance(CommonLib.getWriterUrl());
        animatedTransaction.s(R.id.container, writerFragment).g(null).i();
    }

    private void onUserChoiceBilling(UCBData data, String orderId) {
        CheckoutOptionsFragmentExtras.Builder builder = checkoutExtrasBuilder;
        // A user-choice billing callback is ignored unless an earlier checkout left a builder to
        // reuse.
        if (builder == null) {
            return;
        }
        showCheckoutFragment(builder.setOrderId(orderId).setUCBData(data).build(), null);
    }

    static ImageView getDeleteButton(FeedActivity activity) {
        return activity.deleteButton;
    }

    private void loadLibraryList() {
        activityViewModel.fetchLibraryList();
        activityViewModel.getLibraryList().h(this, libraryList -> onLibraryListChanged(this, (List) libraryList));
    }

    /**
     * If the reselected tab's fragment is already on top, it gets onTabReselected. Otherwise the
     * normal selection runs and navigates to the tab.
     */
    private void onBottomNavItemReselected(MenuItem item) {
        Fragment fragment = getCurrentFragment();
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_home) {
            if (getCurrentFragment() instanceof ExploreFragment) {
                ((ExploreFragment) fragment).onTabReselected();
                return;
            }
            navigationItemSelectedListener.onNavigationItemSelected(item);
            return;
        }
        if (itemId == R.id.navigation_write) {
            if (getCurrentFragment() instanceof WriterWebFragment) {
                ((WriterWebFragment) fragment).onTabReselected(CommonLib.getWriterUrl());
                return;
            }
            navigationItemSelectedListener.onNavigationItemSelected(item);
            return;
        }
        if (itemId == R.id.navigation_search) {
            if (getCurrentFragment() instanceof SearchDiscoveryFragment) {
                ((SearchDiscoveryFragment) fragment).onTabReselected();
                return;
            }
            navigationItemSelectedListener.onNavigationItemSelected(item);
            return;
        }
        if (itemId == R.id.navigation_listening) {
            if (getCurrentFragment() instanceof MyLibraryFragment) {
                ((MyLibraryFragment) fragment).onTabReselected();
                return;
            }
            navigationItemSelectedListener.onNavigationItemSelected(item);
            return;
        }
        if (itemId == R.id.navigation_profile) {
            if (getCurrentFragment() instanceof UserProfileFragment) {
                ((UserProfileFragment) fragment).onTabReselected();
                return;
            }
            navigationItemSelectedListener.onNavigationItemSelected(item);
            return;
        }
        // The store tab does nothing when StoreFragment or WalletStoreFragment is already current.
        if (itemId == R.id.navigation_store
                && (!(getCurrentFragment() instanceof app.gifting.StoreFragment) && !(getCurrentFragment() instanceof WalletStoreFragment))) {
            navigationItemSelectedListener.onNavigationItemSelected(item);
        }
    }

    private void openWriter(String source) {
        Fragment fragment = getCurrentFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String uid = CommonLib.getUid();
        boolean isLoggedIn = CommonLib.isUserLoggedIn();
        boolean isFlutterModuleEnabled = LaunchConfigModelKt.getIsFlutterModuleEnabled(com.prinelix.novel.app.AppConfig.launchConfig);
        boolean isFlutterUgcEnabled = RadioLyApplication.getInstance().remoteConfig.getBoolean("flutter_ugc");
        // The Flutter writer needs all three conditions: the launch-config flag, the "flutter_ugc"
        // remote flag, and the local disable flag being off.
        if (isFlutterModuleEnabled && isFlutterUgcEnabled && !disableFlutterWriter) {
            FeedActivity activity = this;
            String routeData = app.network.params.FlutterRouteBuilder.buildRoute((tokenUid, accessToken) -> activity.logFlutterTokenError(tokenUid, accessToken));
            Intent intent = new Intent(this, MyFlutterActivity.class);
            intent.putExtra("route_data", routeData);
            // Request code 3434 identifies this launch when its result comes back.
            startActivityForResult(intent, 3434);
            return;
        }
        // Otherwise the native writer opens under screen name "60".
        openWriterFragment("60", fragment, supportFragmentManager, uid, isLoggedIn);
    }

    private void startGooglePlayCheckout(CheckoutOptionsFragmentExtras extras, PaymentWidgetsWrapperModel model) {
        // Without a product id and a widget model, nothing happens and no loader is shown.
        if (extras.getProductId() != null && model != null) {
            activityViewModel.trackPaymentInitiated(extras.getSourceScreenName(), extras.getPlanId(), app.payment.PaymentProvider.GooglePlay.getValue(), extras.getBookId());
            applyCheckoutExtras(extras);
            checkoutViewModel.setPremiumFlag(app.util.BooleanUtils.toFlag(extras.isPremium()));
            checkoutViewModel.setPaymentType(extras.getPaymentType());
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLoaderEvent());
            // The order id is set on the view model before the purchase is launched.
            checkoutViewModel.setOrderId(model.getOrderId(), null);
            FeedActivity activity = this;
            checkoutViewModel.launchGooglePlayPurchase(extras, billingClient, productDetails -> activity.handleBillingResult(extras, productDetails));
        }
    }

    public static void onInstallStateChanged(FeedActivity activity, InstallState state) {
        activity.handleInstallState(state);
    }

    static CommentReplyAdapter getReplyAdapter(FeedActivity activity) {
        return activity.replyAdapter;
    }

    /**
     * With no client, this only creates one and returns, so purchases are queried on a later call.
     * A client that exists but is not ready does nothing.
     */
    private void checkBillingReady() {
        if (getBillingClient() == null) {
            ensureBillingClient();
            return;
        }
        if (getBillingClient().isReady()) {
            queryInAppPurchases();
        }
    }

    private void refreshFeedAfterTabSwitch() {
        NavigationBarView view = bottomNavigation;
        if (view != null) {
            Integer pendingItemId = RadioLyApplication.pendingNavItemId;
            if (pendingItemId != null) {
                // setSelectedItemId fires the selection listener. The pending id is cleared
                // afterwards, so it is applied only once.
                view.setSelectedItemId(pendingItemId);
                RadioLyApplication.pendingNavItemId = null;
            }
        }
    }

    private void logTouchpointClick(String screenName, String viewId) {
        HashMap map = new HashMap<>(0);
        map.put("screen_name", screenName);
        // view_id is added only when non-null, so the event can carry only screen_name.
        if (viewId != null) {
            map.put("view_id", viewId);
        }
        analyticsLogger.trackEvent("touchpoint_click", map);
    }

    private void startInAppUpdate(de.UpdateInfo updateInfo) {
        try {
            if (updateInfo != null) {
                // Request code 19871 identifies the update flow's result.
                appUpdateManager.startUpdateFlowForResult(updateInfo, 0, this, 19871);
            }
            // The prompt is marked shown even when updateInfo is null. The mark is skipped if
            // starting the flow throws.
            CommonLib.markUpdatePromptShown();
            return;
        } catch (IntentSender.SendIntentException e) {
            Log.d("UPDATEDEB", e.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static PopupWindow getPopupWindow(FeedActivity activity) {
        return activity.popupWindow;
    }

    private void refreshBilling() {
        checkBillingReady();
    }

    private void openCommentScreen(String entityId) {
        // The comment screen is not opened while finishing or below STARTED, so no transaction is
        // attempted on a stopped activity.
        if (!isFinishing() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            getSupportFragmentManager().r()
                    .setCustomAnimations(R.animator.slide_fade_in_with_zoom,
                    R.animator.slide_fade_out_with_zoom,
                    R.animator.slide_fade_in_pop_with_zoom,
                    R.animator.slide_fade_out_pop_with_zoom)
                    .s(R.id.container, CommentFragment.Companion.newInstance(entityId)).g(null).i();
        }
    }

    /**
     * Records a non-fatal report for every purchase, including its token. Catching Throwable keeps
     * this logging from ever breaking the purchase loop.
     */
    private void logPurchaseDebug(Purchase purchase) {
        try {
            if (purchase != null) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                        .recordException(new BillingClientException("State : " + purchase.d() + ", token : " + purchase.e()
                        + " OrderId " + purchase.a().a()));
                return;
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new BillingClientException("Purchase is null"));
            return;
        } catch (Throwable e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
    }

    private void hideLoadingAnimation() {
        loadingAnimation.setVisibility(8);
    }

    public static void onStreaksReceived(FeedActivity activity, RvStreaks streaks) {
        activity.shareStreakLink(streaks);
    }

    static View getRecordingView(FeedActivity activity) {
        return activity.recordingView;
    }

    /**
     * Returns null unless the top fragment is the checkout sheet.
     */
    private CheckoutOptionsFragment getCurrentPaymentSheet() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof CheckoutOptionsFragment) {
            return (CheckoutOptionsFragment) fragment;
        }
        return null;
    }
}
