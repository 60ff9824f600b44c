/*
 * Declares the injection contract for the application graph: each inject method takes an object
 * that was already created elsewhere, such as an activity, fragment, sheet, dialog, view model,
 * state holder, worker or the RadioLyApplication itself, and returns nothing, so it can only fill
 * in dependencies on that object. The nested Builder takes the RadioLyApplication and yields the
 * component. Callers obtain a component through Builder first, then pass each object to its
 * matching method before that object reads any injected member.
 */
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


/**
 * Methods are named per target type instead of overloaded, so each call site picks its target
 * explicitly; the parameter type is the static type, so a subclass instance is accepted by its
 * parent's method.
 */
public interface AppComponent2 {

    void injectProgressLoginFragment(ProgressLoginFragment progressLoginFragment);

    void injectImplicitPlaylistFragment(ImplicitPlaylistFragment implicitPlaylistFragment);

    void injectWalletUnlockSheet(WalletUnlockSheet walletUnlockSheet);

    void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment);

    void injectActivityExplore(ActivityExplore activityExplore);

    void injectCommentComposer(CommentComposer commentComposer);

    /**
     * Activities such as FeedActivity are instantiated by the platform rather than by this graph,
     * so this call is their only route to dependencies and belongs early in their lifecycle,
     * before injected fields are used.
     */
    void injectFeedActivity(FeedActivity feedActivity);

    void injectQuoteUploadFragment(QuoteUploadFragment quoteUploadFragment);

    void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment);

    void injectAppUpdateBottomSheet(AppUpdateBottomSheet appUpdateBottomSheet);

    void injectExistingUserLoginActivity(ExistingUserLoginActivity existingUserLoginActivity);

    /**
     * View models are passed in after construction as well, so their injected members stay unset
     * until this call runs.
     */
    void injectRecordingViewModel(RecordingViewModel recordingViewModel);

    void injectUserDetailsFragment(UserDetailsFragment userDetailsFragment);

    void injectNotificationDisplayer(NotificationDisplayer notificationDisplayer);

    void injectPocketVipFragment(PocketVipFragment pocketVipFragment);

    void injectCancelSubscriptionFragment(CancelSubscriptionFragment cancelSubscriptionFragment);

    void injectBaseFeedViewModel(BaseFeedViewModel baseFeedViewModel);

    void injectAdStreakChapterUnlockPopup(AdStreakChapterUnlockPopup adStreakChapterUnlockPopup);

    /**
     * DownloadWorker, like SendActionWork further down, is built outside this interface and only
     * gets dependencies through this call.
     */
    void injectDownloadWorker(DownloadWorker downloadWorker);

    void injectPromoPlayerFragment(PromoPlayerFragment promoPlayerFragment);

    void injectMyStoreFragment(MyStoreFragment myStoreFragment);

    void injectTapjoyWebFragment(TapjoyWebFragment tapjoyWebFragment);

    void injectProfileEditActivity(ProfileEditActivity profileEditActivity);

    void injectTagFeedFragment(TagFeedFragment tagFeedFragment);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectNativeShareReceiver(NativeShareReceiver nativeShareReceiver);

    void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);

    void injectSubscriptionCancelFragment(SubscriptionCancelFragment subscriptionCancelFragment);

    void injectPaymentStatusSheet(PaymentStatusSheet paymentStatusSheet);

    void injectExploreFeedFragment(ExploreFeedFragment exploreFeedFragment);

    void injectBlockedContentSheet(BlockedContentSheet blockedContentSheet);

    void injectReaderSettingsSheet(ReaderSettingsSheet readerSettingsSheet);

    void injectAgeVerificationFragment(AgeVerificationFragment ageVerificationFragment);

    void injectFaqSheet(FaqSheet faqSheet);

    void injectPaymentWebFragment(PaymentWebFragment paymentWebFragment);

    void injectCheckoutOptionsFragment(CheckoutOptionsFragment checkoutOptionsFragment);

    void injectQuoteShareFragment(QuoteShareFragment quoteShareFragment);

    void injectWalkthroughActivity(WalkthroughActivity walkthroughActivity);

    void injectCommentsBottomSheet(CommentsBottomSheet commentsBottomSheet);

    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);

    void injectTopFeedFragment(TopFeedFragment topFeedFragment);

    /**
     * Accepts any BaseFragment; a subclass passed here is seen only through the BaseFragment type
     * at this call.
     */
    void injectBaseFragment(BaseFragment baseFragment);

    void injectWebViewActivity(WebViewActivity webViewActivity);

    void injectPhoneNumberFragment(PhoneNumberFragment phoneNumberFragment);

    void injectOfferWallRewardedPopup(OfferWallRewardedPopup offerWallRewardedPopup);



    void injectRatingFragment(RatingFragment ratingFragment);

    void injectMyFlutterActivity(MyFlutterActivity myFlutterActivity);

    /**
     * The application is both the Builder input and an injection target; injecting it needs a
     * component instance, so this call can only come after build().
     */
    void injectRadioLyApplication(RadioLyApplication radioLyApplication);

    void injectPaymentSuccessSheet(PaymentSuccessSheet paymentSuccessSheet);

    void injectCoinsRechargeAndPaymentActivity(CoinsRechargeAndPaymentActivity coinsRechargeAndPaymentActivity);

    void injectCommonBottomSliderDialog(CommonBottomSliderDialog commonBottomSliderDialog);

    void injectMobileNumberFragment(MobileNumberFragment mobileNumberFragment);

    void injectWalletRechargeSheetRevamp(WalletRechargeSheetRevamp walletRechargeSheetRevamp);

    void injectLoginFragment(LoginFragment loginFragment);

    void injectAdStreakCancelledPopup(AdStreakCancelledPopup adStreakCancelledPopup);

    void injectUploadDetailFragment(UploadDetailFragment uploadDetailFragment);

    void injectInteractionTracker(InteractionTracker interactionTracker);

    void injectShortStoryFragment(ShortStoryFragment shortStoryFragment);

    void injectLanguageSelectionFragment(LanguageSelectionFragment languageSelectionFragment);

    void injectTimeSpentAnalysisInstrument(TimeSpentAnalysisInstrument timeSpentAnalysisInstrument);

    void injectRewardedAdStatusDialog(RewardedAdStatusDialog rewardedAdStatusDialog);

    void injectLoginUnlockSheet(LoginUnlockSheet loginUnlockSheet);

    void injectCreatePasswordFragment(CreatePasswordFragment createPasswordFragment);

    void injectShareNovelSheet(ShareNovelSheet shareNovelSheet);

    void injectBookDetailsSheet(BookDetailsSheet bookDetailsSheet);

    void injectExploreViewModel(ExploreViewModel exploreViewModel);

    void injectCreatorNoteViewModel(CreatorNoteViewModel creatorNoteViewModel);

    void injectDailyScheduleMakerFragment(DailyScheduleMakerFragment dailyScheduleMakerFragment);

    void injectBlockedContentDialog(BlockedContentDialog blockedContentDialog);

    void injectPreviewFeedFragment(PreviewFeedFragment previewFeedFragment);

    void injectReaderAdSuccessPopup(ReaderAdSuccessPopup readerAdSuccessPopup);

    void injectAdAutoPlayPopup(AdAutoPlayPopup adAutoPlayPopup);

    void injectStoryOptionsSheet(StoryOptionsSheet storyOptionsSheet);

    void injectWalletRechargeSheet(WalletRechargeSheet walletRechargeSheet);

    /**
     * Screen state holders such as this one, UiState and ShortStoryListUiState are injection
     * targets too and must go through their method before their injected members are read.
     */
    void injectModuleDetailScreenState(ModuleDetailScreenState moduleDetailScreenState);

    void injectTopicChooser(TopicChooser topicChooser);

    void injectManageSubscriptionFragment(ManageSubscriptionFragment manageSubscriptionFragment);

    void injectEmailFragment(EmailFragment emailFragment);

    void injectSupportFragment(SupportFragment supportFragment);


    void injectPremiumWelcomeFragment(PremiumWelcomeFragment premiumWelcomeFragment);

    void injectUiState(UiState uiState);

    void injectCommentRepliesBottomSheet(CommentRepliesBottomSheet commentRepliesBottomSheet);


    void injectSearchViewModel2(SearchViewModel2 searchViewModel2);

    void injectFolioActivity(FolioActivity folioActivity);

    void injectLibraryViewModel(LibraryViewModel libraryViewModel);

    void injectWalletUnlockSheetRevamp(WalletUnlockSheetRevamp walletUnlockSheetRevamp);

    void injectOtpVerificationFragment(OtpVerificationFragment otpVerificationFragment);

    void injectMyStoreFragment2(MyStoreFragment2 myStoreFragment2);

    void injectShortStoryListUiState(ShortStoryListUiState shortStoryListUiState);

    void injectUserStateViewModel(UserStateViewModel userStateViewModel);

    void injectPaymentFailedSheet(PaymentFailedSheet paymentFailedSheet);

    void injectNumberLoginActivity(NumberLoginActivity numberLoginActivity);

    void injectSearchViewModel(SearchViewModel searchViewModel);

    void injectButtonHost(ButtonHost buttonHost);

    void injectActionDispatcher(ActionDispatcher actionDispatcher);

    void injectFirebasePhoneAuthActivity(FirebasePhoneAuthActivity firebasePhoneAuthActivity);

    void injectGiftingSheet(GiftingSheet giftingSheet);

    void injectStoreAdSuccessPopup(StoreAdSuccessPopup storeAdSuccessPopup);

    void injectSendActionWork(SendActionWork sendActionWork);

    void injectShowSelectionFragment(ShowSelectionFragment showSelectionFragment);

    void injectBookDetailsFragment(BookDetailsFragment bookDetailsFragment);

    void injectReportStatusDialog(ReportStatusDialog reportStatusDialog);

    void injectCheckoutFragment(CheckoutFragment checkoutFragment);

    void injectAdRetryPopup(AdRetryPopup adRetryPopup);

    void injectPrimePaymentFragment(PrimePaymentFragment primePaymentFragment);

    void injectRewardedAdActivity(RewardedAdActivity rewardedAdActivity);

    void injectNovelReportFragment(NovelReportFragment novelReportFragment);

    void injectShareActivity(ShareActivity shareActivity);

    /**
     * Assembles the component from the RadioLyApplication, the same type that
     * AnalyticsLoggerProvider and FirebaseAnalyticsProvider cast their application Provider values
     * to.
     */
    interface Builder {
        /**
         * Returns a Builder so calls can chain, as in builder.application(app).build().
         */
        AppComponent2.Builder application(RadioLyApplication application);

        /**
         * Yields the component; every inject method is reachable only through the object returned
         * here.
         */
        AppComponent2 build();
    }
}
