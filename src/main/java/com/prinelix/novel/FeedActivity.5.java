package com.prinelix.novel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.gallelio.model.event.RefreshNovelDetails;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.adapters.SearchResultAdapter;
import com.prinelix.novel.app.mobile.adapters.ShowSearchAdapter;
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher;
import com.prinelix.novel.app.mobile.ui.EditProfileFragment;
import com.prinelix.novel.app.mobile.ui.ExploreFragment;
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragment;
import com.prinelix.novel.app.mobile.ui.QuerySearchFragment;
import com.prinelix.novel.app.mobile.ui.SearchFragment;
import com.prinelix.novel.app.mobile.ui.UserProfileFragment;
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.AppSettings;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras;
import com.prinelix.novel.model.CommentCreateResponseModelWrapper;
import com.prinelix.novel.model.CommentData;
import com.prinelix.novel.model.GoogleBillingSyncModel;
import com.prinelix.novel.model.OrderStatusResponse;
import com.prinelix.novel.model.TopSourceModel;
import com.prinelix.novel.model.UserReferralInviteRequest;
import com.prinelix.novel.network.model.BillingClientException;
import app.consent.ConsentManager;
import app.events.AutoSuggestSearchEvent;
import app.events.ExploreResumeEvent;
import app.events.LabelledValueDetails;
import app.events.OpenCommentRepliesPageEvent;
import app.events.OpenFragmentEvent;
import app.events.OpenModuleFragmentEvent;
import app.events.PlayerVisibilityEvent;
import app.events.ShowClickEvent;
import app.bridge.CommentActionHandler;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import app.util.NetworkStatus;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import app.payment.ui.BackStackUtils;
import payment.CheckoutOptionsFragment;
import state.BundleViewModel;
import app.share.AudioRecorderPlayer;
import app.share.ImageUtils;
import app.share.KeyboardVisibilityListener;
import app.share.VisibilityTracker;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.SearchViewModel;

public class FeedActivity extends AppCompatActivity
        implements InstallReferrerStateListener,
        View.OnClickListener,
        CommentReplyAdapter.ReplyActionListener,
        CommentsAdapter.LoadMoreListener,
        CommentsAdapter.ReplyActionListener,
        CommentActionHandler,
        GalleLio.GalleLioDismissListener,
        CheckoutOptionsFragment.BillingClientProvider,
        ConsentManager.ConsentListener {

    public static int imagePickRequestCode;
    public static int gifPickRequestCode;

    private BundleViewModel bindingHelper;

    private GoogleBillingClientBuilder billingClientBuilder;
    public BottomNavigationView bottomNavigation;

    private LibraryViewModel activityViewModel;
    private SearchViewModel commentRepository;

    public Boolean isLoggedIn;
    public Handler mainHandler;

    private CheckoutOptionsFragmentExtras.Builder checkoutExtrasBuilder;

    private FrameLayout frameContainer;
    private View commentContainer;
    private EditText searchInput;
    private CommentEditText commentInput;
    private MentionTextWatcher commentTextWatcher;
    private ArrayList listItems;
    private ArrayList mentionUsers;
    private PopupWindow popupWindow;
    private ProgressBar progressBar;
    private DelayedSearch delayedSearch;
    private KeyboardVisibilityListener bottomNavVisibilityListener;
    private SearchResultAdapter secondaryAdapter;
    private ShowSearchAdapter primaryAdapter;

    private AudioRecorderPlayer audioPlayer;
    private VisibilityTracker audioController;
    private CardView audioContainer;
    private ImageView audioButton;
    private ImageView recordButton;
    private CardView gifPreviewCard;
    private ImageView bottomImageView;
    private ImageView imagePreview;
    private int adFailureCount;
    CommentModel pendingComment;

    static CommentEditText getCommentInput(FeedActivity activity) {
        return activity.commentInput;
    }

    private void toggleAudioPlayback(View v) {
        if (audioPlayer != null) {
            try {
                if (audioPlayer.isPlaying) {
                    audioButton.setImageResource(R.drawable.play_alt);
                    audioPlayer.pause();
                    return;
                }
                audioButton.setImageResource(R.drawable.pause_alt);
                audioPlayer.play(audioButton.getTag().toString(), new PlaybackCompletionListener(this));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Called when focus / text change inside the comment input view or the mention search input.
     * Shows/hides the suggestions popup as required.
     */
    private void updateMentionSuggestions(String query, EditText inputView, List mentionUsers) {
        try {
            int position = query.lastIndexOf("@");
            if (position == -1) {
                hideMentionPopup();
                return;
            }

            if (query.length() > position + 1) {
                String filter = query.substring(position + 1);
                if (mainHandler != null) {
                    switchAdapter(1, inputView);
                    mainHandler.removeCallbacks(delayedSearch);
                    this.delayedSearch = new DelayedSearch(filter, 1);
                    mainHandler.postDelayed(delayedSearch, 1500);
                }
                return;
            }

            if (mentionUsers != null) {
                // Switch to suggestion mode immediately
                mainHandler.removeCallbacks(delayedSearch);
                switchAdapter(1, inputView);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // Replace list contents and notify adapter
                listItems.clear();
                listItems.addAll(mentionUsers);
                RecyclerView.Adapter<?> adapter = secondaryAdapter;
                if (adapter != null) adapter.notifyDataSetChanged();

                if (listItems.isEmpty() && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

        } catch (Exception ignored) {
        }
    }

    public static void showCreatedToast(String toastMsg, CommentCreateResponseModelWrapper wrapper) {
        CommonLib.showToast(toastMsg);
    }

    private void hideMentionPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);

        }
    }

    static EditText getSearchInput(FeedActivity activity) {
        return activity.searchInput;
    }

    private void handleBackPress() {

        if (getSupportFragmentManager().u0() == 1) {
            // reset the tab selection to first one
            MenuItem tabOne = bottomNavigation.getMenu().getItem(0);
            if (tabOne != null) {
                int firstTabId = tabOne.getItemId();
                if (bottomNavigation.getSelectedItemId() != firstTabId) {
                    bottomNavigation.setSelectedItemId(firstTabId);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (getSupportFragmentManager().u0() > 1) {
            getSupportFragmentManager().d1();
            EventBus.getDefault().post(new RefreshNovelDetails());

            if (isLoggedIn) refreshNovelDetailsDelayed();

            if (getCurrentFragment() instanceof ExploreFragment) {
                EventBus.getDefault().post(new ExploreResumeEvent(true));
            }

        } else {
            super.onBackPressed();
        }
    }

    private void clearAudioComment(View view) {
        audioButton.setTag("");
        audioContainer.setVisibility(View.GONE);
        recordButton.setColorFilter(null);
        recordButton.setEnabled(true);
        try {
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        } catch (IOException ignored) {
        }
    }

    private void openModuleDetail(OpenModuleFragmentEvent event) {
        showLoading();
        FragmentManager fragmentManager = getSupportFragmentManager();
        ModuleDetailsFragment.Companion.Args args = new ModuleDetailsFragment.Companion.Args(
                event.widgetModel,
                event.topicModel,
                event.topSourceModel,
                event.orientation,
                event.feedCategory
        );
        bindingHelper.setArgs(args.asMap());
        if (event.widgetModel == null) {
            showLoading();
        }

        fragmentManager
                .r()
                .x(
                        R.animator.slide_fade_in_with_zoom,
                        R.animator.slide_fade_out_with_zoom,
                        R.animator.slide_fade_in_pop_with_zoom,
                        R.animator.slide_fade_out_pop_with_zoom
                )
                .b(R.id.container, ModuleDetailsFragment.newInstance())
                .g("ModuleDetailFragment")
                .i();
    }

    static FrameLayout getPostingOverlay(FeedActivity activity) {
        return activity.frameContainer;
    }

    private void handleDeepLinkIntent(Intent intent) {
        try {
            if (intent.getData() != null) {
                Uri data = Uri.parse(Uri.decode(intent.getData().toString()));
                Set<String> keys = data.getQueryParameterNames();
                JSONObject jsonObject = new JSONObject();

                for (String key : keys) {
                    jsonObject.put(key, data.getQueryParameter(key));
                }
                if (intent.getStringExtra("module_name") != null) {
                    jsonObject.put("module_name",  intent.getStringExtra("module_name"));
                }

                // for flutter
                if (intent.getStringExtra("is_flutter") != null) {
                    jsonObject.put("is_flutter",  intent.getStringExtra("is_flutter"));
                }

                if (jsonObject.length() > 0) {
                    try {
                        String campaign = jsonObject.optString("campaign");
                        if (campaign.equals("invite_book") || campaign.equals("invite_quote") || campaign.equals("invite_chapter")) {
                            UserReferralInviteRequest userReferralInviteRequest = new UserReferralInviteRequest(
                                    jsonObject.optString("af_og_description"),
                                    jsonObject.optString("retargeting_conversion_type"),
                                    jsonObject.optBoolean("is_incentivized"),
                                    jsonObject.optString("orig_cost"),
                                    jsonObject.optString("af_og_title"),
                                    jsonObject.optString("deep_link_value"),
                                    jsonObject.optBoolean("is_first_launch"),
                                    jsonObject.optString("af_click_lookback"),
                                    jsonObject.optBoolean("iscache"),
                                    jsonObject.optString("click_time"),
                                    jsonObject.optString("af_fp_lookback_window"),
                                    jsonObject.optBoolean("af_force_deeplink"),
                                    jsonObject.optString("match_type"),
                                    jsonObject.optString("af_referrer_uid"),
                                    jsonObject.optString("af_channel"),
                                    jsonObject.optString("shortlink"),
                                    jsonObject.optString("af_dp"),
                                    jsonObject.optString("install_time"),
                                    jsonObject.optString("media_source"),
                                    jsonObject.optString("af_og_image"),
                                    jsonObject.optString("quote_id"),
                                    jsonObject.optString("af_siteid"),
                                    jsonObject.optString("af_status"),
                                    jsonObject.optString("cost_cents_USD"),
                                    jsonObject.optBoolean("is_retargeting"),
                                    CommonLib.getUserId(),
                                    jsonObject.optString("entity_id"),
                                    jsonObject.optString("entity_type"),
                                    jsonObject.optString("module_name"),
                                    jsonObject.optString("af_entity_type"),
                                    jsonObject.optString("campaign"),
                                    jsonObject.optString("cf_campaign"),
                                    jsonObject.optString("chapter_id")
                            );

                            activityViewModel.sendReferralInvite(userReferralInviteRequest);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    AppSettings.isDebugBuild = true;
                    if (!CommonLib.isOnBoardingCompleted()) {
                        AppSettings.configJson = jsonObject;
                    } else new ActionDispatcher().handleBranchData(jsonObject, this, this, null, null);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearGifComment(View view) {
        bottomImageView.setTag("");
        bottomImageView.setImageDrawable(null);
        gifPreviewCard.setVisibility(View.GONE);
        updateAttachmentButtons();
    }

    private void openCommentFragment(String contentType) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        QuerySearchFragment searchFragment = QuerySearchFragment.newInstance(0);
        searchFragment.setContentType(contentType);
        fragmentManager
                .r()
                .x(
                        R.animator.slide_fade_in_with_zoom,
                        R.animator.slide_fade_out_with_zoom,
                        R.animator.slide_fade_in_pop_with_zoom,
                        R.animator.slide_fade_out_pop_with_zoom
                )
                .s(R.id.container, searchFragment)
                .g(null)
                .i();
    }

    static ShowSearchAdapter getUserAdapter(FeedActivity activity) {
        return activity.primaryAdapter;
    }

    private void processOrderStatus(OrderStatusResponse orderStatus, GoogleBillingSyncModel googleBillingSyncModel) {
        BackStackUtils.clearBackStack(this, this.getLifecycle());
        showOrderStatus(
                orderStatus,
                this::onRefreshRequested,
                googleBillingSyncModel.getExtras().getAmount(),
                googleBillingSyncModel.getExtras().getSourceScreenName()
        );
    }

    private void launchSignInForResult(View view) {
        CommonLib.hideKeyboardForView(view);
        Intent intent = ImageUtils.createImagePickerIntent(this);
        startActivityForResult(intent, imagePickRequestCode);
    }

    private void openSearchResults(AutoSuggestSearchEvent event) {
        QueryAutoSuggestSearchModel autoSuggest = event.queryAutoSuggestSearchModel;
        if (!TextUtils.isEmpty(autoSuggest.getQuery())) {
            commentRepository.sendAutoSuggest(autoSuggest);
        }

        SearchFragment.Args args = new SearchFragment.Args(
                autoSuggest.getQuery(),
                event.autoSuggested,
                event.type,
                autoSuggest.getType(),
                event.topSourceModel
        );
        bindingHelper.setArgs(args.asMap());
        getSupportFragmentManager().r().s(R.id.container, SearchFragment.newInstance()).g(null).i();
    }

    public static void handleRatingPrompt(FeedActivity activity, Integer ratingShown) {
        activity.maybeShowRatingPrompt(ratingShown);
    }

    static ArrayList getMentionUsers(FeedActivity activity) {
        return activity.mentionUsers;
    }

    private void acknowledgePurchase(BillingResult result, Purchase purchase, boolean refreshRequested) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (getBillingClient() != null) {
                ConsumeParams acknowledgePurchaseParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                getBillingClient().consumeAsync(
                        acknowledgePurchaseParams,
                        (billingResult, purchaseToken) -> this.onPurchaseUpdated(
                                purchase,
                                refreshRequested,
                                billingResult,
                                purchaseToken
                        )
                );
            }
            return;
        }

        Log.d("GoogleInAppBilling", "handlePurchaseAcknowledgement failed " + result.getResponseCode());
        FirebaseCrashlytics.getInstance().recordException(
                new BillingClientException(
                        "handlePurchaseAcknowledgement failed " + result.getResponseCode() +
                                " Purchase + " + purchase.getPurchaseToken()
                )
        );
    }

    private void onPurchaseRetryClick(View view) {
        boolean hasPermission = requestRecordAudioPermission();
        if (hasPermission) {
            startVoiceRecording();
        }
    }

    private void openBookDetail(LabelledValueDetails details) {
        String userId = details.getLabel();
        boolean reload = details.isVisible();

        Fragment currentFragment = getCurrentFragment();
        if (currentFragment.getClass().getSimpleName().equals(UserProfileFragment.class.getSimpleName()) &&
                userId.equals(((UserProfileFragment) currentFragment).getUserId())) {
            return;
        }

        showLoading();
        FragmentManager fragmentManager = getSupportFragmentManager();
        UserProfileFragment userProfileFragment = UserProfileFragment.newInstance();

        Bundle bundle = new Bundle();
        boolean currentUser = CommonLib.isCurrentUser(userId);
        bundle.putString("source", details.getSource());
        bundle.putBoolean("auth_required", currentUser);
        bundle.putString("uid", userId);
        bundle.putBoolean("reload", true);
        bundle.putString("book_id", details.getValue());

        userProfileFragment.setArguments(bundle);

        if (reload) {
            fragmentManager.d1();
        }

        if (details.isEnabled()) {
            new Handler().postDelayed(() -> fragmentManager
                    .r()
                    .s(R.id.container, userProfileFragment)
                    .g(UserProfileFragment.TAG)
                    .i(), 500);
        } else fragmentManager
                .r()
                .s(R.id.container, userProfileFragment)
                .g(UserProfileFragment.TAG)
                .i();
    }

    public static void onResultIgnored(Boolean result) {
    }

    static ProgressBar getProgressBar(FeedActivity activity) {
        return activity.progressBar;
    }

    private void handlePurchaseQueryResult(BillingResult result, List purchases, boolean refreshRequested) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.getPurchaseState() == 1) {
                    String accountId = purchase.getAccountIdentifiers().a();
                    if (accountId != null) {
                        GoogleBillingSyncModel syncModel = CommonLib.getGoogleBillingSyncModel(accountId);
                        if (syncModel != null) {
                            syncModel.setPurchaseState(purchase.getPurchaseState());
                            syncModel.setGooglePurchaseToken(purchase.getPurchaseToken());
                            CommonLib.saveGoogleBillingSyncModel(syncModel);
                        }
                    }
                    if (getBillingClient() != null) {
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                        getBillingClient().acknowledgePurchase(
                                acknowledgeParams,
                                billingResult -> this.onPurchaseAcknowledged(purchase, refreshRequested, billingResult)
                        );
                    }
                }
            }
            return;
        }

        Log.d("GoogleInAppBilling", "handlePurchaseQueryAsync failed " + result.getResponseCode());
        FirebaseCrashlytics.getInstance().recordException(
                new BillingClientException("handlePurchaseQueryAsync failed " + result.getResponseCode())
        );
    }

    private void pickGifImage(View view) {
        CommonLib.hideKeyboardForView(view);
        Intent intent = new Intent();
        intent.setType("image/gif");
        intent.setAction(Intent.ACTION_PICK);

        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                gifPickRequestCode
        );
    }

    private void openUserProfileEdit(UserModel userModel) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment userProfileEditFragment = EditProfileFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_model", userModel);
        userProfileEditFragment.setArguments(bundle);

        fragmentManager
                .r()
                .x(
                        R.animator.slide_fade_in_with_zoom,
                        R.animator.slide_fade_out_with_zoom,
                        R.animator.slide_fade_in_pop_with_zoom,
                        R.animator.slide_fade_out_pop_with_zoom
                )
                .s(R.id.container, userProfileEditFragment)
                .g("UserProfileEditFragment")
                .i();
    }

    public static void postScheduleOnboardingEvent(StoryModel showModel) {
        TopSourceModel topSourceModel = new TopSourceModel();
        topSourceModel.setScreenName("schedule_onboarding");

        ShowClickEvent event = new ShowClickEvent(showModel, false, topSourceModel);
        event.setFromOnboarding(true);

        EventBus.getDefault().post(event);
    }

    static SearchResultAdapter getSuggestionAdapter(FeedActivity activity) {
        return activity.secondaryAdapter;
    }

    private void attachBottomNavVisibilityListener() {
        if (bottomNavVisibilityListener == null) {
            ViewGroup contentParent = findViewById(android.R.id.content);
            View rootContent = contentParent.getChildAt(0);
            bottomNavVisibilityListener = new KeyboardVisibilityListener(rootContent) {
                @Override
                public void onKeyboardVisibilityChanged(boolean visible) {
                    onBottomNavigationViewVisibilityChange(new PlayerVisibilityEvent(!visible));
                }
            };
            addLayoutListener(bottomNavVisibilityListener, rootContent);
        }
    }

    private Unit onCommentFocusChanged(Boolean hasFocus) {
        if (!hasFocus && searchInput.hasFocus()) {
            commentInput.setVisibility(View.GONE);
            commentContainer.setVisibility(View.GONE);
            searchInput.setVisibility(View.VISIBLE);
            commentInput.clearFocus();
        }

        return null;
    }

    private void queryInAppPurchases() {
        if (getBillingClient() != null && getBillingClient().isReady()) {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();

            getBillingClient().queryPurchasesAsync(queryPurchasesParams, (result, purchases) -> this.onPurchaseResult(result, purchases));
        }
    }

    static ArrayList getMentionSuggestions(FeedActivity activity) {
        return activity.listItems;
    }

    private void submitComment(CommentModel comment, OpenCommentRepliesPageEvent event, View view) {
        CommonLib.hideKeyboardForView(view);

        if (!CommonLib.isLoggedIn()) {
            OpenFragmentEvent feedOpenEvent = new OpenFragmentEvent("unknown", Boolean.FALSE);
            EventBus.getDefault().post(feedOpenEvent);
            return;
        }

        NetworkStatus networkStatus = NetworkStatus.from(RadioLyApplication.getInstance2());

        if (!networkStatus.refreshConnectivity()) {
            CommonLib.showSnackbar(view, "जरा अपना इंटरनेट कनेक्शन चला दो!");
            return;
        }

        String commentString = commentInput.getText().toString();

        if (commentString.length() < 2 &&
                bottomImageView.getTag().toString().isEmpty() &&
                imagePreview.getTag().toString().isEmpty() &&
                audioButton.getTag().toString().isEmpty()) {
            CommonLib.showToast("Comment Cannot be empty!");
            return;
        }

        if (commentString.length() > 1150) {
            CommonLib.showToast("You have reached the maximum character limit of 1150.");
            return;
        }

        commentInput.clearFocus();
        commentInput.setText("");

        CommonLib.showToast("Your reply has been posted!");

        CommentModel reply = pendingComment;
        if (reply == null) {
            reply = new CommentModel(
                    commentString,
                    CommonLib.getFullName(),
                    CommonLib.getProfileImageUrl(),
                    comment.getStoryId(),
                    CommonLib.getUserId()
            );
        } else {
            reply.setComment(commentString);
            reply.setGifUrl("");
            reply.setVoiceMessageUrl("");
            reply.setImageUrl("");
        }

        reply.setTaggedUsers(CommonLib.joinWithComma(commentRepository.storyList));
        reply.setTaggedShowIds(CommonLib.joinWithComma(commentRepository.commentList));
        reply.setEntityType(event.getEntityType());

        if (!commentRepository.keyword.matches(""))
            reply.setParentId(commentRepository.keyword);

        ArrayList<CommentData> commentData = new ArrayList<>();

        // process image message: local files are uploaded, remote ones are passed as url
        if (imagePreview.getTag() != null && !imagePreview.getTag().toString().isEmpty()) {
            if (!imagePreview.getTag().toString().contains("http://") &&
                    !imagePreview.getTag().toString().contains("https://")) {
                CommentData data = new CommentData(
                        "image",
                        new File(imagePreview.getTag().toString()),
                        "image",
                        "jpg"
                );
                commentData.add(data);
            } else {
                reply.setImageUrl(imagePreview.getTag().toString());
            }
        }

        // process gif message
        if (!bottomImageView.getTag().toString().isEmpty()) {
            if (!bottomImageView.getTag().toString().contains("http://") &&
                    !bottomImageView.getTag().toString().contains("https://")) {
                CommentData data = new CommentData(
                        "image",
                        new File(bottomImageView.getTag().toString()),
                        "gif",
                        "gif"
                );
                commentData.add(data);
            } else {
                reply.setGifUrl(bottomImageView.getTag().toString());
            }
        }

        // process audio message
        if (audioButton.getTag() != null && !audioButton.getTag().toString().isEmpty()) {
            if (!audioButton.getTag().toString().contains("http://") &&
                    !audioButton.getTag().toString().contains("https://")) {
                CommentData data = new CommentData(
                        "media",
                        new File(audioButton.getTag().toString()),
                        "audio",
                        "3gp"
                );
                commentData.add(data);
            } else {
                reply.setVoiceMessageUrl(audioButton.getTag().toString());
            }
        }

        reply.setCommentData(commentData);
        frameContainer.setVisibility(View.VISIBLE);

        commentRepository
                .replyToComment(reply)
                .observe(this, new CommentPostCallback(this, reply));
    }

    private void refreshNovelDetailsDelayed() {
        new Handler().postDelayed(this::refreshCurrentFragment, 500);
    }

    static SearchViewModel getCommentViewModel(FeedActivity activity) {
        return activity.commentRepository;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .r()
                .n(fragment)
                .h(fragment)
                .i();
    }
}
