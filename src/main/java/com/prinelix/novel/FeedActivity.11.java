package com.prinelix.novel;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.applinks.AppLinkData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModelWrapper;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.gallelio.model.event.RefreshNovelDetails;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher;
import com.prinelix.novel.app.mobile.ui.BookDetailFragment;
import com.prinelix.novel.app.mobile.ui.UserBooksFragment;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.AppSettings;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras;
import com.prinelix.novel.app.models.Data;
import com.prinelix.novel.model.TopSourceModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import adevents.RewardedAdEvent;
import billing.BillingHelper;
import app.bridge.CommentActionHandler;
import app.consent.ConsentManager;
import events.BottomNavigationEvent;
import events.BottomSliderEvent;
import app.events.CloseWebViewEvent;
import app.events.LabelledValueDetails;
import app.events.OpenOtherLibraryFragment;
import app.events.ReportCommentEvent;
import app.events.SearchEvent;
import app.events.StoryImageTransition;
import events.WalletOpenEvent;
import app.viewmodel.ExploreViewModel;
import home.HomeViewModel;
import app.util.NetworkStatus;
import app.nudge.CommonBottomSliderDialog;
import app.checkout.PurchaseViewModel;
import rewards.RewardedAdManager;
import session.SessionManager;
import viewmodel.BundleViewModel;
import app.events4.WalletRechargedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that hosts the app's main feed, handles deep links on start,
 * event bus events and the comment replies view.
 */
public class FeedActivity extends AppCompatActivity implements InstallReferrerStateListener,
        View.OnClickListener,
        CommentsAdapter.LoadMoreListener,
        CommentReplyAdapter.ReplyActionListener,
        CommentReplyAdapter.CommentActionListener,
        CommentActionHandler,
        GalleLio.OnDismissListener,
        BillingHelper.BillingClientProvider,
        ConsentManager.ConsentListener {

    com.android.billingclient.api.b_2 billingClient;
    private PurchaseViewModel purchaseViewModel;
    private BundleViewModel bindingHelper;
    private HomeViewModel homeViewModel;
    private ExploreViewModel exploreViewModel;
    private RewardedAdManager rewardedAdManager;
    private CheckoutOptionsFragmentExtras.Builder checkoutExtrasBuilder;
    public boolean isStreakActive = false;
    private GoogleBillingClientBuilder billingClientBuilder;
    private CardView gifContainer;
    private CardView audioContainer;
    private CardView imageContainer;
    private ImageView gifButton;
    private ImageView recordButton;
    private ImageView imageButton;
    private ImageView audioView;
    private ImageView deleteImageButton;
    private ImageView deleteAudioButton;
    private ImageView deleteGifButton;
    private ImageView addedImage;
    private ImageView addedGif;
    private TextView recordingTimerText;
    private TextView stopRecordingText;
    private ImageView stopRecordingButton;
    private Group recorderGroup;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private ArrayList listItems;
    private FrameLayout progressContainer;
    private View repliesView;
    private View commentBoxScrim;
    private View menuContainer;
    private View submitReplyButton;
    private LottieAnimationView animationView;
    private ViewStub commentViewMoreStub;
    private RecyclerView commentReplyRecyclerView;
    private ImageView profileImage;
    private TextView userNameText;
    private TextView replyText;
    private TextView creationTimeText;
    private TextView replyActionText;
    private TextView numOfLikesText;
    private AppCompatRatingBar ratingBar;
    private ImageView likedButton;
    private ImageView dislikedButton;
    private Button replyCtaButton;
    private View backButtonFromReplies;
    private AppBarLayout appBar;
    private Animation bottomUpAnimation;
    private boolean isDownloading = false;
    private DelayedSearch delayedSearch;
    private CommentEditText commentInput;
    private EditText replyBox;
    private View headerView;
    private String source;
    public static int currentTab;
    public static boolean fromUserTagLink = false;
    AnalyticsTracker analyticsLogger;

    @Override
    public void onStart() {
        super.onStart();
        SessionManager.getInstance().refreshSession();
        if (!CommonLib.isSetupComplete()) {
            CommonLib.completeSetup(this);
        }
        // isDownloading is set in onStop. Once it is set, onStart ends here, after the session
        // refresh and setup but before deep-link, onboarding and referrer handling.
        if (isDownloading)
            return;

        // The incoming intent is handled before the onboarding check, so its deep link runs even
        // when the user is about to be sent to the splash screen.
        handleDeepLinkIntent(getIntent());
        if(!CommonLib.isOnboarded()) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK wipes the whole task, so back cannot return here.
            // finish() and return stop the rest of onStart from touching an activity that is
            // closing.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            startActivity(intent);
            finish();
            return;
        }
        if (AppSettings.configJson != null) {
            // configJson is consumed and then nulled, so a stored action runs on one start only.
            // The deferred-link and referrer paths below run only when no stored action exists.
            new ActionDispatcher().handleAction(AppSettings.configJson, this, this, null, null);
            AppSettings.configJson = null;
            CommonLib.clearPendingDeepLink();
        } else {
            // The deferred app-link result can arrive after onStart has returned. Its handling
            // therefore uses FeedActivity.this rather than any state captured at this point.
            AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    if (appLinkData != null) {
                        if (appLinkData.getArgumentBundle() != null && appLinkData.getTargetUri() != null) {
                            String variantId = appLinkData.getTargetUri().getQueryParameter("variant_id");
                            // A variant id already stored is never overwritten. The one from the
                            // link is kept only when none exists and the link carries a non-empty
                            // one.
                            if (TextUtils.isEmpty(CommonLib.getVariantId()) && !TextUtils.isEmpty(variantId)) {
                                CommonLib.setVariantId(variantId);
                            }
                        }
                    }
                    if (appLinkData != null && appLinkData.getArgumentBundle() != null && appLinkData.getTargetUri() != null) {
                        new ActionDispatcher().handleDeepLink(FeedActivity.this, appLinkData.getTargetUri());
                    } else {
                        // This fallback runs only when the deferred link lacks a target or
                        // arguments. The ad deep link is cleared after dispatch so it fires on one
                        // start only.
                        String adDeepLink = CommonLib.getAdDeepLink();
                        if (!TextUtils.isEmpty(adDeepLink)) {
                            new ActionDispatcher().handleDeepLink(FeedActivity.this, Uri.parse(adDeepLink));
                            CommonLib.setAdDeepLink("");
                        }
                    }
                }
            });
            // These two steps run only on the path with no stored configJson action.
            initDeviceData();
            RadioLyApplication.getInstance2().isReaderInForeground = true;

            String referrerUrl = CommonLib.getInstallReferrerData();
            if (!TextUtils.isEmpty(referrerUrl)) {
                try {
                    JSONObject obj = new JSONObject(referrerUrl);
                    if (obj.has("deep_link_value")) {
                        // The value is URI-decoded before parsing, and every query key maps to its
                        // first value. For example, a query of "a=1&user-tg=t&a=2" gives extras
                        // {"a":"1","user-tg":"t"}.
                        Uri uri = Uri.parse(Uri.decode(obj.getString("deep_link_value")));
                        Set<String> queryKeys = uri.getQueryParameterNames();
                        JSONObject extras = new JSONObject();
                        for (String key : queryKeys) {
                            extras.put(key, uri.getQueryParameter(key));
                        }
                        // This defaults to an empty model, so a referrer without top_source_value
                        // still dispatches with a non-null source.
                        TopSourceModel topSourceModel = new TopSourceModel();
                        Gson gson = RadioLyApplication.instance.getGson();
                        if (obj.has("top_source_value")) {
                            topSourceModel = gson.fromJson(obj.getString("top_source_value"), TopSourceModel.class);
                        }
                        // An empty query yields no dispatch. The user tag is stored before
                        // dispatch, so the action handler can already see it.
                        if (extras.length() > 0) {
                            if (extras.has("user-tg")) {
                                CommonLib.setUserTag(extras.optString("user-tg", ""));
                                CommonLib.setFromUserTagLink(true);
                                // This flag is static, so it stays set for every FeedActivity
                                // instance for the life of the process.
                                fromUserTagLink = true;
                            }
                            new ActionDispatcher().handleAction(extras, this, this, topSourceModel, null);
                        }
                    } else if (obj.has("campaign") && RadioLyApplication.getInstance2().uacCampaignEnabled) {
                        String campaign = obj.getString("campaign");
                        if (RadioLyApplication.getInstance2().deepLinkMap != null && RadioLyApplication.getInstance2().deepLinkMap.containsKey(campaign)) {
                            String deepLink = (String) RadioLyApplication.getInstance2().deepLinkMap.get(campaign);
                            if (!TextUtils.isEmpty(deepLink)) {
                                CommonLib.setCampaignDeepLink(deepLink);
                            }
                        }
                    }
                    CommonLib.clearPendingDeepLink();
                } catch (JSONException e) {
                    CommonLib.clearPendingDeepLink();
                }
                CommonLib.clearPendingDeepLink();
            } else {
                // The first-launch promo is checked only when there is no install referrer data at
                // all.
                checkFirstLaunchPromo();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // This makes the next onStart return early; see the check near the top of onStart.
        isDownloading =true;

        hideBottomView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDetailPushEvent(LabelledValueDetails event) {
        openBookDetail(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSearchEventPush(SearchEvent event) {
        openCommentFragment(event.getQuery());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletOpenEvent(WalletOpenEvent event) {
        clearPendingUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletRechargedEvent(WalletRechargedEvent event) {
        if (getCurrentFragment() instanceof BookDetailFragment) {
            ((BookDetailFragment) getCurrentFragment()).refreshContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewEnded(CloseWebViewEvent event) {
        refreshCurrentFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWhatsAppShareEvent(StoryImageTransition event) {
        boolean isSharingVideoAllowed = RadioLyApplication.instance.firebaseRemoteConfig.getBoolean("share_video");
        boolean isMediaEmpty = TextUtils.isEmpty(event.storyModel.shareMediaUrl);
        boolean isInternetAccessible = NetworkStatus.from(RadioLyApplication.getInstance2()).refreshConnectivity();

        // The video popup needs all three conditions: the remote-config flag, a non-empty media
        // URL and a live connection. If any one fails, the plain WhatsApp share is used.
        if (isSharingVideoAllowed && !isMediaEmpty && isInternetAccessible) {
            showShareWhatsappPopup(event);
        } else {
            shareStoryToWhatsApp(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openOthersLibraryFragment(OpenOtherLibraryFragment event) {
        getSupportFragmentManager().r()
                .x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom, com.prinelix.novel.R.animator.slide_fade_out_with_zoom, com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom, com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom)
                .s(com.prinelix.novel.R.id.container, UserBooksFragment.Companion.newInstance(event.getUserModel()))
                .g(null)
                .i();
    }


    @Override
    public com.android.billingclient.api.b_2 getBillingClient() {
        return billingClient;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void prefetchNextRewardedAd(RewardedAdEvent event) {
        if (rewardedAdManager != null) {
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookDetailFragmentEvent(RefreshNovelDetails event) {
        if (getCurrentFragment() instanceof BookDetailFragment) {
            ((BookDetailFragment) getCurrentFragment()).refreshContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportComment(ReportCommentEvent event) {
        // Reports from any source other than "feed_src" are ignored here, so other screens can
        // handle their own.
        if (!event.getSource().equals("feed_src")) {
            return;
        }
        // Logged-out users are sent to login, and no dialog is shown.
        if (!CommonLib.isLoggedIn()) {
            openLoginWalkthrough();
            return;
        }

        List<String> positiveButtonStrings = RadioLyApplication.instance.fallbackIpList;
        // When a non-empty reason list exists, the user picks a reason. Otherwise a plain confirm
        // dialog with no message is shown.
        if (positiveButtonStrings != null && !positiveButtonStrings.isEmpty()) {
            CommonLib.showOptionsDialog(
                    this,
                    "Report as inappropriate?",
                    RadioLyApplication.instance.fallbackIpList,
                    "Report",
                    "Cancel",
                    (Function<String, Void>) reason -> handleShareResult(event, reason));
        } else {
            CommonLib.showConfirmationDialog(
                    this,
                    "Report as inappropriate?",
                    null,
                    "Report",
                    "Cancel",
                    (Function<Boolean, Void>) response -> handleShareResultWithEmpty(event, response));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomSlider(BottomSliderEvent event) {
        CommonBottomSliderDialog.Companion.Args dialog = new CommonBottomSliderDialog.Companion.Args(event.getData());
        // The dialog arguments are stored on the view model before show(). The dialog gets its
        // data from there and not from a bundle passed here.
        bindingHelper.setBottomSliderArgs(dialog.build());
        CommonBottomSliderDialog.Companion.show(getSupportFragmentManager());
    }

    public void showReplies(boolean visible) {
        // A ViewStub can be inflated only once, because inflate() removes the stub from its parent
        // and a second call throws. This method must therefore run at most once per activity
        // instance, and every field below is rebound to the new view.
        View view = commentViewMoreStub.inflate();
        repliesView = view;
        if (visible) {
            view.setVisibility(View.VISIBLE);
            repliesView.startAnimation(bottomUpAnimation);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        commentReplyRecyclerView = (RecyclerView) repliesView.findViewById(com.prinelix.novel.R.id.comment_reply_rv);
        progressContainer = (FrameLayout) repliesView.findViewById(com.prinelix.novel.R.id.progress_container);
        commentBoxScrim = repliesView.findViewById(com.prinelix.novel.R.id.comment_box_scrim);
        replyCtaButton = (Button) repliesView.findViewById(com.prinelix.novel.R.id.reply_cta);
        commentReplyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        backButtonFromReplies = repliesView.findViewById(com.prinelix.novel.R.id.back_button_from_replies);
        appBar = (AppBarLayout) repliesView.findViewById(com.prinelix.novel.R.id.appbar_replies);
        userNameText = (TextView) repliesView.findViewById(com.prinelix.novel.R.id.user_name);
        replyText = (TextView) repliesView.findViewById(com.prinelix.novel.R.id.reply);
        creationTimeText = (TextView) repliesView.findViewById(com.prinelix.novel.R.id.creation_time);
        profileImage = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.user_image);
        replyActionText = (TextView) repliesView.findViewById(com.prinelix.novel.R.id.reply_action);
        numOfLikesText = (TextView) repliesView.findViewById(com.prinelix.novel.R.id.num_of_likes);
        ratingBar = (AppCompatRatingBar) repliesView.findViewById(com.prinelix.novel.R.id.review_rating_bar);
        likedButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.comment_liked);
        animationView = (LottieAnimationView) repliesView.findViewById(com.prinelix.novel.R.id.comment_like_anim);
        dislikedButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.comment_disliked);
        menuContainer = repliesView.findViewById(com.prinelix.novel.R.id.popup_menu);
        commentInput = (CommentEditText) repliesView.findViewById(com.prinelix.novel.R.id.reply_box_big);
        replyBox = (EditText) repliesView.findViewById(com.prinelix.novel.R.id.reply_box);
        recordButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.record_btn);
        gifButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.gif_btn);
        imageButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.image_btn);
        imageContainer = (CardView) repliesView.findViewById(com.prinelix.novel.R.id.image_container);
        gifContainer = (CardView) repliesView.findViewById(com.prinelix.novel.R.id.gif_container);
        audioContainer = (CardView) repliesView.findViewById(com.prinelix.novel.R.id.audio_container);
        audioView = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.audio_view);
        deleteImageButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.delete_img);
        deleteAudioButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.delete_audio);
        deleteGifButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.delete_gif);
        addedImage = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.image_added);
        addedGif = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.gif_added);
        recordingTimerText = (TextView) repliesView.findViewById(com.prinelix.novel.R.id.recording_timer);
        stopRecordingText = (TextView) repliesView.findViewById(com.prinelix.novel.R.id.stop_recording);
        stopRecordingButton = (ImageView) repliesView.findViewById(com.prinelix.novel.R.id.stop_recording_btn);
        recorderGroup = (Group) repliesView.findViewById(com.prinelix.novel.R.id.recorder_group);
        submitReplyButton = repliesView.findViewById(com.prinelix.novel.R.id.submit_reply);
        attachMentionWatcher(commentInput);
    }

    @Override
    public void onReplyClicked(Data data, String commentId, CommentModelWrapper wrapper, int position) {
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
        // as main. The load starts 600 ms after the click.
        new Handler().postDelayed(() -> loadCommentReplies(commentId), 600L);
    }

    public void showLogin(String fromScreen) {
        // currentTab is static and so is shared across all instances of this activity.
        CommonLib.showLoginSheet(analyticsLogger, this, currentTab, "", true, fromScreen, "others");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomNavigationItemSelect(BottomNavigationEvent event) {
        // The pending action is checked when the event arrives, and the handler runs 500 ms later.
        if (RadioLyApplication.pendingNavigationAction != null) {
            new Handler().postDelayed(() -> handlePendingNavigation(), 500L);
        }
    }

    /** Runs a user or novel suggestion search for the text typed after a tag. */
    public class DelayedSearch implements Runnable {
        private String f_name;
        private int type;

        DelayedSearch(String name, int type) {
            f_name = name;
            this.type = type;
        }

        private void showUserResults(List list) {
            if (getProgressBar(FeedActivity.this) != null) {
                getProgressBar(FeedActivity.this).setVisibility(View.GONE);
            }
            // The list is cleared and refilled in place rather than replaced, and only then is the
            // adapter notified. An empty result closes the suggestion popup.
            getMentionUsers(FeedActivity.this).clear();
            getMentionUsers(FeedActivity.this).addAll(list);
            if (getUserAdapter(FeedActivity.this) != null) {
                getUserAdapter(FeedActivity.this).notifyDataSetChanged();
            }
            if (getMentionUsers(FeedActivity.this).isEmpty() && getTooltipPopup(FeedActivity.this) != null) {
                getTooltipPopup(FeedActivity.this).dismiss();
            }
        }

        private void showNovelResults(List list) {
            if (getProgressBar(FeedActivity.this) != null) {
                getProgressBar(FeedActivity.this).setVisibility(View.GONE);
            }
            // This mirrors the user path for novel suggestions, and an empty result also closes
            // the popup.
            getMentionSuggestions(FeedActivity.this).clear();
            getMentionSuggestions(FeedActivity.this).addAll(list);
            if (getSuggestionAdapter(FeedActivity.this) != null) {
                getSuggestionAdapter(FeedActivity.this).notifyDataSetChanged();
            }
            if (getMentionSuggestions(FeedActivity.this).isEmpty() && getTooltipPopup(FeedActivity.this) != null) {
                getTooltipPopup(FeedActivity.this).dismiss();
            }
        }

        @Override
        public void run() {
            // When getAnalytics returns null, no search runs and the progress bar is left as it
            // was.
            if (getAnalytics(FeedActivity.this) != null) {
                if (getProgressBar(FeedActivity.this) != null) {
                    getProgressBar(FeedActivity.this).setVisibility(View.VISIBLE);
                }
                if (type == 0) {
                    getAnalytics(FeedActivity.this).searchUsers(f_name)
                            .h(FeedActivity.this, list -> showUserResults((List) list));
                } else if (type == 1) {
                    getAnalytics(FeedActivity.this).searchNovels(f_name)
                            .h(FeedActivity.this, list -> showNovelResults((List) list));
                }
            }
        }
    }

    /**
     * Watches comment input and runs a mention search on every change.
     */
    public class MentionTextWatcher implements TextWatcher {

        private List mentionSuggestions;

        MentionTextWatcher(List mentionSuggestions) {
            this.mentionSuggestions = mentionSuggestions;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The tagging hint shows once, when the text first reaches exactly one character. It
            // is then marked as shown, so later edits never repeat it.
            if (s.length() == 1 && !CommonLib.isTaggingHintShown()) {
                Toast.makeText(FeedActivity.this, "Use @ for tagging friends and # for novels", Toast.LENGTH_LONG).show();
                CommonLib.markTaggingHintShown();
            }
            // The full current text is passed on each change, not just the changed span.
            searchMentions(FeedActivity.this, s.toString(), getCommentInput(FeedActivity.this), mentionSuggestions);
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

}
