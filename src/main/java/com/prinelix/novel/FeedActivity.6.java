package com.prinelix.novel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingResult;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prinelix.novel.ads.model.RewardedVideoAdModel;
import com.prinelix.novel.ads.model.TryAgainRvStreak;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.ads.model.RewardAdDataModel;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.comments.screens.CommentsFragment;
import com.prinelix.novel.app.common.BaseResponse;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.ui.GiveRatingFragment;
import com.prinelix.novel.app.mobile.ui.PaymentWebFragment;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity;
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.BookModel;
import com.prinelix.novel.model.ChapterUnlockParams;
import com.prinelix.novel.model.ChapterUnlockParamsKt;
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras;
import com.prinelix.novel.model.CommentCreateResponseModelWrapper;
import com.prinelix.novel.model.OrderStatusResponse;
import com.prinelix.novel.model.WalletPlan;
import com.prinelix.novel.model.appupdate.AppUpdateSheetArgs;
import com.prinelix.novel.network.model.WalletException;
import com.prinelix.novel.payment.model.MyStoreFragmentExtras;
import app.events.OpenPrimeReferralFragment;
import app.events.OpenRatingScreen;
import app.events.PostLoginInfo;
import app.events.ReadAllCommentsEvent;
import app.gifting.MyStoreFragment;
import app.gifting.MyStoreFragment2;
import app.gifting.WalletUnlockSheet;
import payment.CheckoutOptionsFragment;
import app.payment.ui.PocketVipFragment;
import viewmodel.CheckoutViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.SearchViewModel;
import app.consent.ConsentManager;
import app.share.KeyboardVisibilityListener;
import app.ads2.AdUtils;
import app.bridge.CommentActionHandler;
import analytics.InteractionTracker;
import banner.BannerManager;
import config.FeatureConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FeedActivity extends AppCompatActivity
        implements InstallReferrerStateListener, View.OnClickListener,
        CommentReplyAdapter.ReplyActionListener,
        CommentsAdapter.LoadMoreListener,
        CommentsAdapter.ReplyActionListener,
        CommentActionHandler,
        GalleLio.ReaderCallback,
        CheckoutOptionsFragment.BillingClientProvider,
        ConsentManager.ConsentListener {

    /**
     * Static, so one value is shared by every instance of this activity for as long as the process
     * lives. It is also used as the login request code.
     */
    static public int currentTab;
    private BottomNavigationView.OnNavigationItemReselectedListener navigationListener;
    public BookModel currentBook;

    private MentionTextWatcher commentTextWatcher;

    private ProgressBar progressBar;
    private PopupWindow popupWindow;
    private View overlayView;
    private RecyclerView recyclerView;

    private InteractionTracker analyticsListener;

    private ProgressDialog progressDialog;

    private CheckoutViewModel activityViewModel;

    private BannerManager bannerManager;

    private RecyclerView commentsRecyclerView;

    private CommentReplyAdapter commentReplyAdapter;

    /**
     * Resizes the window when the keyboard opens and keeps the keyboard hidden when the window
     * first gets focus.
     */
    private void setAdjustResizeInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Both the back press and touches outside dismiss it. The spinner shows no progress value.
     */
    private void setupProgressDialog(){
        progressDialog =  new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setIndeterminate(true);
    }

    private Button retryButton;

    private AtomicBoolean adsInitialized;

    private void initAds() {

        // getAndSet flips the flag atomically, so only the first call runs the setup below, and
        // adsInitialized must be created before this runs. The flag is set before any setup
        // starts, so a failed attempt is never retried by a later call.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        initMobileAds();
        AudienceNetworkAds.initialize(this);


        AdUtils.setAgeRestrictionMetaData(commentRepository);

    }

    private void initMobileAds() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                    FeedActivity.onMobileAdsInitialized(FeedActivity.this);
                }
            });
        } catch (Throwable e) {
            // Any Throwable from MobileAds.initialize is recorded in Crashlytics instead of ending
            // the activity, and the Audience Network setup after it still runs.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Keys are overwritten with empty strings and false rather than removed. Later reads of the
     * intent get those values instead of the notification's, while checks for key presence still
     * succeed.
     */
    private void clearNotificationExtras() {

        getIntent().putExtra("entity_type", "");
        getIntent().putExtra("entity_id", "");
        getIntent().putExtra("notification_id", "");
        getIntent().putExtra("notification_type", "");
        getIntent().putExtra("from_notification", false);
        getIntent().putExtra("action", "");
        // The intent's data URI is cleared as well.
        getIntent().setData(null);
    }





    /**
     * Does nothing unless the activity is at least RESUMED; the request is dropped, not queued.
     * Users who are not unlocked, and unlocked users in the upgrade flow, get the payment screen.
     * Other unlocked users go to the manage subscription preference screen.
     */
    private void showDetailFragment(OpenPrimeReferralFragment primeReferral) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (!CommonLib.isUserUnlocked()) {
                Fragment fragment;
                // The flag picks PocketVipFragment when set and PaymentWebFragment otherwise. Both
                // take the same arguments in the same order, so a change must go into both calls
                // here and in the upgrade branch below.
                if (RadioLyApplication.getInstance().isNetworkFallbackEnabled) {
                    fragment = PocketVipFragment.Companion.newInstance(false,
                            primeReferral.getEntityId(),
                            primeReferral.getEntityType(),
                            primeReferral.getScreenName(),
                            primeReferral.getModuleName(),
                            primeReferral.getModuleId(),
                            CommonLib.getShowId(primeReferral.getShowModel()),
                            primeReferral.getPaymentType(),
                            primeReferral.getDiscountedValue(),
                            primeReferral.getPriceOff(),
                            primeReferral.getPercentOff(),
                            primeReferral.getPlanId());
                } else {
                    fragment = PaymentWebFragment.Companion.newInstance(false,
                            primeReferral.getEntityId(),
                            primeReferral.getEntityType(),
                            primeReferral.getScreenName(),
                            primeReferral.getModuleName(),
                            primeReferral.getModuleId(),
                            CommonLib.getShowId(primeReferral.getShowModel()),
                            primeReferral.getPaymentType(),
                            primeReferral.getDiscountedValue(),
                            primeReferral.getPriceOff(),
                            primeReferral.getPercentOff(),
                            primeReferral.getPlanId());
                }


                // setCustomAnimations takes the enter, exit, pop enter and pop exit animators, in
                // that order.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                        .s(R.id.container, fragment)
                        .g(null)
                        .i();
            } else if (primeReferral.getUpgradeFlow()) {
                Fragment fragment;
                if (RadioLyApplication.getInstance().isNetworkFallbackEnabled) {
                    fragment = PocketVipFragment.Companion.newInstance(false,
                            primeReferral.getEntityId(),
                            primeReferral.getEntityType(),
                            primeReferral.getScreenName(),
                            primeReferral.getModuleName(),
                            primeReferral.getModuleId(),
                            CommonLib.getShowId(primeReferral.getShowModel()),
                            primeReferral.getPaymentType(),
                            primeReferral.getDiscountedValue(),
                            primeReferral.getPriceOff(),
                            primeReferral.getPercentOff(),
                            primeReferral.getPlanId());
                } else {
                    fragment = PaymentWebFragment.Companion.newInstance(false,
                            primeReferral.getEntityId(),
                            primeReferral.getEntityType(),
                            primeReferral.getScreenName(),
                            primeReferral.getModuleName(),
                            primeReferral.getModuleId(),
                            CommonLib.getShowId(primeReferral.getShowModel()),
                            primeReferral.getPaymentType(),
                            primeReferral.getDiscountedValue(),
                            primeReferral.getPriceOff(),
                            primeReferral.getPercentOff(),
                            primeReferral.getPlanId());
                }

                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                        .s(R.id.container, fragment)
                        .g(null)
                        .i();
            } else {
                Intent intent = new Intent(this, UserPreferenceActivity.class);
                intent.putExtra("preference", "manage_subscription");
                startActivity(intent);
            }
        }

    }

    private DelayedSearch delayedSearch;

    /**
     * Only the two store fragments are refreshed. Any other current fragment is left as is.
     */
    private void refreshCurrentFragment() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof MyStoreFragment) {
            ((MyStoreFragment) fragment).refresh();
        } else if (fragment instanceof MyStoreFragment2) {
            ((MyStoreFragment2) fragment).refresh();
        }
    }

    /**
     * The overlay view is inflated once and reused, but each call builds a new PopupWindow around
     * it and replaces the field. The popup is not focusable, so it does not take focus from the
     * edit text.
     */
    private void showUserTagsPopup(EditText editText) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

        if (overlayView == null) {
            overlayView = inflater.inflate(R.layout.comment_user_tags_popup_window, null);
        }

// Create a PopupWindow using the overlay view
        popupWindow = new PopupWindow(
                overlayView,
                CommonLib.getScreenWidthPixels(this) - (int) CommonLib.dpToPx(48), // Screen width minus 48dp
                (int) CommonLib.dpToPx(250),
                false
        );


// Transparent background
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// Allow touch outside the popup to dismiss it
        popupWindow.setOutsideTouchable(true);

        // Keeps the popup usable together with the input method even though it is not focusable,
        // so the keyboard can be operated while suggestions show.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Elevation is given in pixels, so this is 24 px, not 24 dp.
        popupWindow.setElevation(24f);

// Find the RecyclerView in the overlay view
        recyclerView = overlayView.findViewById(R.id.comment_user_tags_rv);
        progressBar = overlayView.findViewById(R.id.suggestion_progressbar);

// Set the LayoutManager for the RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        popupWindow.setOnDismissListener(() -> {
        });
    }


    private SearchViewModel commentRepository;
    private ExploreViewModel commentsRepo;

    /**
     * Events that arrive while the activity is finishing or not yet STARTED are dropped, not
     * queued.
     */
    private void showCommentsScreen(ReadAllCommentsEvent event) {
        if (isFinishing() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }

        Fragment fragment = CommentsFragment.Companion.newInstance(event.getEntity(), null, "feed_src");

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                .s(R.id.container, fragment)
                .g(null)
                .i();
    }

    /**
     * The report fields are set on the object returned by clone(), not on com, and that object is
     * what gets submitted.
     */
    private void reportComment2(CommentModel com, String reason, String screenName) {

        CommentModel comment = com.clone();
        comment.setReportedBy(CommonLib.getUserId());
        comment.setReason(reason);
        comment.setCommentReported(true);

        commentRepository.submitComment(comment).h(this, result ->
                onCommentReported(screenName, (CommentCreateResponseModelWrapper) result));
    }

    private void showContentFragment(OpenRatingScreen openRatingScreen) {
        // At least one of show model and book model is required. With both null, no screen opens.
        if (openRatingScreen.getShowModel() == null && openRatingScreen.getBookModel() == null)
            return;
        Fragment fragment = GiveRatingFragment.Companion.newInstance(
                openRatingScreen.getShowModel(), openRatingScreen.getCommentModel(), openRatingScreen.getSource(),
                openRatingScreen.isSendEvent(), openRatingScreen.getFromAction(), openRatingScreen.getBookModel());

        getSupportFragmentManager().beginTransaction().
                setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom).
                s(R.id.container, fragment).
                g(null).
                i();
    }

    private ImageView imagePreview, bottomImageView;
    private CardView bottomCard, gifPreviewCard;

    private CommentEditText commentInput;

    private View commentContainer;




    public RewardAdDataModel rewardAdData;

    AnalyticsTracker analyticsLogger;

    private CheckoutOptionsFragmentExtras.Builder checkoutExtrasBuilder;

    public void startCoinPurchase(String orderId, String orderIdold, WalletPlan plan, boolean isCoinRecharge, ChapterUnlockParams chapterUnlockParams, Boolean isRewardClicked, String openPaymentOption) {
        // With no user id, the login walkthrough opens and nothing is tracked or charged.
        if (com.prinelix.novel.app.shared.CommonLib.getUserId() == null) {
            openLoginWalkthrough();
            return;
        }


        // Later steps use unlockParams, never the raw argument, so a null argument goes through
        // getDefaultIfNull first.
        ChapterUnlockParams unlockParams = ChapterUnlockParamsKt.getDefaultIfNull(chapterUnlockParams);
        // orderId is sent in both the first and third position. orderIdold is not tracked here.
        analyticsLogger.trackPaymentStarted(
                orderId,
                unlockParams.getBookId(),
                orderId,
                unlockParams.getEntityId(),
                unlockParams.getEntityType(),
                plan.getCountry().getCurrency(),
                String.valueOf(plan.getPlanValue()),
                String.valueOf(plan.getCoinsOffered())
        );


        // A discount value of exactly 0 buys the plan directly through the wallet use case and
        // skips checkout. Any other value, negative included, goes to checkout.
        if (plan.getDiscountValue() == 0) {
            RadioLyApplication.instance.walletUseCase
                    .buyPlanWithCoins(plan.getProductId(), plan.getId())
                    .h(this, res -> onPlanPurchased(this, plan, unlockParams, (BaseResponse) res));
        } else {
            // The coin count is bonus plus offered. A plan offering 100 coins with 20 bonus gives
            // amountOfCoins 120 and the name "Purchase of 120 Coins for " followed by the
            // chargeable amount.
            CheckoutOptionsFragmentExtras.Builder builder = new CheckoutOptionsFragmentExtras.Builder(String.valueOf(plan.getId()), plan.getDiscountValue())
                    .amountOfCoins((plan.getBonusCoins() + plan.getCoinsOffered()))
                    .planName("Purchase of " + (plan.getBonusCoins() + plan.getCoinsOffered()) + " Coins for " + plan.getHelpers().getAmountChargeable())
                    .moduleName(orderId)
                    .moduleId("")
                    .screenName(orderId)
                    .setSourceScreenName(orderIdold)
                    .setBookId(unlockParams.getBookId())
                    .currencyCode(plan.getCountry().getCurrency())
                    .locale(CommonLib.getCountryCode())
                    .paymentType(-1)
                    .isSubscription(plan.isSubscription())
                    .productId(plan.getProductId());


            CheckoutOptionsFragmentExtras.Builder checkoutBuilder = builder
                    .isTrial(false)
                    .isPremium(false)
                    .isRechargedFromUnlock(isCoinRecharge)
                    .isCoinPayment(true)
                    .coupon("")
                    .rewardsUsed(isRewardClicked)
                    .preferredPG(openPaymentOption)
                    .chapterUnlockParams(unlockParams)
                    .paymentInitiatedScreen("payment_checkout_screen");
            // Each call with a non-zero discount overwrites the stored builder, so it holds the
            // extras of the latest such purchase.
            checkoutExtrasBuilder = checkoutBuilder;

            // Only "gp", in any letter case, takes this path, and it marks the extras
            // "payment_feed_screen" before building. Null or any other value goes to startCheckout
            // with "payment_checkout_screen".
            if(openPaymentOption!= null && openPaymentOption.equalsIgnoreCase("gp")){
                CheckoutOptionsFragmentExtras extra = checkoutBuilder.paymentInitiatedScreen("payment_feed_screen").build();
                this.activityViewModel.purchasePlan(
                        extra.getPlanId(), extra.getAmount(),
                        extra.getChapterUnlockParams() != null ? extra.getChapterUnlockParams().getBookId() : null,
                        false,
                        extra.getOrderId()).h(this, paymentWidgetsWrapperModelRes ->
                        onPaymentWidgetsLoaded(this, extra, checkoutBuilder, (PaymentWidgetsWrapperModel) paymentWidgetsWrapperModelRes));
            }else{
                this.startCheckout(checkoutBuilder);}

        }
    }




    private int selectedIndex;

    private int secondaryIndex;


    /**
     * Views are only ever made visible here, never hidden. bottomCard shows when imagePreview's
     * tag is a non-empty string, and bottomImageView when its own tag is; a null tag throws.
     */
    void updateBannerVisibility(){
        if (this.bottomCard != null && !this.imagePreview.getTag().toString().isEmpty()) {
            this.bottomCard.setVisibility(View.VISIBLE);
        }

        if(gifPreviewCard!= null && !bottomImageView.getTag().toString().isEmpty()){
            bottomImageView.setVisibility(View.VISIBLE);

        }

        // The input row shows once either card is visible.
        if(bottomCard.getVisibility() == View.VISIBLE || gifPreviewCard.getVisibility() == View.VISIBLE){
            commentInput.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.VISIBLE);
        }
    }


    public void openMyStore(MyStoreFragmentExtras myStoreFragmentExtras) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The same slide fade pair is used for both push and pop.
        transaction
                .setCustomAnimations(R.animator.slide_fade_in, R.animator.slide_fade_out,
                        R.animator.slide_fade_in, R.animator.slide_fade_out)
                .s(R.id.container, MyStoreFragment2.newInstance(myStoreFragmentExtras))
                .g(null).i();
    }


    public void openLoginWalkthrough(){
        Intent intent = new Intent(this, WalkthroughActivity.class);
        intent.putExtra("show_back",true);
        // The static currentTab is the request code, so the result callback receives the tab index
        // that was current when login started.
        startActivityForResult(intent, currentTab);
        // Tracking is paused under "login_flow" only when a tracker is set.
        if(analyticsListener != null){
            analyticsListener.pauseTracking("login_flow");
        }
    }

    // Static accessors used by the listener classes
    static RecyclerView getCommentsRecyclerView(FeedActivity activity) {
        return activity.commentsRecyclerView;
    }

    static void updateSelectedIndex(FeedActivity activity, int index) {
        activity.selectedIndex = index;
    }

    static void updateSecondaryIndex(FeedActivity activity, int index) {
        activity.secondaryIndex = index;
    }

    static void dispatchRewardedVideoAd(FeedActivity activity, RewardedVideoAdModel model) {
        activity.showRewardedVideoAd(model);
    }

    static void dispatchWalletSheetPurchase(FeedActivity activity, BaseResponse.FaqInfo faqInfo, String text,
            int firstCount, int secondCount, String extraText, boolean firstFlag, long timeMillis,
            boolean secondFlag, WalletUnlockSheet sheet) {
        activity.handleWalletSheetPurchase(faqInfo, text, firstCount, secondCount, extraText, firstFlag, timeMillis,
                secondFlag, sheet);
    }

    static void dispatchWalletSheetMessage(FeedActivity activity, String text) {
        activity.handleWalletSheetMessage(text);
    }

    // Observer callbacks that forward to the activity
    public static void forwardAppUpdateSheet(FeedActivity activity, AppUpdateSheetArgs args) {
        activity.showAppUpdateSheet(args);
    }

    public static void forwardTryAgainStreak(FeedActivity activity, TryAgainRvStreak streak) {
        activity.handleTryAgainStreak(streak);
    }

    public static void forwardOrderStatus(FeedActivity activity, OrderStatusResponse response) {
        activity.handleOrderStatus(response);
    }

    // Observers that ignore the emitted value
    public static void discardBooleanResult(Boolean value) {}

    public static void discardBooleanUpdate(Boolean value) {}

    /**
     * The reduced menu is home, search, library and store. The full menu adds write after home
     * when the writer flag is on. All items share order 0, so they appear in insertion order.
     * Store is added only when isStoreEnabled is true.
     */
    private void setupBottomNavigation(BottomNavigationView view) {
        view.getMenu().clear();
        if (!FeatureConfig.getInstance(this).isFullMenuEnabled()) {
            view.getMenu().clear();
            view.getMenu().add(0, R.id.navigation_home, 0, R.string.title_home)
                    .setIcon(R.drawable.nav_selector_home);
            view.getMenu().add(0, R.id.navigation_search, 0, R.string.title_search)
                    .setIcon(R.drawable.nav_selector_search);
            view.getMenu().add(0, R.id.navigation_listening, 0, R.string.listening_history)
                    .setIcon(R.drawable.nav_selector_library);
            if (RadioLyApplication.instance.isStoreEnabled) {
                view.getMenu().add(0, R.id.navigation_store, 0, R.string.my_store)
                        .setIcon(R.drawable.nav_selector_my_store);
            }
            // In the reduced menu, the reselect listener is called directly with the first item,
            // home, instead of selecting it. navigationListener must be set before this method
            // runs, or this line throws.
            view.setOnNavigationItemReselectedListener(navigationListener);
            navigationListener.onNavigationItemReselected(view.getMenu().getItem(0));
            return;
        }
        view.getMenu().clear();
        view.getMenu().add(0, R.id.navigation_home, 0, R.string.title_home)
                .setIcon(R.drawable.nav_selector_home);
        if (CommonLib.isWriterEnabled()) {
            view.getMenu().add(0, R.id.navigation_write, 0, R.string.title_write)
                    .setIcon(R.drawable.nav_selector_writer);
        }
        view.getMenu().add(0, R.id.navigation_search, 0, R.string.title_search)
                .setIcon(R.drawable.nav_selector_search);
        view.getMenu().add(0, R.id.navigation_listening, 0, R.string.listening_history)
                .setIcon(R.drawable.nav_selector_library);
        if (RadioLyApplication.instance.isStoreEnabled) {
            view.getMenu().add(0, R.id.navigation_store, 0, R.string.my_store)
                    .setIcon(R.drawable.nav_selector_my_store);
        }
        // Home is selected before the reselect listener is attached, so this selection never
        // reaches navigationListener.
        view.setSelectedItemId(R.id.navigation_home);
        view.setOnNavigationItemReselectedListener(navigationListener);
    }

    private void onUserLoggedIn(String source, PostLoginInfo loginInfo, UserModel model) {
        // Only isPrime equal to 1 counts as prime. Any other value stores non-prime.
        CommonLib.setPrimeUser(model.isPrime == 1);
        if (model.isPrime == 1) {
            analyticsLogger.trackPrimeUser(model.uid, source);
        }
        refreshUserState();
        analyticsLogger.setUserProperty("google_number", "");
        // A profile counts as complete when both full name and gender are non-empty. Complete
        // profiles only follow the redirect link, if one is set. Incomplete ones open the profile
        // editor, and the redirect link is not followed.
        if (!TextUtils.isEmpty(model.getFullName()) && !TextUtils.isEmpty(model.gender)) {
            if (!TextUtils.isEmpty(loginInfo.redirectLink)) {
                openDeepLink(loginInfo.redirectLink, true, 0);
            }
            return;
        }
        Intent intent = new Intent(this, ProfileEditActivity.class);
        intent.putExtra("user_model", model);
        intent.putExtra("from_feed", true);
        startActivity(intent);
    }

    /**
     * A null response or a null result records a WalletException carrying the server message, if
     * any, and shows a generic error toast. Otherwise the result must be a List, and currentBook
     * must be non-null for its image URL.
     */
    private void showWalletUnlockSheet(String source, BaseResponse response) {
        if (response != null && response.getResult() != null) {
            WalletUnlockSheet.Companion companion = WalletUnlockSheet.Companion;
            // The sheet gets its own list, so later adds or removals on the response's result do
            // not reach it.
            ArrayList list = new ArrayList<>((List) response.getResult());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            RewardAdDataModel rewardData = this.rewardAdData;
            Boolean falseValue = Boolean.FALSE;
            WalletUnlockSheet sheet = companion.newInstance(source, 0, 0, list, "", "", true, 1000L,
                    supportFragmentManager, false, rewardData, null, falseValue, response.getFaqInfo(), "",
                    falseValue, currentBook.getImageUrl(), "ch_listing_page", "show_detail");
            sheet.setActionListener(new WalletSheetListener(this, source, sheet));
            return;
        }
        String message = response != null ? response.getMessage() : null;
        FirebaseCrashlytics.getInstance()
                .recordException(new WalletException("Got null threshold ", new Throwable(message)));
        CommonLib.showToast(getString(R.string.something_went_wrong));
    }

    /**
     * The listener runs on every global layout pass of the view's tree.
     */
    private void addKeyboardListener(KeyboardVisibilityListener listener, View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void onBannerCloseClicked(View view) {
        // The banner is hidden before onBannerClosed runs.
        bannerManager.hide();
        onBannerClosed();
    }

    private void onBillingResult(BillingResult billingResult, List list) {
        // Billing results arriving here are always forwarded with the third argument set to true.
        onPurchaseResult(billingResult, list, true);
    }

    /**
     * The adapter is rebuilt and replaced on every call, even for an empty list.
     */
    private void setupCommentsAdapter(ArrayList list, StoryModel model, String source) {
        CommentReplyAdapter adapter = commentReplyAdapter =
                new CommentReplyAdapter(this, list, model, commentRepository, this, commentsRepo, source, "feed_src");
        commentsRecyclerView.setAdapter(adapter);
        if (list != null && list.size() > 0) {
            commentsRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE keeps the list's layout space. Only the empty or null case rewires the retry
        // button; a non-empty list leaves its listener as it was.
        commentsRecyclerView.setVisibility(View.INVISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedActivity.this.showCommentDialogForReply(null);
            }
        });
    }

    /**
     * Below Android 10 (API 29, Q), both external storage write and audio recording are required.
     * From Q on, only audio is checked. Returns true only when everything is already granted.
     */
    public boolean checkRecordPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // The request is made with request code 1 and the method returns false at once. The
            // grant arrives later through the permission result callback, so the caller has to try
            // again then.
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 1);
            return false;
        }
        if (checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
        return false;
    }

}
