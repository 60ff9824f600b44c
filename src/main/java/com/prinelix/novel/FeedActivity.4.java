package com.prinelix.novel;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prinelix.novel.ads.model.ContextualRvReward;
import com.prinelix.novel.ads.model.RewardedAdType;
import com.prinelix.novel.ads.model.RewardedVideoAdModel;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.ads.model.RewardAdDataModel;
import com.prinelix.novel.app.ads.model.RewardedAdModel;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.comments.model.CommentModelWrapper;
import com.prinelix.novel.app.common.BaseResponse;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.gallelio.GalleLioHost;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.adapters.HashtagSuggestionAdapter;
import com.prinelix.novel.app.mobile.adapters.UserTagSuggestionAdapter;
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher;
import com.prinelix.novel.app.mobile.ui.BookDetailFragment;
import com.prinelix.novel.app.mobile.ui.CommentsFragment;
import com.prinelix.novel.app.mobile.ui.PostDetailFragment;
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.RedirectionStore;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.ActionOn;
import com.prinelix.novel.model.ChapterUnlockParams;
import com.prinelix.novel.model.ChapterUnlockParamsKt;
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras;
import com.prinelix.novel.model.GCDApiFeedRedirectionException;
import com.prinelix.novel.model.GoogleBillingSyncModel;
import com.prinelix.novel.model.OrderStatusResponse;
import com.prinelix.novel.model.SearchModel;
import com.prinelix.novel.model.WatchVideoAckRequest;
import com.prinelix.novel.network.model.BillingClientException;

import adlistener.RewardedAdListener;
import adloader.RewardedAdLoader;
import appupdate.UpdateManager;
import app.bridge.CommentActionHandler;
import org.greenrobot.eventbus.EventBus;
import app.checkout.PurchaseViewModel;
import app.consent.ConsentManager;
import app.events.OpenCommentRepliesPageEvent;
import app.events.RawAdsOpenEvent;
import app.events.ReplyScreenEvent;
import events.RewardedAdClickEvent;
import app.events.RewardedAdEvents;
import app.gifting.FaqListener;
import app.gifting.FaqSheet;
import app.gifting.WalletUnlockSheet;
import install.InstallStateListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import keyboard.KeyboardContentInfo;
import kotlin.Unit;
import app.ads2.RewardedAdLauncher;
import app.model2.CommentLikeState;
import app.share.AudioRecorderPlayer;
import app.share.VisibilityTracker;
import org.json.JSONException;
import org.json.JSONObject;
import app.payment.ui.BackStackUtils;
import payment.CheckoutOptionsFragment;
import app.rewardedads.RvStreakViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.SearchViewModel;

public class FeedActivity extends AppCompatActivity
        implements InstallReferrerStateListener,
        View.OnClickListener,
        CommentReplyAdapter.ReplyActionListener,
        CommentsAdapter.LoadMoreListener,
        CommentsAdapter.ReplyActionListener,
        CommentActionHandler,
        GalleLioHost.DismissListener,
        CheckoutOptionsFragment.BillingClientProvider,
        ConsentManager.ConsentListener {
    private ImageView gifButton;
    private AudioRecorderPlayer audioRecorderPlayer;
    private ExploreViewModel exploreViewModel;
    private PurchaseViewModel purchaseViewModel;
    private UpdateManager appUpdateManager;
    private SearchViewModel searchViewModel;
    private LibraryViewModel libraryViewModel;
    private RewardedAdLoader rewardedAdLoader;
    private RvStreakViewModel rvStreakViewModel;
    private RewardedVideoAdModel rewardedVideoAdModel;
    private RewardedAdLauncher rewardedAdLauncher;
    private WatchVideoAckRequest watchVideoAckRequest;
    AnalyticsTracker analyticsTracker;
    public Handler handler;
    private HashtagSuggestionAdapter hashtagAdapter;
    private UserTagSuggestionAdapter userTagAdapter;
    private SearchRunnable pendingSearch;
    private UserSearchRunnable userSearchRunnable;
    private TextView likesCountText;
    private ImageView likeButton;
    private VisibilityTracker visibilityTracker;
    private ImageView likedButton;
    private LottieAnimationView likeAnimation;
    private CommentEditText commentInput;
    private View commentBoxContainer;
    private EditText replyInput;
    private CardView imagePreviewCard;
    private CardView gifPreviewCard;
    private ImageView postImageButton;
    private ImageView imagePreview;
    private ImageView gifPreview;
    public RewardAdDataModel rewardAdData;
    private View rootLayout;
    public boolean isScreenVisible;
    private int fallbackAdAttempts;
    private ArrayList showSuggestions;
    private ArrayList userSuggestions;
    private GoogleBillingClientBuilder billingClientBuilder;
    private int currentTabIndex;
    private Runnable delayedRunnable;
    private InstallStateListener installStateListener;

    /**
     * Caches the first non-zero top inset as the app-wide status bar height; once set, later inset
     * passes never overwrite it. The same insets object is returned, so child views still receive
     * the insets after the root view's padding is adjusted.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        int topInset = insets.m();
        if (RadioLyApplication.statusBarHeight == 0) {
            RadioLyApplication.statusBarHeight = topInset;
        }
        ViewCompat.g0(rootLayout, insets.s(insets.k(), 0, insets.l(), 0));
        return insets;
    }

    /**
     * The stored redirection is cleared before parsing, so a value that fails to parse is not
     * picked up again. An empty JSON object dispatches nothing. A non-empty one is reported to
     * Crashlytics and then dispatched. Parse errors are only printed, and Unit is returned for the
     * Kotlin caller.
     */
    private Unit handleFeedRedirection(String redirection) {
        try {
            RedirectionStore.setRedirection(null);
            JSONObject json = new JSONObject(redirection);
            if (json.length() > 0) {
                FirebaseCrashlytics.getInstance().recordException(new GCDApiFeedRedirectionException(redirection));
                new ActionDispatcher().dispatch(json, this, this, null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    static int getCurrentTabIndex(FeedActivity activity) {
        return activity.currentTabIndex;
    }

    /**
     * Opens the pending post only when the comments screen is not already showing and the load
     * returned no comments (null or empty list). The transaction is added to the back stack, so
     * back returns to the previous screen.
     */
    private void onCommentsLoaded(CommentModelWrapper wrapper) {
        if (!(getCurrentFragment() instanceof CommentsFragment)
                && (wrapper.getCommentModelList() == null || wrapper.getCommentModelList().size() < 1)) {
            getSupportFragmentManager().r()
                    .setCustomAnimations(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
                    com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
                    com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
                    com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom)
                    .s(com.prinelix.novel.R.id.container,
                            PostDetailFragment.Companion.newInstance(CommonLib.getPendingPostId(), null, null))
                    .g(null).j();
            // Clears the pending post id after use, so a later empty load does not open the same
            // post again.
            CommonLib.setPendingPostId("");
        }
    }

    /**
     * Does nothing unless a BookDetailFragment is on top, its reward unlock view exists, and
     * reward data has arrived. getStatus() must be non-null because it is unboxed.
     */
    private void updateBookDetailRewardData() {
        if (getCurrentFragment() instanceof BookDetailFragment) {
            BookDetailFragment fragment = (BookDetailFragment) getCurrentFragment();
            if (fragment.rewardUnlockView != null) {
                RewardAdDataModel rewardAdData = this.rewardAdData;
                if (rewardAdData != null) {
                    // When the status is 1 and a limit modal is present, the view gets a copy with
                    // status 0 and every other field kept. The stored rewardAdData keeps status 1.
                    if (rewardAdData.getStatus().intValue() == 1 && this.rewardAdData.getAdData().getLimitModal() != null) {
                        RewardAdDataModel model = new RewardAdDataModel(this.rewardAdData.getAdData(),
                                this.rewardAdData.getMessage(), 0,
                                this.rewardAdData.getEligibleToUnlock(), this.rewardAdData.getVideoShownPerEpisode(),
                                this.rewardAdData.getCoinsToUnlock());
                        fragment.rewardUnlockView.setRewardAdData(model);
                        return;
                    }
                    fragment.rewardUnlockView.setRewardAdData(this.rewardAdData);
                }
            }
        }
    }

    static ExploreViewModel getExploreViewModel(FeedActivity activity) {
        return activity.exploreViewModel;
    }

    /**
     * The screen name and placement are joined with '&', so the click URL is expected to already
     * carry a query string. For example, a click URL ending "?id=7" with screen "feed" and
     * placement "top" gives "?id=7&screen_name=feed&placement=top". The values are appended as
     * given.
     */
    private static JSONObject buildAdClickParams(RewardedAdClickEvent event) throws JSONException {
        String pageName = event.isFromMyStore() ? "store" : "ch_listing_page";
        String link = event.getAdModel().getAdData().getClickUrl() + "&screen_name=" + event.getScreenName()
                + "&placement=" + event.getPlacement();
        JSONObject json = new JSONObject();
        json.put("+non_branch_link", link);
        json.put("isFromMyStore", event.isFromMyStore());
        json.put("screen_name", event.getScreenName());
        json.put("page_name", pageName);
        return json;
    }

    /**
     * A null state, or any state other than 1, shows the unliked button.
     */
    private void updateLikeState(CommentLikeState likeState) {
        if (likeState != null && likeState.getState() == 1) {
            likedButton.setVisibility(0);
            likeButton.setVisibility(8);
            return;
        }
        likedButton.setVisibility(8);
        likeButton.setVisibility(0);
    }

    /**
     * Any order still marked pending when checkout closes is reported as failed. markOrderFailed
     * clears the pending id, so each order is reported only once.
     */
    private void onCheckoutClosed(CheckoutOptionsFragment fragment) {
        if (fragment != null) {
            fragment.hideProgress();
        }
        if (RadioLyApplication.getInstance().pendingOrderId != null) {
            markOrderFailed(RadioLyApplication.getInstance().pendingOrderId);
        }
    }

    /**
     * A null response logs nothing and leaves the last-purchase preferences untouched.
     * model.getExtras() must be non-null.
     */
    private void logPurchaseSuccess(OrderStatusResponse response, GoogleBillingSyncModel model) {
        if (response != null) {
            ChapterUnlockParams defaultIfNull = ChapterUnlockParamsKt.getDefaultIfNull(model.getExtras()
                    .getChapterUnlockParams());
            exploreViewModel.sendPurchaseEvent("my_store_tab", "google_play", model.getExtras().getAmount(),
                    model.getExtras().getBookId());
            String transactionId;
            // Uses the UCB transaction id when present. If that id is null or empty, it falls back
            // to the purchase view model's order id.
            if (model.getExtras().getUcbData() != null) {
                transactionId = model.getExtras().getUcbData().getTransactionId();
            } else {
                transactionId = null;
            }
            exploreViewModel.logPurchaseSuccess(model.getExtras().getAmount(), model.getExtras().getCurrencyCode(),
                    model.getExtras().getCoupon(),
                    model.getExtras().getModuleName(), model.getExtras().getAmount(),
                    model.getExtras().getAmountOfCoins(),
                    transactionId == null || transactionId.isEmpty() ? purchaseViewModel.getOrderId() : transactionId,
                    defaultIfNull.getBookId(),
                    defaultIfNull.getChapterId(), defaultIfNull.getEntityId(), defaultIfNull.getEntityType(),
                    purchaseViewModel.getPaymentMode());
            CommonLib.putPreference(this, "last_purchased_date", new Date());
            CommonLib.putPreference(this, "last_purchased_amount", model.getExtras().getAmount());
        }
    }

    public static void handleCommentsLoaded(FeedActivity activity, CommentModelWrapper wrapper) {
        activity.onCommentsLoaded(wrapper);
    }

    static CardView getGifPreviewCard(FeedActivity activity) {
        return activity.gifPreviewCard;
    }

    // Action code 1 records a like
    private void onLikeClicked(CommentModel model, OpenCommentRepliesPageEvent event, View view) {
        // The count and label are updated at once, before the server call returns. Action code 1
        // is sent to the server.
        model.setLikesCount(model.getLikesCount() + 1);
        likesCountText.setText(model.getLikesCount() + " Likes");
        searchViewModel.saveLikeState(new CommentLikeState(1, model.getCommentId()));
        // With a target, only the "show" and "story" entity types record the action; any other
        // target type records nothing. Without a target, the action is recorded against the post,
        // and the book type is passed only when the entity type equals ActionOn.Book's value.
        // getEntityType() must be non-null.
        if (event.getTarget() != null) {
            if (event.getTarget().entityType.equals("show")) {
                libraryViewModel.recordCommentAction(model, "comment", 1, event.getTarget().showId, null)
                        .observe(this, result -> onShowCommentLiked((Boolean) result));
            } else if (event.getTarget().entityType.equals("story")) {
                libraryViewModel.recordCommentAction(model, "comment", 1, event.getTarget().storyId, null)
                        .observe(this, result -> onStoryCommentLiked((Boolean) result));
            }
        } else {
            String entityType = event.getEntityType();
            ActionOn book = ActionOn.Book;
            String bookType = entityType.equals(book.getValue()) ? book.getValue() : null;
            libraryViewModel.recordCommentAction(model, "post", 1, event.getEntityId(), bookType)
                    .observe(this, result -> onPostCommentLiked((Boolean) result));
        }
        likeButton.setVisibility(8);
        likeAnimation.setVisibility(0);
        likeAnimation.n();
    }

    /**
     * The FAQ sheet is shown before the wallet sheet is dismissed. If showing fails, the exception
     * is recorded and the wallet sheet stays open. Only faqAction and the two sheets are used
     * here.
     */
    private void openFaqSheet(BaseResponse.FaqInfo info, String faqAction, int value, int count, String label,
            boolean enabled, long timestamp, boolean visible, WalletUnlockSheet sheet) {
        try {
            FaqSheet faqSheet = FaqSheet.Companion.show(getSupportFragmentManager(), info);
            sheet.dismiss();
            faqSheet.setListener(new FaqListener() {
                @Override
                public void onActionClicked() {
                    FeedActivity.handleFaqAction(FeedActivity.this, faqAction);
                }
            });
            return;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
    }

    private void unregisterInstallListener() {
        appUpdateManager.unregisterListener(installStateListener);
    }

    public static void ignoreResult(Boolean result) {}

    static ImageView getGifPreview(FeedActivity activity) {
        return activity.gifPreview;
    }

    // Action code 8 removes a like
    private void onUnlikeClicked(CommentModel model, OpenCommentRepliesPageEvent event, View view) {
        // The count never goes below zero. The server call is still made when the count is already
        // zero.
        if (model.getLikesCount() > 0) {
            model.setLikesCount(model.getLikesCount() - 1);
            likesCountText.setText(model.getLikesCount() + " Likes");
        }
        // Removes the local like state stored under code 1, the like code, while the server is
        // sent code 8.
        RadioLyApplication.getInstance().getCommentRepository().removeCommentLikeState(model.getCommentId(), 1);
        if (event.getTarget() != null) {
            if (event.getTarget().entityType.equals("show")) {
                libraryViewModel.recordCommentAction(model, "comment", 8, event.getTarget().showId, null)
                        .observe(this, result -> onShowCommentUnliked((Boolean) result));
            } else if (event.getTarget().entityType.equals("story")) {
                String entityType = event.getEntityType();
                ActionOn book = ActionOn.Book;
                String bookType = entityType.equals(book.getValue()) ? book.getValue() : null;
                libraryViewModel.recordCommentAction(model, "comment", 8, event.getTarget().storyId, bookType)
                        .observe(this, result -> onStoryCommentUnliked((Boolean) result));
            }
        } else {
            libraryViewModel.recordCommentAction(model, "post", 8, event.getEntityId(), null)
                    .observe(this, result -> onPostCommentUnliked((Boolean) result));
        }
        likeAnimation.setVisibility(8);
        likeButton.setVisibility(0);
        likedButton.setVisibility(8);
    }

    private void fetchRedirection(String url) {
        RadioLyApplication.appInstance.repository.fetchRedirection(url)
                .observe(this, result -> onRedirectionFetched(this, url, (BaseResponse) result));
    }

    /**
     * Plan id and amount are set only for coin payments. For other payments, any values from an
     * earlier checkout stay in the view model.
     */
    private void setPurchaseExtras(CheckoutOptionsFragmentExtras extras) {
        purchaseViewModel.setModuleName(extras.getModuleName());
        purchaseViewModel.setChapterUnlockParams(extras.getChapterUnlockParams());
        purchaseViewModel.setCoinPayment(extras.isCoinPayment());
        if (extras.isCoinPayment()) {
            purchaseViewModel.setPlanId(extras.getPlanId());
            purchaseViewModel.setAmount(extras.getAmount());
        }
        purchaseViewModel.setCurrencyCode(extras.getCurrencyCode());
        purchaseViewModel.setCoupon(extras.getCoupon());
        purchaseViewModel.setAmountOfCoins(extras.getAmountOfCoins());
        purchaseViewModel.rechargedFromUnlock = extras.isRechargedFromUnlock();
        purchaseViewModel.rewardsUsed = extras.getRewardsUsed();
    }

    static Runnable getDelayedRunnable(FeedActivity activity) {
        return activity.delayedRunnable;
    }

    private void onReplyScreenClose(View view) {
        onRepliedScreenOpenCloseEvent(new ReplyScreenEvent(false));
    }

    private void doNothing() {}

    /**
     * The pending order id is cleared right away, before the status update returns. A second
     * checkout close therefore does not send the failure again.
     */
    private void markOrderFailed(String orderId) {
        BackStackUtils.attach(this, getLifecycle());
        exploreViewModel.updateOrderStatus(orderId, "failed", "", null)
                .observe(this, result -> onFailedOrderStatusUpdated(this, (OrderStatusResponse) result));
        RadioLyApplication.getInstance().pendingOrderId = null;
    }

    static CardView getImagePreviewCard(FeedActivity activity) {
        return activity.imagePreviewCard;
    }

    /**
     * The "rewarded_prefetch" tag identifies this fetch. The result is handled in
     * onRewardedAdsFetched.
     */
    private void prefetchRewardedAds() {
        exploreViewModel.fetchRewardedAds("rewarded_prefetch")
                .observe(this, result -> onRewardedAdsFetched(this, (BaseResponse) result));
    }

    /**
     * Only URIs ending exactly in ".gif" (case-sensitive) are accepted, and only while the GIF
     * button is enabled. Other keyboard content is ignored.
     */
    private void onCommitContent(KeyboardContentInfo contentInfo, int flags, Bundle bundle) {
        String uri = contentInfo.getLinkUri().toString();
        if (gifButton.isEnabled() && uri.endsWith(".gif")) {
            onGifSelected(uri);
        }
    }

    /**
     * Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until INSTALL is tapped or it is
     * dismissed. A missing colour resource is caught and only printed.
     */
    private void showUpdateDownloadedSnackbar() {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(com.prinelix.novel.R.id.container),
                    "An update has just been downloaded.", -2);
            FeedActivity activity = this;
            snackbar.setAction("INSTALL", view -> activity.onInstallUpdateClicked(view));
            snackbar.setActionTextColor(getResources().getColor(com.prinelix.novel.R.color.crimson500));
            snackbar.show();
            return;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Runs the result handler on the UI thread, so it can touch views whichever thread calls this.
     */
    private void postPurchaseResult(Purchase purchase, String status, String gateway) {
        FeedActivity activity = this;
        runOnUiThread(() -> activity.onPurchaseResult(purchase, status, gateway));
    }

    public static void handlePaymentWidgets(FeedActivity activity, CheckoutOptionsFragmentExtras.Builder builder,
            CheckoutOptionsFragmentExtras extras, PaymentWidgetsWrapperModel model) {
        activity.onPaymentWidgetsLoaded(builder, extras, model);
    }

    static ImageView getLikeButton(FeedActivity activity) {
        return activity.likeButton;
    }

    /**
     * Hides the reply field and moves focus, so typing goes to the comment input.
     */
    private void onCommentBoxClicked(View view) {
        commentInput.setVisibility(0);
        commentBoxContainer.setVisibility(0);
        replyInput.setVisibility(8);
        replyInput.clearFocus();
        commentInput.requestFocus();
        CommonLib.showKeyboard(commentInput);
    }

    /**
     * The application-level loader is set only on a successful load and cleared when an ad is
     * shown or fails. A shown or failed ad is therefore never reused. Each event is also posted on
     * EventBus with the current ad model.
     */
    private void initRewardedAds() {
        RewardedAdListener listener = new RewardedAdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                EventBus.getDefault().post(new RewardedAdEvents(RewardedAdType.OnAdClosed,
                        FeedActivity.getRewardedVideoAdModel(FeedActivity.this)));
            }

            @Override
            public void onAdFailed(RewardedVideoAdModel model) {
                super.onAdFailed(model);
                RadioLyApplication.appInstance.setRewardedAdLoader(null);
                EventBus.getDefault().post(new RewardedAdEvents(RewardedAdType.OnAdFailed,
                        FeedActivity.getRewardedVideoAdModel(FeedActivity.this)));
                FeedActivity.handleRewardedAdFailure(FeedActivity.this, model);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A successful load resets the fallback counter, so the next failure can again try
                // up to two fallbacks.
                FeedActivity.setFallbackAdAttempts(FeedActivity.this, 0);
                RadioLyApplication.appInstance.setRewardedAdLoader(FeedActivity.getRewardedAdLoader(FeedActivity.this));
                EventBus.getDefault().post(new RewardedAdEvents(RewardedAdType.OnAdLoaded,
                        FeedActivity.getRewardedVideoAdModel(FeedActivity.this)));
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                RadioLyApplication.appInstance.setRewardedAdLoader(null);
                EventBus.getDefault().post(new RewardedAdEvents(RewardedAdType.OnAdShown,
                        FeedActivity.getRewardedVideoAdModel(FeedActivity.this)));
            }

            @Override
            public void onUserEarnedReward() {
                super.onUserEarnedReward();
                EventBus.getDefault().post(new RewardedAdEvents(RewardedAdType.OnUserEarnedReward,
                        FeedActivity.getRewardedVideoAdModel(FeedActivity.this)));
            }
        };
        rewardedAdLauncher = new RewardedAdLauncher(analyticsTracker, listener);
        // Prefetches only when no loader is cached at app level. This avoids a second request
        // while a loaded ad is waiting.
        if (RadioLyApplication.appInstance.getRewardedAdLoader() == null) {
            prefetchRewardedAds();
        }
    }

    public static void handleOrderSync(FeedActivity activity, GoogleBillingSyncModel model, String status,
            OrderStatusResponse response) {
        activity.onGoogleBillingOrderStatus(model, status, response);
    }

    static LottieAnimationView getLikeAnimation(FeedActivity activity) {
        return activity.likeAnimation;
    }

    /**
     * Response code 0 is BillingResponseCode.OK. On success, a result is posted only when notify
     * is true. On failure, nothing is posted and the exception is recorded with the response code.
     */
    private void handleConsumptionResponse(BillingResult result, Purchase purchase, boolean notify) {
        if (result.getResponseCode() == 0) {
            Log.d("GoogleInAppBilling", "Inside handleConsumptionResponse, consumed successfully");
            if (notify) {
                postPurchaseResult(purchase, "success", "gp");
            }
            return;
        }
        FirebaseCrashlytics.getInstance()
                .recordException(new BillingClientException("handleConsumptionResponse failed "
                + result.getResponseCode() + " Purchase + " + purchase.e()));
    }

    private void onGifButtonClicked(View view) {
        showGifPicker();
    }

    /**
     * Returns early when the text has neither '#' nor '@'. Both adapters are rebuilt on every
     * call, and each selection records the chosen entity id as a tagged show or tagged user.
     */
    private void handleTagSuggestions(String content, EditText input, List list) {
        int lastHashIndex = content.lastIndexOf("#");
        int lastAtIndex = content.lastIndexOf("@");
        if (lastAtIndex == -1 && lastHashIndex == -1) {
            return;
        }
        hashtagAdapter = new HashtagSuggestionAdapter(this, showSuggestions) {
            @Override
            public void onItemSelected(SearchModel selected) {
                FeedActivity.insertTag(FeedActivity.this, input, selected, 0);
                FeedActivity.getSearchViewModel(FeedActivity.this).taggedShowIds.add(selected.getEntityId());
                if (FeedActivity.getSuggestionPopup(FeedActivity.this) != null) {
                    FeedActivity.getSuggestionPopup(FeedActivity.this).dismiss();
                }
                CommonLib.hideKeyboard();
            }
        };
        userTagAdapter = new UserTagSuggestionAdapter(this, userSuggestions) {
            @Override
            public void onItemSelected(SearchModel selected) {
                FeedActivity.insertTag(FeedActivity.this, input, selected, 1);
                FeedActivity.getSearchViewModel(FeedActivity.this).taggedUserIds.add(selected.getEntityId());
                if (FeedActivity.getSuggestionPopup(FeedActivity.this) != null) {
                    FeedActivity.getSuggestionPopup(FeedActivity.this).dismiss();
                }
                CommonLib.hideKeyboard();
            }
        };
        // An '@' after the last '#' means the user is tagging a person
        if (lastHashIndex < lastAtIndex) {
            // When a list is given, the comment authors become the user candidates for the search.
            if (list != null) {
                ArrayList users = new ArrayList<>(0);
                for (CommentModel model : (List<CommentModel>) list) {
                    SearchModel user = new SearchModel();
                    user.setImageUrl(model.getUserImage());
                    user.setEntityId(model.getCommentCreatorUid());
                    user.setTitle(model.getUserName());
                    users.add(user);
                }
                searchUsers(content, input, users);
                return;
            }
            searchUsers(content, input, null);
            return;
        }
        searchHashtags(content, input);
    }

    public static void handleRewardAdResult(FeedActivity activity, Boolean success, RawAdsOpenEvent event,
            RewardAdDataModel model) {
        activity.onRewardAdResult(success, event, model);
    }

    public static void handleLikeState(FeedActivity activity, CommentLikeState likeState) {
        activity.updateLikeState(likeState);
    }

    static ImageView getLikedButton(FeedActivity activity) {
        return activity.likedButton;
    }

    /**
     * Runs only when the failed ad has a fallback and both the ack request and the launcher exist.
     * It makes at most two fallback attempts between successful loads.
     */
    private void loadFallbackAd(RewardedVideoAdModel model) {
        if (model != null && model.getFallbackAd() != null && watchVideoAckRequest != null
                && rewardedAdLauncher != null) {
            int attempts = fallbackAdAttempts;
            if (attempts < 2) {
                attempts++;
                fallbackAdAttempts = attempts;
                rewardedVideoAdModel = model.getFallbackAd();
                model.getFallbackAd().setFallbackAd(rewardedVideoAdModel);
                rewardedAdLoader = rewardedAdLauncher.load(this,
                        new RewardedAdModel(model.getFallbackAd(), watchVideoAckRequest));
                analyticsTracker.trackAdEvent("onFallbackAdAttempted", "rv_prefetch",
                        model.getFallbackAd().getAdType(),
                        model.getFallbackAd().getAdServer(), model.getFallbackAd().getAdUnitId(), null, null, null,
                        null, null, false);
            }
        }
    }

    private void onImageButtonClicked(View view) {
        showImagePicker();
    }

    /**
     * Replaces everything from the last '#' (type 0) or '@' (type 1) to the end of the text with
     * the chosen title in markers, plus a trailing space. For example, "nice #dra" with "Drama"
     * becomes "nice " followed by the marked "Drama" and a space. Empty text is left unchanged,
     * and any exception leaves the text as it was.
     */
    private void replaceTagWithSelection(EditText text, SearchModel model, int type) {
        try {
            String content = text.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                int tagStart = type == 0 ? content.lastIndexOf("#") : content.lastIndexOf("@");
                SpannableStringBuilder builder = ((SpannableStringBuilder) text.getText())
                        .replace(tagStart, content.length(), "");
                SpannableString tag;
                // Invisible markers tell hashtags (\u200c) and user tags (\ufeff) apart
                if (type == 0) {
                    tag = new SpannableString("\u200c" + model.getTitle() + "\u200c ");
                } else {
                    tag = new SpannableString("\ufeff" + model.getTitle() + "\ufeff ");
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                // highlighted.
                tag.setSpan(new BackgroundColorSpan(getResources().getColor(com.prinelix.novel.R.color.fjord800)),
                        0, tag.length(), 33);
                builder.append(tag);
                text.setText(builder);
                // Moves the cursor to the end, after the inserted trailing space.
                text.setSelection(text.getText().length());
            }
        } catch (Exception e) {}
    }

    static AudioRecorderPlayer getAudioRecorderPlayer(FeedActivity activity) {
        return activity.audioRecorderPlayer;
    }

    /**
     * Clearing the tag and drawable marks that no image is attached. The post button is then
     * refreshed so its state matches.
     */
    private void onRemoveImageClicked(View view) {
        imagePreview.setTag("");
        imagePreview.setImageDrawable(null);
        imagePreviewCard.setVisibility(8);
        refreshPostButton();
    }

    /**
     * The keyword is the text after the last '#'. For example, "a #fan" gives index 2 and keyword
     * "fan". Text ending in '#' has an empty keyword and hides the suggestions. Text with no '#'
     * gives keywordStart 0, passes the length check, and is hidden by the -1 check.
     */
    private void searchHashtags(String content, EditText text) {
        try {
            int lastIndexOf = content.lastIndexOf("#");
            int length = content.length();
            int keywordStart = lastIndexOf + 1;
            if (length <= keywordStart) {
                hideSuggestions();
                return;
            }
            if (lastIndexOf == -1) {
                hideSuggestions();
                return;
            }
            String keyword = content.substring(keywordStart);
            // Without a handler, no popup is shown and no search runs.
            if (handler != null) {
                showSuggestionPopup(0, text);
                // Cancels any queued search and posts a new one 1500 ms later. Only the last
                // keystroke in any 1.5 s pause triggers a search.
                handler.removeCallbacks(pendingSearch);
                SearchRunnable runnable = pendingSearch = new SearchRunnable(keyword, 0);
                handler.postDelayed(runnable, 1500L);
            }
        } catch (Exception e) {}
    }

    public static void handleContextualReward(FeedActivity activity, ContextualRvReward reward) {
        activity.onContextualRvReward(reward);
    }
}
