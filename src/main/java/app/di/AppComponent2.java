package app.di;

import com.prinelix.novel.FeedActivity;
import com.prinelix.novel.ProfileEditActivity;
import com.prinelix.novel.ShareActivity;
import com.prinelix.novel.SplashActivity;
import com.prinelix.novel.app.ExistingUserLoginActivity;
import com.prinelix.novel.app.FirebasePhoneAuthActivity;
import com.prinelix.novel.app.NumberLoginActivity;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.TopicChooser;
import com.prinelix.novel.app.ads.RewardedAdActivity;
import com.prinelix.novel.app.comments.screens.CommentRepliesBottomSheet;
import com.prinelix.novel.app.comments.screens.CommentsBottomSheet;
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity;
import com.prinelix.novel.app.gallelio.ui.view.ReaderSettingsSheet;
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher;
import com.prinelix.novel.app.mobile.notifications.NotificationDisplayer;
import com.prinelix.novel.app.mobile.ui.WebViewActivity;
import com.prinelix.novel.app.mobile.ui.PreviewFeedFragment;
import com.prinelix.novel.app.mobile.ui.TagFeedFragment;
import com.prinelix.novel.app.mobile.ui.ShortStoryFragment;
import com.prinelix.novel.app.mobile.ui.TapjoyWebFragment;
import com.prinelix.novel.app.mobile.ui.OtpVerificationFragment;
import com.prinelix.novel.app.mobile.ui.UserDetailsFragment;
import com.prinelix.novel.app.mobile.ui.QuoteUploadFragment;
import com.prinelix.novel.app.mobile.ui.PrimePaymentFragment;
import com.prinelix.novel.app.mobile.ui.QuoteShareFragment;
import com.prinelix.novel.app.mobile.ui.ShortStoryListUiState;
import com.prinelix.novel.app.mobile.ui.TransactionHistoryFragment;
import com.prinelix.novel.app.mobile.ui.DeleteAccountFragment;
import com.prinelix.novel.app.mobile.ui.NovelReportFragment;
import com.prinelix.novel.app.mobile.ui.CommentComposer;
import com.prinelix.novel.app.mobile.ui.ShareNovelSheet;
import com.prinelix.novel.app.mobile.ui.UploadDetailFragment;
import com.prinelix.novel.app.mobile.ui.AgeVerificationFragment;
import com.prinelix.novel.app.mobile.ui.PaymentWebFragment;
import com.prinelix.novel.app.mobile.ui.StoryOptionsSheet;
import com.prinelix.novel.app.mobile.ui.PromoPlayerFragment;
import com.prinelix.novel.app.mobile.ui.ProgressLoginFragment;
import com.prinelix.novel.app.mobile.ui.DailyScheduleMakerFragment;
import com.prinelix.novel.app.mobile.ui.MobileNumberFragment;
import com.prinelix.novel.app.mobile.ui.ExploreFeedFragment;
import com.prinelix.novel.app.mobile.ui.ButtonHost;
import com.prinelix.novel.app.mobile.ui.RatingFragment;
import com.prinelix.novel.app.mobile.ui.ShowSelectionFragment;
import com.prinelix.novel.app.mobile.ui.BaseFragment;
import com.prinelix.novel.app.mobile.work_requests.SendActionWork;
import com.prinelix.novel.app.onboarding.explore.ActivityExplore;
import com.prinelix.novel.app.onboarding.ui.LanguageSelectionFragment;
import com.prinelix.novel.app.onboarding.ui.LoginFragment;
import com.prinelix.novel.app.onboarding.ui.ResetPasswordFragment;
import com.prinelix.novel.app.onboarding.ui.UiState;
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity;
import com.prinelix.novel.app.receivers.NativeShareReceiver;
import com.prinelix.novel.app.ui.compose.screens.features.moduledetails.states.ModuleDetailScreenState;
import com.prinelix.novel.app.wallet.CoinsRechargeAndPaymentActivity;
import com.prinelix.novel.flutter.MyFlutterActivity;

import app.gifting.WalletRechargeSheet;
import app.gifting.WalletUnlockSheet;
import app.gifting.WalletRechargeSheetRevamp;
import app.gifting.WalletUnlockSheetRevamp;
import app.gifting.MyStoreFragment;
import app.gifting.MyStoreFragment2;
import app.explore.billboard.BlockedContentDialog;
import app.gifting.FaqSheet;
import app.gifting.GiftingSheet;
import app.gifting.LoginUnlockSheet;
import app.gifting.PaymentFailedSheet;

import app.ads.container.StoreAdSuccessPopup;
import app.ads.container.ReaderAdSuccessPopup;
import app.ads.container.OfferWallRewardedPopup;
import app.ads.container.RewardedAdStatusDialog;

import ads.streak.AdStreakChapterUnlockPopup;
import ads.streak.AdAutoPlayPopup;
import ads.streak.AdRetryPopup;
import ads.streak.AdStreakCancelledPopup;

import app.explore.billboard.ReportStatusDialog;

import app.login.CreatePasswordFragment;
import app.login.EmailFragment;
import app.login.PhoneNumberFragment;

import app.payment.ui.PaymentStatusFragment;
import app.payment.ui.PremiumWelcomeFragment;
import app.payment.ui.CheckoutFragment;
import app.payment.ui.CheckoutOptionsFragment;
import app.payment.ui.PaymentStatusSheet;
import app.payment.ui.PocketVipFragment;
import app.payment.ui.ManageSubscriptionFragment;
import app.payment.ui.PaymentSuccessSheet;
import app.payment.ui.CancelSubscriptionFragment;
import app.payment.ui.SubscriptionCancelFragment;

import app.viewmodel.SearchViewModel;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.BaseFeedViewModel;
import app.viewmodel.CreatorNoteViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.RecordingViewModel;
import app.viewmodel.SearchViewModel2;
import app.viewmodel.UserStateViewModel;

import app.di.injectors.ImplicitPlaylistFragment;
import app.di.injectors.BookDetailsSheet;
import app.di.injectors.BookDetailsFragment;
import app.di.injectors.TopFeedFragment;

import com.prinelix.novel.app.instrumentation.TimeSpentAnalysisInstrument;
import app.download.DownloadWorker;

import appupdate.AppUpdateBottomSheet;

import app.explore.billboard.BlockedContentSheet;

import app.nudge.CommonBottomSliderDialog;

import analytics.InteractionTracker;

import app.support.SupportFragment;


public interface AppComponent2 {

    void injectHomeFragment(ProgressLoginFragment fragment);

    void injectCacheHolder(ImplicitPlaylistFragment listener);

    void injectDownloadWorker(WalletUnlockSheet sheet);

    void injectSearchFragment(PaymentStatusFragment fragment);

    void injectActivityExplore(ActivityExplore activity);

    void injectLibraryFragment(CommentComposer fragment);

    void injectFeedActivity(FeedActivity activity);

    void injectPlayerFragment(QuoteUploadFragment fragment);

    void injectProfileFragment(TransactionHistoryFragment fragment);

    void injectSettingsHost(AppUpdateBottomSheet host);

    void injectExistingUserLogin(ExistingUserLoginActivity activity);

    void injectBaseHost(RecordingViewModel host);

    void injectNotificationsFragment(UserDetailsFragment fragment);

    void injectNotificationHost(NotificationDisplayer displayer);

    void injectEpisodeWorker(PocketVipFragment worker);

    void injectCommentHost(CancelSubscriptionFragment host);

    void injectLoaderHost(BaseFeedViewModel host);

    void injectRewardFragment(AdStreakChapterUnlockPopup fragment);

    void injectTrackerHost(DownloadWorker host);

    void injectShelfFragment(PromoPlayerFragment fragment);

    void injectDialogHost(MyStoreFragment dialogHost);

    void injectGenreFragment(TapjoyWebFragment topic);

    void injectProfileEdit(ProfileEditActivity activity);

    void injectCoinsFragment(TagFeedFragment coins);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectShareReceiver(NativeShareReceiver receiver);

    void injectSeriesFragment(DeleteAccountFragment seriesFragment);

    void injectSyncWorker(SubscriptionCancelFragment worker);

    void injectTopicFragment(PaymentStatusSheet fragment);

    void injectWalletFragment(ExploreFeedFragment fragment);

    void injectMediaHost(BlockedContentSheet host);

    void injectFolioView(ReaderSettingsSheet view);

    void injectUploadFragment(AgeVerificationFragment uploadFragment);

    void injectEventHost(FaqSheet host);

    void injectPaymentWebFragment(PaymentWebFragment paymentWebFragment);

    void injectAdHost(CheckoutOptionsFragment host);

    void injectInboxFragment(QuoteShareFragment inbox);

    void injectWalkthrough(WalkthroughActivity activity);

    void injectCommentsFragment(CommentsBottomSheet commentsFragment);

    void injectOnboardingFragmentA(ResetPasswordFragment fragment);

    void injectCacheStore(TopFeedFragment topFeedFragment);

    void injectLegacyFragment(BaseFragment base);

    void injectWebView(WebViewActivity webViewActivity);

    void injectPaywallHost(PhoneNumberFragment host);

    void injectDataSource(OfferWallRewardedPopup source);



    void injectSubscriptionFragment(RatingFragment subscriptionFragment);

    void injectFlutterActivity(MyFlutterActivity myFlutterActivity);

    void injectApplication(RadioLyApplication radioLyApplication);

    void injectDownloadHost(PaymentSuccessSheet downloadHost);

    void injectCoinsActivity(CoinsRechargeAndPaymentActivity coinsRechargeAndPaymentActivity);

    void injectAccountHost(CommonBottomSliderDialog accountHost);

    void injectCategoryFragment(MobileNumberFragment categoryFragment);

    void injectNavigationHost(WalletRechargeSheetRevamp navigationHost);

    void injectOnboardingFragmentE(LoginFragment fragment);

    void injectStoryFragment(AdStreakCancelledPopup adStreakCancelledPopup);

    void injectBannerFragment(UploadDetailFragment bannerFragment);

    void injectPaymentHost(InteractionTracker paymentHost);

    void injectDetailFragment(ShortStoryFragment detailFragment);

    void injectOnboardingFragmentD(LanguageSelectionFragment fragment);

    void injectTrackerBinder(TimeSpentAnalysisInstrument trackerBinder);

    void injectChapterFragment(RewardedAdStatusDialog chapterFragment);

    void injectAlarmHost(LoginUnlockSheet alarmHost);

    void injectLifecycleHost(CreatePasswordFragment lifecycleHost);

    void injectReaderFragment(ShareNovelSheet readerFragment);

    void injectChapterHolder(BookDetailsSheet sheet);

    void injectConfigHost(ExploreViewModel viewModel);

    void injectThemeHost(CreatorNoteViewModel host);

    void injectHistoryFragment(DailyScheduleMakerFragment historyFragment);

    void injectImageHost(BlockedContentDialog imageHost);

    void injectWebFragment(PreviewFeedFragment fragment);

    void injectTextHost(ReaderAdSuccessPopup textHost);

    void injectFeedFragment(AdAutoPlayPopup feedFragment);

    void injectSearchResultFragment(StoryOptionsSheet searchResultFragment);

    void injectMediaWorker(WalletRechargeSheet worker);

    void injectModuleDetailState(ModuleDetailScreenState state);

    void injectTopicChooser(TopicChooser topicChooser);

    void injectLoginHost(ManageSubscriptionFragment loginHost);

    void injectProfileHost(EmailFragment profileHost);

    void injectAuthHost(SupportFragment authHost);


    void injectSocialHost(PremiumWelcomeFragment host);

    void injectOnboardingFragmentB(UiState fragment);

    void injectCommentReplies(CommentRepliesBottomSheet fragment);


    void injectNetworkHost(SearchViewModel2 networkHost);

    void injectFolioActivity(FolioActivity folioActivity);

    void injectStorageHost(LibraryViewModel storageHost);

    void injectDeepLinkHost(WalletUnlockSheetRevamp deeplinkHost);

    void injectAudioFragment(OtpVerificationFragment audioFragment);

    void injectUserHost(MyStoreFragment2 userHost);

    void injectOfferFragment(ShortStoryListUiState offerFragment);

    void injectCacheManagerHost(UserStateViewModel cacheManagerHost);

    void injectBillingHost(PaymentFailedSheet billingHost);

    void injectNumberLogin(NumberLoginActivity numberLoginActivity);

    void injectBundleHost(SearchViewModel bundleHost);

    void injectBottomSheet(ButtonHost bottomSheet);

    void injectActionDispatcher(ActionDispatcher actionDispatcher);

    void injectPhoneAuth(FirebasePhoneAuthActivity firebasePhoneAuthActivity);

    void injectSessionHost(GiftingSheet sessionHost);

    void injectReaderHolder(StoreAdSuccessPopup readerHolder);

    void injectSendActionWork(SendActionWork sendActionWork);

    void injectVideoFragment(ShowSelectionFragment videoFragment);

    void injectReaderBinder(BookDetailsFragment binder2);

    void injectLogHost(ReportStatusDialog logHost);

    void injectGestureHost(CheckoutFragment host);

    void injectListFragment(AdRetryPopup listFragment);

    void injectIntroFragment(PrimePaymentFragment introFragment);

    void injectRewardedAd(RewardedAdActivity rewardedAdActivity);

    void injectNoticeFragment(NovelReportFragment noticeFragment);

    void injectShareActivity(ShareActivity shareActivity);

    interface Builder {
        AppComponent2.Builder application(RadioLyApplication application);

        AppComponent2 build();
    }
}
