package com.prinelix.novel;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prinelix.novel.ads.model.RewardedVideoAdModel;
import com.prinelix.novel.app.LaunchConfigHolder;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.ads.model.RewardAdDataModel;
import com.prinelix.novel.app.ads.model.RewardedAdModel;
import com.prinelix.novel.app.ads.model.RewardedAdResponseWrapper;
import com.prinelix.novel.app.common.BaseResponse;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.gallelio.Config;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.helpers.LocalNotificationScheduler;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.adapters.SearchResultAdapter;
import com.prinelix.novel.app.mobile.adapters.ShowSearchAdapter;
import com.prinelix.novel.app.mobile.exceptions.NotificationException;
import com.prinelix.novel.app.models.LaunchConfigModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.shared.AppSettings;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.UserPrefs;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.BookModel;
import com.prinelix.novel.model.ChapterModel;
import com.prinelix.novel.model.ChapterUnlockParams;
import com.prinelix.novel.model.CheckoutOptionsFragmentExtras;
import com.prinelix.novel.model.OrderStatusResponse;
import com.prinelix.novel.model.UCBData;
import com.prinelix.novel.model.WatchVideoAckRequest;
import com.prinelix.novel.model.appupdate.AppUpdateSheetArgs;
import com.prinelix.novel.model.mystore.WalletPlanModel;

import app.gifting.WalletUnlockSheet;

import rewardads.RewardAdOfferSheet;
import app.ads.container.RewardSheetCallback;
import rewardads.RewardedAdLoadable;
import app.ads.container.RewardedAdStatusDialog;

import app.ads2.RewardedAdLauncher;
import appupdate.AppUpdateBottomSheet;
import app.consent.ConsentManager;
import app.explore.billboard.BlockedContentDialog;
import org.greenrobot.eventbus.EventBus;
import events.BottomSliderEvent;
import events.DeeplinkActionEvent;
import events.OpenRewardedAdEvent;
import app.events.PostLoginInfo;
import app.events.RawAdsOpenEvent;
import app.events.ScreenOpenedEvent;
import events.ShareProgress;
import events.ShowLoaderEvent;
import app.events.StoryImageTransition;
import folioutil.ReaderConfigStore;
import inappinstall.InstallStateUpdatedListener;
import inappupdate.AppUpdateInfo;
import inappupdate.AppUpdateManager;
import inappupdate.AppUpdateManagerFactory;
import app.bridge.CommentActionHandler;
import payment.CheckoutOptionsFragment;
import app.payment.ui.PaymentStatusSheet;
import payment.RechargedSheetListener;
import app.common.popup.TryAgainPopup;
import reader.ReaderViewModel;
import session.SessionManager;
import app.share.ShareHelper;
import app.share.ShareLinkHelper;
import app.util.CoroutineLauncher;
import app.util.SafeRunner;
import viewmodels.GenericViewModel;
import viewmodels.UserViewModel;
import app.rewardedads.WalletViewModel;
import wallet.WalletRechargeSheetLauncher;
import wallet.WalletRechargeSheetParams;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Feed screen that also routes rewarded ads, billing flows, deeplinks, sharing, rating prompts and
 * launch config handling.
 */
public class FeedActivity extends AppCompatActivity implements InstallReferrerStateListener,
        View.OnClickListener, CommentReplyAdapter.ReplyActionListener, CommentsAdapter.LoadMoreListener,
        CommentsAdapter.ReplyActionListener, CommentActionHandler, GalleLio.ReaderListener,
        CheckoutOptionsFragment.BillingClientProvider, ConsentManager.ConsentListener {

    public static final String LOG_TAG;
    private RecyclerView recyclerView;
    private ShowSearchAdapter primaryAdapter;
    private SearchResultAdapter secondaryAdapter;
    private MentionTextWatcher commentTextWatcher;
    private PopupWindow popupWindow;
    private View anchorView;
    private String pendingText;
    private View bottomView;
    public RewardAdDataModel rewardAdData;
    public BookModel currentBook;
    public ChapterModel currentChapter;
    private int adFailureCount;
    private BottomSheetDialogFragment activeBottomSheet;
    private ArrayList listItems;
    private UserViewModel commentRepository;
    private WalletViewModel walletViewModel;
    private GenericViewModel genericViewModel;
    private SessionManager sessionManager;
    private View headerView;
    BillingClient billingClient;
    private HandlerThread handlerThread;
    private ImageView audioButton;
    private ImageView avatarImage;

    private AppUpdateManager appUpdateManager;
    private MutableLiveData reviewResultLiveData;
    public boolean hasPendingRefresh;
    private Runnable pendingAction;
    private GoogleBillingClientBuilder billingClientBuilder;
    private InstallStateUpdatedListener installStateListener;

    private RewardedVideoAdModel rewardedVideoAd;
    private RewardedAdLauncher cardViewHolder;
    private RewardedAdLoadable rewardAdController;
    private WatchVideoAckRequest watchVideoAckRequest;

    private ReaderViewModel readerViewModel;
    private Config readerConfig;

    public String adOpenSource;
    public boolean adAutoOpen;

    AnalyticsTracker analyticsLogger;

    public static void onAppUpdateInfoEmitted(FeedActivity activity, AppUpdateInfo appUpdateInfo) {
        activity.startInAppUpdate(appUpdateInfo);
    }

    /**
     * Remembers the ad open source and auto-open flag, which are cleared when there is no event,
     * then fetches reward ad data for the current book and chapter. The data is observed for this
     * activity's lifecycle.
     */
    private void requestRewardAdData(RawAdsOpenEvent openEvent, String placement, Boolean showOffer, String source) {
        // A nonzero failure count means this is a retry, so a loader is shown while the data is
        // fetched.
        if (this.adFailureCount > 0) {
            EventBus.getDefault().post(new ShowLoaderEvent());
        }
        // Without an offer sheet there is nothing to do for a chapter that has no unlock price
        if (!showOffer && (currentChapter.getCoinsToUnlock() == null || "null".equals(currentChapter.getCoinsToUnlock()))) {
            return;
        }
        LaunchConfigModel launchConfig = LaunchConfigHolder.launchConfig;
        int defaultCoins = 0;
        // Without a loaded launch config the user is treated as not eligible for RV ads.
        boolean eligibleForRvAds = launchConfig != null ? launchConfig.getIsEligibleRvAds() : false;
        if (openEvent == null) {
            adOpenSource = null;
            adAutoOpen = false;
        } else {
            adOpenSource = openEvent.getSource();
            adAutoOpen = openEvent.isAutoOpen();
        }
        BookModel book = currentBook;
        // An empty book id is sent when no book or book id is set.
        String bookId = book != null && book.getBookId() != null ? currentBook.getBookId() : "";
        ChapterModel chapter = currentChapter;
        // The unlock price defaults to 0 when the chapter or its price is missing.
        int coinsToUnlock = chapter != null && chapter.getCoinsToUnlock() != null
                ? CoroutineLauncher.toInt(currentChapter.getCoinsToUnlock()) : defaultCoins;
        walletViewModel.fetchRewardAdData(bookId, coinsToUnlock, this.adFailureCount, placement, eligibleForRvAds,
                        adOpenSource, adAutoOpen, showOffer, source)
                .observe(this, given0 -> onRewardAdDataLoaded(this, showOffer, openEvent, (RewardAdDataModel) given0));
    }

    private Unit checkPendingGcdDeeplink() {
        FeedActivity activity = this;
        CoroutineLauncher.ifNotEmpty(UserPrefs.getGcdDeeplink(), deepLink -> activity.dispatchRedirect(deepLink));
        return Unit.INSTANCE;
    }

    private Unit shareStoryToWhatsapp(StoryModel storyModel, ShareProgress shareProgress, String mediaType, String link) {
        String storyFilePath = shareProgress.filePath;
        String defaultMessage = "तरोताज़ा कहानिया, शायरी के बेहतरीन ऑडियो पाएं तुरंत यहाँ क्लिक करे और StoryNest App डाउनलोड करें :";
        // Remote Config returns an empty string for an unset key, which selects the bundled
        // message.
        String shareMessageBody = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("share_to_whatsapp_text");
        if(TextUtils.isEmpty(shareMessageBody)){
            shareMessageBody = defaultMessage;
        }
        // The message is the story title, a blank line, the body, then the link.
        String completeShareMsg = storyModel.getTitle() + "  \n \n" + shareMessageBody + "\n" + link;
        ShareHelper.sendIntent(FeedActivity.this, null, "video/*", storyFilePath, mediaType, 1, completeShareMsg);
        // Sharing also follows the story. The result is ignored.
        commentRepository.followStory(storyModel, "story", 2, null).observe(this, FeedActivity::onNoOpResult);
        return null;
    }

    private void loadWalletPlansForUnlock(ChapterUnlockParams params, WalletUnlockSheet unlockSheet) {
        EventBus.getDefault().post(new ShowLoaderEvent());
        RadioLyApplication.instance.walletUseCase.getWalletPlans(params.getCoinsRequired(), null)
                .observe(this, given0 -> onWalletPlansLoaded(this, params, unlockSheet, (Pair) given0));
    }

    public static void onReferrerDeeplinkLoaded(FeedActivity activity, String deeplink) {
        activity.handleReferrerDeeplink(deeplink);
    }

    private void handleReferrerDeeplink(String deeplink) {
        try {
            // Only acts when no referrer deeplink is already stored in CommonLib. Any exception is
            // swallowed.
            if (!TextUtils.isEmpty(deeplink) && TextUtils.isEmpty(CommonLib.getReferrerDeeplink())) {
                onDeeplinkActionEvent(new DeeplinkActionEvent(deeplink));
                analyticsLogger.trackReferrerDeeplink(deeplink);
            }
        } catch (Exception ignored) {
        }
    }

    private void handleShareProgress(AlertDialog dialog, StoryModel storyModel, String mediaType, ProgressBar progressBar,
            ShareProgress shareProgress) {
        // Updates arriving after the dialog is dismissed or gone are ignored.
        if (dialog != null && dialog.isShowing() && shareProgress != null) {
            // A non-null file path means the download has finished. Until then, each update only
            // moves the progress bar.
            if (shareProgress.filePath != null) {
                dialog.dismiss();
                storyModel.sharedMediaType = "Video";
                storyModel.setSharedMediaSize(shareProgress.fileSize);
                FeedActivity activity = this;
                ShareLinkHelper.generateLink(storyModel,
                        link -> activity.shareStoryToWhatsapp(storyModel, shareProgress, mediaType, link));
                return;
            }
            Log.d(LOG_TAG, "progress " + shareProgress.progress);
            progressBar.setProgress(shareProgress.progress.intValue());
        }
    }

    private void showPaymentStatusSheet(OrderStatusResponse response, RechargedSheetListener listener, Double amount,
            String source) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FeedActivity activity = this;
        // getCurrentBookId dereferences currentBook, which can be null, so the call is passed
        // through SafeRunner.
        new PaymentStatusSheet.Companion.Builder(response.getValidationMsg(), response.getResultStatus(), amount.toString(),
                null, null, source, (String) SafeRunner.run(() -> activity.getCurrentBookId()), listener)
                .show(supportFragmentManager);
    }

    private void showBlockedDialogIfNeeded() {
        RadioLyApplication application = RadioLyApplication.instance;
        // The flag is cleared before showing, so the dialog appears once per time it is set.
        if (application.showBlockedDialog) {
            application.showBlockedDialog = false;
            new BlockedContentDialog();
            BlockedContentDialog.show(getSupportFragmentManager()).setListener(new BlockedContentDialog.Listener() {
                @Override
                public void onConfirm() {
                    try {
                        Context context = FeedActivity.this;
                        context.startActivity(CommonLib.buildRecoveryIntent(context));
                        CommonLib.onRecoveryLaunched();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onCancel() {
                    // Declining the blocked content dialog closes this activity.
                    FeedActivity.this.finish();
                }
            });
        }
    }

    private String getSessionToken() {
        return sessionManager.getToken();
    }

    private void showWalletRechargeSheet(ChapterUnlockParams params, WalletUnlockSheet unlockSheet, Pair pair) {
        EventBus.getDefault().post(new ScreenOpenedEvent());
        new WalletRechargeSheetLauncher(getSupportFragmentManager())
                .show(false, (WalletPlanModel) pair.getFirst(), params, (WalletRechargeSheetParams) pair.getSecond(),
                        "ch_listing_page", "book_details", () -> null, fragment -> null, () -> {
                    unlockSheet.dismiss();
                    return null;
                }, "show_detail");
    }

    /**
     * With the offer flag set, the offer sheet is shown first. Otherwise the ad opens at once,
     * flagged as not coming from the offer.
     */
    private void onRewardAdDataReady(RewardAdDataModel adData, Boolean showOffer) {
        if (showOffer) {
            showRewardAdOfferSheet(adData);
            return;
        }
        openRewardedAdDirectly(adData, Boolean.FALSE);
    }

    public static void onLaunchConfigLoaded(FeedActivity activity, List launchConfig) {
        activity.applyLaunchConfig(launchConfig);
    }

    public static void onIgnoredResult(Boolean isSuccess) {
    }

    private void initReviewManager() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            reviewResultLiveData = new MutableLiveData();
            Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            // The install state listener is registered before either update info task completes.
            appUpdateManager.registerListener(installStateListener);
            appUpdateInfoTask.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) appUpdateInfo -> {
                handleBillingEvent(appUpdateInfo);
            });

            // Update info posted to reviewResultLiveData starts the in-app update while this
            // activity is active.
            reviewResultLiveData.observe(this, given0 -> onAppUpdateInfoEmitted(this, (AppUpdateInfo) given0));
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) appUpdateInfo -> {
                handleBillingPurchase(appUpdateInfo);
            });

        } catch (Exception e) {
            // Any failure in update setup is only printed, and the screen continues without it.
            e.printStackTrace();
        }
    }

    private Unit handleUcbData(UCBData itemList, String bookModel) {
        showCheckoutWithUcb(itemList, bookModel);
        return null;
    }

    private String getCurrentBookId() {
        return currentBook.getBookId();
    }

    private void showShareWhatsappPopup(StoryImageTransition transition) {

        if (!FeedActivity.this.isFinishing()) {
            View dialog_view = LayoutInflater.from(FeedActivity.this).inflate(R.layout.share_whatsapp_popup, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(FeedActivity.this);
            builder.setView(dialog_view);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();
            final ProgressBar progressBar = dialog_view.findViewById(R.id.progressBar_linear);
            final TextView text = dialog_view.findViewById(R.id.download_audio);
            dialog_view.findViewById(R.id.share_image).setOnClickListener(v -> onShareImageClicked(dialog, transition, v));
            dialog_view.findViewById(R.id.share_image).setVisibility(View.GONE);
            dialog_view.findViewById(R.id.share_audio).setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            String packageName = (transition.isSelected()) ? "" : "com.whatsapp";
            shareVideoToWhatsApp(packageName, transition.storyModel, progressBar, dialog);

            dialog.setOnCancelListener(dialogInterface -> onShareCancelled(progressBar, transition, dialogInterface));

        }
    }

    private void runPendingDeeplinkCheck() {
        FeedActivity activity = this;
        SafeRunner.run(() -> activity.checkPendingGcdDeeplink());
    }

    private void showAppUpdateNudge(AppUpdateSheetArgs args) {
        // A null nudge flag counts as no nudge.
        if (args != null && args.getShowUpdateNudge() != null && args.getShowUpdateNudge()) {
            new AppUpdateBottomSheet.Companion.Builder(args.getData().getTitle(), args.getData().getSubtitle(),
                    args.getData().getImgSrc(), args.getData().getPrimaryCtaText(), args.getData().getSecondaryCtaText())
                    .show(getSupportFragmentManager());
        }
    }

    private void onShareImageClicked(AlertDialog dialog, StoryImageTransition transition, View view) {
        try {
            dialog.dismiss();
            shareStoryToWhatsApp(transition);
        } catch (Exception ignored) {
        }
    }

    private void showRewardedAdStatusDialog(RewardedAdStatusDialog.Status status, int coins, Boolean fromOffer) {
        // A retry coming from the offer sheet with no ad data reuses the reader view model's last
        // reward ad data.
        if (fromOffer && status == RewardedAdStatusDialog.Status.RETRY && rewardAdData == null) {
            rewardAdData = readerViewModel.getLastRewardAdData();
        }
        RewardedAdStatusDialog.Companion.newInstance(coins, status, rewardAdData, adFailureCount,
                getSupportFragmentManager(), true).setCallback(new RewardedAdStatusDialog.Callback() {
            @Override
            public void onPrimaryAction() {
                EventBus.getDefault().post(new OpenRewardedAdEvent(FeedActivity.this.rewardAdData, "book_details", null,
                        "chapter_sticky", fromOffer.booleanValue()));
            }

            @Override
            public void onSecondaryAction() {
                // Declining resets the failure count. The next reward ad request then sends 0 and
                // shows no loader.
                FeedActivity.setAdFailureCount(FeedActivity.this, 0);
            }

            @Override
            public void onDismissed() {
                FeedActivity.setAdFailureCount(FeedActivity.this, 0);
            }
        });
    }

    private void observeReferrerDeeplink() {
        // The referrer deeplink is observed only while the app has been opened fewer than two
        // times.
        if (CommonLib.getAppOpenCount() < 2) {
            genericViewModel.getReferrerDeeplink().observe(this, given0 -> onReferrerDeeplinkLoaded(this, (String) given0));
        }
    }

    /**
     * Applies the first launch config: update nudge, default reader direction, opening the last
     * read book, bottom slider and the local push schedule.
     */
    private void applyLaunchConfig(List launchConfigs) {
        // A null or empty list is ignored, and only the first entry is ever used.
        if (launchConfigs != null && launchConfigs.size() > 0) {
            LaunchConfigModel launchConfig = (LaunchConfigModel) launchConfigs.get(0);
            // Stored globally so later reward ad requests can read getIsEligibleRvAds from it.
            LaunchConfigHolder.launchConfig = launchConfig;
            try {
                if (readerConfig == null) {
                    readerConfig = ReaderConfigStore.getSavedConfig(getApplicationContext());
                }
                int targetVersion = launchConfig.getTargetAppVersionForAppUpdate();
                // A target version of 0 means no update nudge is requested.
                if (launchConfig.isEligibleForAppUpdateNudge() && targetVersion != 0) {
                    genericViewModel.getAppUpdateSheetArgs(targetVersion)
                            .observe(this, given0 -> onAppUpdateArgsLoaded(this, (AppUpdateSheetArgs) given0));
                }
                // The server-side scrolling pattern applies only until the reader has chosen a direction
                if (!CommonLib.isReaderDirectionSetByUser() && readerConfig != null) {
                    // Both branches allow vertical and horizontal reading. Only the starting
                    // direction differs, and it is also saved to CommonLib.
                    if (launchConfig.isScrollingPatternVertical()) {
                        readerConfig.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL);
                        Config config = readerConfig;
                        Config.Direction direction = Config.Direction.VERTICAL;
                        config.setDirection(direction);
                        ReaderConfigStore.getSavedConfig(getApplicationContext());
                        CommonLib.setReaderDirection(direction.toString());
                    } else {
                        readerConfig.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL);
                        Config config = readerConfig;
                        Config.Direction direction = Config.Direction.HORIZONTAL;
                        config.setDirection(direction);
                        ReaderConfigStore.getSavedConfig(getApplicationContext());
                        CommonLib.setReaderDirection(direction.toString());
                    }
                }
                // The last read book opens only on a fresh launch, and only when the config asks
                // for it.
                if (launchConfigs.get(0) != null && ((LaunchConfigModel) launchConfigs.get(0)).getOpenLastRead()
                        && AppSettings.isFreshLaunch) {
                    genericViewModel.getLibraryRepository().getLastReadBook().observe(this, new LastReadObserver(this));
                }
            } catch (Exception ignored) {
            }
            // Launch config handling uses separate try blocks. A failure in the reader or update
            // part does not stop the bottom slider or notification scheduling.
            try {
                if (launchConfig.getBottomSlider() != null) {
                    EventBus.getDefault().post(new BottomSliderEvent(launchConfig.getBottomSlider()));
                }
            } catch (Exception ignored) {
            }
            try {
                // Scheduling runs when no push time has been scheduled yet, or when a reschedule
                // was requested. The config must also carry a push time.
                if (((LaunchConfigModel) launchConfigs.get(0)).getPushNotificationTime() != null
                        && (!CommonLib.isPushTimeScheduled() || CommonLib.isPushRescheduleNeeded())) {
                    // The reschedule flag is cleared before scheduling. A failure below still
                    // leaves it false, and the exception only reaches Crashlytics.
                    CommonLib.setPushRescheduleNeeded(false);
                    // Above API 28 the time goes to WorkManager. Older versions store the time
                    // through CommonLib and then schedule it locally.
                    if (Build.VERSION.SDK_INT > 28) {
                        LocalNotificationScheduler.INSTANCE.schedule(WorkManager.getInstance(RadioLyApplication.instance),
                                ((LaunchConfigModel) launchConfigs.get(0)).getPushNotificationTime());
                    } else {
                        CommonLib.savePushNotificationTime(((LaunchConfigModel) launchConfigs.get(0)).getPushNotificationTime());
                        scheduleLocalNotification(((LaunchConfigModel) launchConfigs.get(0)).getPushNotificationTime());
                    }
                    // Hours left until the scheduled notification
                    long hoursUntilPush = (((LaunchConfigModel) launchConfigs.get(0)).getPushNotificationTime()
                            - System.currentTimeMillis()) / 3600000L;
                    Bundle bundle = new Bundle();
                    // The key says "currentMillis", but the value is whole hours until the push,
                    // truncated toward zero. A push 9,000,000 ms ahead logs 2, one 3,000,000 ms
                    // ahead logs 0, and a time already past logs zero or a negative number.
                    bundle.putLong("currentMillis", hoursUntilPush);
                    analyticsLogger.logEvent("notification_scheduled", bundle);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new NotificationException(e));
            }
        }
    }

    private void onShareCancelled(ProgressBar progressBar, StoryImageTransition transition, DialogInterface dialogInterface) {
        // A visible progress bar means the video download was still running, so this is logged as
        // a download cancel, not a popup cancel.
        if (progressBar.getVisibility() == View.VISIBLE) {
            analyticsLogger.trackStoryEvent(transition.storyModel, "story_share_download_cancel");
            return;
        }
        analyticsLogger.trackStoryEvent(transition.storyModel, "share_popup_cancel");
    }

    private void showRewardAdOfferSheet(RewardAdDataModel adData) {
        // Any earlier sheet is dismissed, so only one offer sheet is tracked in activeBottomSheet
        // at a time.
        BottomSheetDialogFragment fragment = activeBottomSheet;
        if (fragment != null) {
            fragment.dismiss();
        }
        RewardAdOfferSheet offerSheet = RewardAdOfferSheet.Companion.show(adData, adFailureCount, getSupportFragmentManager());
        activeBottomSheet = offerSheet;
        offerSheet.setCallback(new RewardSheetCallback() {
            @Override
            public void onWatchClicked() {
                // When the ad data carries a limit modal, watching opens the LIMIT status dialog
                // instead of an ad.
                if (adData.getAdData().getLimitModal() == null) {
                    EventBus.getDefault().post(new OpenRewardedAdEvent(FeedActivity.this.rewardAdData, "book_details", null,
                            "chapter_sticky", true));
                    return;
                }
                FeedActivity activity = FeedActivity.this;
                FeedActivity.launchRewardedAdStatusDialog(activity, RewardedAdStatusDialog.Status.LIMIT,
                        FeedActivity.getAdFailureCount(activity), Boolean.TRUE);
            }

            @Override
            public void onSkipClicked() {
                // With a limit modal present, skipping does nothing.
                if (adData.getAdData().getLimitModal() == null) {
                    FeedActivity activity = FeedActivity.this;
                    FeedActivity.launchRewardedAdStatusDialog(activity, RewardedAdStatusDialog.Status.WARNING,
                            FeedActivity.getAdFailureCount(activity), Boolean.TRUE);
                }
            }
        });
    }

    private void setRatingFlagIfEligible() {
        // Sets the application rating flag once the user is eligible. It is never cleared here.
        if (CommonLib.isRatingEligible() && !RadioLyApplication.getInstance2().isRatingEnabled) {
            RadioLyApplication.getInstance2().isRatingEnabled = true;
        }
    }

    private void handleRewardedAdResponse(BaseResponse baseResponse) {
        try {
            // The result is cast to RewardedAdResponseWrapper. A different type throws, which the
            // catch block reports to Crashlytics.
            if (baseResponse != null
                    && ((RewardedAdResponseWrapper) baseResponse.getResult()).getRewardedVideoAdModel() != null) {
                RewardedAdModel rewardedAdModel = ((RewardedAdResponseWrapper) baseResponse.getResult())
                        .getRewardedVideoAdModel();
                watchVideoAckRequest = rewardedAdModel.getWatchVideoAckRequest();
                rewardedVideoAd = rewardedAdModel.getRewardedVideoAdModel();

                rewardAdController = cardViewHolder.showRewardedAd(this, rewardedAdModel);

            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private Unit handleBillingResult(CheckoutOptionsFragmentExtras extras, BillingFlowParams billingFlowParams) {
        int responseCode = billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
        EventBus.getDefault().post(new ScreenOpenedEvent());
        // Codes follow the Play Billing response codes: 7 is item already owned, 1 is user
        // cancelled, and the grouped ones are errors or unavailable service. 0 (OK) and any code
        // not listed show nothing here.
        switch (responseCode) {
            case 7:
                CommonLib.showToast("You are already subscribed!");
                break;
            case 1:
                CommonLib.showToast("User cancelled");
                break;

            case -2:
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                showBillingUnavailableMessage(extras);
                break;
        }

        // Cleared after every launch attempt, whatever the response code.
        pendingAction = null;
        return Unit.INSTANCE;
    }

    private void showSuggestionPopup(int adapterType, EditText editText) {
        RecyclerView list = this.recyclerView;
        if (list != null) {
            // Type 0 selects the primary adapter and 1 the secondary. Any other value keeps the
            // current adapter.
            if (adapterType == 0) {
                list.setAdapter(primaryAdapter);
            } else if (adapterType == 1) {
                list.setAdapter(secondaryAdapter);
            }
        }
        PopupWindow window = popupWindow;
        if (window != null && !window.isShowing()) {
            // 80 is Gravity.BOTTOM. The popup is shown only if it is not already visible.
            popupWindow.showAtLocation(anchorView, 80, 0, 0);
        }
    }

    public static void onUserLoadedCallback(FeedActivity activity, String userStatus, PostLoginInfo postLoginInfo,
            UserModel userModel) {
        activity.onUserLoaded(userStatus, postLoginInfo, userModel);
    }

    private void onConsentResult(boolean granted) {
        continueAfterConsent();
    }

    private void maybeShowRatingPopup(Integer listenCount) {
        boolean repeatedRating = RadioLyApplication.instance.firebaseRemoteConfig
                .getBoolean("rating_enable_story_count_repeated");
        int defaultStoryCount = 5;
        if (repeatedRating) {
            int configuredCount = (int) RadioLyApplication.instance.firebaseRemoteConfig.getLong("rating_enable_story_count");
            // Remote Config returns 0 for an unset long, so 0 falls back to 5 stories.
            int storyCount = configuredCount != 0 ? configuredCount : defaultStoryCount;
            // Repeated mode prompts at each multiple of storyCount above the last prompted count.
            // With storyCount 5 and last count 10, a listen count of 15 prompts, while 12 or 10
            // does not.
            if (listenCount.intValue() > CommonLib.getLastRatingStoryCount() && listenCount.intValue() % storyCount == 0
                    && !CommonLib.isRatingDone()) {
                CommonLib.setLastRatingStoryCount(listenCount);
                CommonLib.showRatingDialog(this, 0, "popup");
                CommonLib.incrementRatingPromptCount();
                analyticsLogger.trackRatingPopupShown("Audio listen history");
                return;
            }
        } else if (CommonLib.shouldShowFirstRating()) {
            int configuredCount = (int) RadioLyApplication.instance.firebaseRemoteConfig.getLong("rating_enable_story_count");
            int storyCount = configuredCount != 0 ? configuredCount : defaultStoryCount;
            if (listenCount.intValue() >= storyCount && CommonLib.shouldShowFirstRating() && !CommonLib.isRatingDone()) {
                CommonLib.setLastRatingStoryCount(listenCount);
                CommonLib.markFirstRatingShown();
                CommonLib.showRatingDialog(this, 0, "popup");
                CommonLib.incrementRatingPromptCount();
                analyticsLogger.trackRatingPopupShown("Audio listen history");
            }
        }
    }

    private void showTryAgainPopup(Function0 onRetry) {
        TryAgainPopup.Companion.show(getSupportFragmentManager(), onRetry);
    }

    public static void onShareProgressCallback(FeedActivity activity, AlertDialog dialog, StoryModel storyModel,
            String mediaType, ProgressBar progressBar, ShareProgress shareProgress) {
        activity.handleShareProgress(dialog, storyModel, mediaType, progressBar, shareProgress);
    }

    private void hideBottomView() {
        View view = bottomView;
        // Hides with the slide-down animation only when the view is currently visible.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
            bottomView.startAnimation(animation);
            bottomView.setVisibility(View.GONE);
        }
    }

    private void onPurchaseUpdated(Purchase purchase, boolean isRestore, BillingResult billingResult, String purchaseToken) {
        handleConsumptionResponse(billingResult, purchase, isRestore);
    }

    private void onOrderStatusLoaded(OrderStatusResponse response) {
        // The payment status sheet gets an amount of 0.0 and a listener that ignores the result.
        showPaymentStatusSheet(response, recharged -> {
        }, 0.0, "my_store_tab");
    }

}
