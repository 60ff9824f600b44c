package app.di

import ads.streak.AdAutoPlayPopup
import ads.streak.AdRetryPopup
import ads.streak.AdStreakCancelledPopup
import ads.streak.AdStreakChapterUnlockPopup
import analytics.AnalyticsTracker
import analytics.InteractionTracker
import analytics.UseCaseWiring
import analytics2.ScreenEventTracker
import android.content.Context
import app.ads.container.OfferWallRewardedPopup
import app.ads.container.ReaderAdSuccessPopup
import app.ads.container.RewardedAdStatusDialog
import app.ads.container.StoreAdSuccessPopup
import app.analytics.PlaylistAnalytics
import app.analytics2.AnalyticsEventSender
import app.analytics2.StoryAnalyticsLogger
import app.analytics2.AppsFlyerBundleLogger
import app.analytics2.AppsFlyerMapLogger
import app.analytics2.FirebaseEventTracker
import app.analytics3.AnalyticsEventLogger
import app.analytics3.CoinPaywallTracker
import app.analytics3.MyStoreEventTracker
import app.analytics3.PaymentAnalyticsTracker
import app.analytics3.PaymentAnalyticsTracker2
import app.analytics3.PaywallEventTracker
import app.analytics3.StoreAnalyticsTracker
import app.base.BaseBottomSheetFragment
import app.checkout.PurchaseViewModel
import app.di.injectors.BookDetailsFragment
import app.di.injectors.BookDetailsSheet
import app.di.injectors.BundleFactory
import app.di.injectors.ImplicitPlaylistFragmentMembersInjector
import app.di.injectors.BookDetailsSheetMembersInjector
import app.di.injectors.ImplicitPlaylistFragment
import app.di.injectors.TopFeedFragmentMembersInjector
import app.di.injectors.BookDetailsFragmentMembersInjector
import app.di.injectors.TopFeedFragment
import app.di.injectors.TopFeedViewModel
import app.download.DownloadManager
import app.download.DownloadWorker
import app.explore.billboard.BlockedContentDialog
import app.explore.billboard.BlockedContentSheet
import app.explore.billboard.ReportStatusDialog
import app.gallelio.compose.FolioActivityInjector
import app.galritia.GalriTiaViewModel
import app.gifting.PaymentFailedSheetWiring
import app.gifting.FaqSheet
import app.gifting.GiftingSheet
import app.gifting.LoginUnlockSheetWiring
import app.gifting.WalletRechargeSheetWiring
import app.gifting.LoginUnlockSheet
import app.gifting.MyStoreFragment
import app.gifting.MyStoreFragment2
import app.gifting.PaymentFailedSheet
import app.gifting.WalletRechargeSheetRevampWiring
import app.gifting.WalletUnlockSheetRevampWiring
import app.gifting.MyStoreFragmentWiring
import app.gifting.ReaderWiring
import app.gifting.GiftingSheetWiring
import app.gifting.WalletUnlockSheetWiring
import app.gifting.FaqSheetWiring
import app.gifting.WalletRechargeSheet
import app.gifting.WalletRechargeSheetRevamp
import app.gifting.WalletUnlockSheet
import app.gifting.WalletUnlockSheetRevamp
import app.login.CreatePasswordFragment
import app.login.EmailFragment
import app.login.PhoneNumberFragment
import app.nudge.CommonBottomSliderDialog
import app.payment.ui.CancelSubscriptionFragment
import app.payment.ui.CheckoutFragment
import app.payment.ui.CheckoutOptionsFragment
import app.payment.ui.ManageSubscriptionFragment
import app.payment.ui.PaymentStatusFragment
import app.payment.ui.PaymentStatusSheet
import app.payment.ui.PaymentSuccessSheet
import app.payment.ui.PocketVipFragment
import app.payment.ui.PremiumWelcomeFragment
import app.payment.ui.SubscriptionCancelFragment
import app.payments.PaymentRepositoryFacade
import app.repository.AppRepository
import app.repository.DataRepository
import app.repository.ItemProvider
import app.repository.NetworkDataSource
import app.repository.RepositoryFactory
import app.repository.SourceProvider
import app.repository2.ActionFacade
import app.repository2.ActionFacadeProvider
import app.repository2.ConfigProvider
import app.repository2.LocalAudioRepository
import app.repository2.MainViewProvider
import app.repository2.SessionProvider
import app.repository2.ShowStoryRepository
import app.rewardedads.RvStreakViewModel
import app.rewardedads.WalletPagingViewModel
import app.rewardedads.WalletViewModel
import app.support.SupportFragment
import app.upload.MiniPlayerStoryProvider
import app.upload.StoryUploadManager
import app.viewmodel.CreatorNoteViewModelInjector
import app.viewmodel.BaseFeedViewModel
import app.viewmodel.UserActionViewModelInjector
import app.viewmodel.CommentViewModelFactory
import app.viewmodel.CommentViewModelInjector
import app.viewmodel.ContinueWritingViewModel
import app.viewmodel.CreatorNoteViewModel
import app.viewmodel.LibraryViewModelInjector
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.BaseFeedViewModelInjector
import app.viewmodel.ProcessingViewModelFactory
import app.viewmodel.RecordingViewModel
import app.viewmodel.RecordingViewModelInjector
import app.viewmodel.UserStateViewModelInjector
import app.viewmodel.SearchViewModel
import app.viewmodel.SearchViewModel2
import app.viewmodel.SearchViewModelInjector
import app.viewmodel.SearchViewModelModule
import app.viewmodel.SearchViewModelProvider
import app.viewmodel.ExploreViewModelInjector
import app.viewmodel.UploadViewModelModule
import app.viewmodel.UserStateViewModel
import app.viewmodel.ViewModelFactory
import appupdate.AppUpdateBottomSheet
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.FeedActivityInjector
import com.prinelix.novel.ProfileEditActivity
import com.prinelix.novel.ShareActivity
import com.prinelix.novel.SplashActivity
import com.prinelix.novel.SplashActivityInjector
import com.prinelix.novel.app.ExistingUserLoginActivity
import com.prinelix.novel.app.ExistingUserLoginActivityInjector
import com.prinelix.novel.app.FirebasePhoneAuthActivity
import com.prinelix.novel.app.FirebasePhoneAuthActivityInjector
import com.prinelix.novel.app.NumberLoginActivity
import com.prinelix.novel.app.NumberLoginActivityInjector
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.RadioLyApplicationInjector
import com.prinelix.novel.app.TopicChooser
import com.prinelix.novel.app.TopicChooserInjector
import com.prinelix.novel.app.ads.RewardedAdActivity
import com.prinelix.novel.app.comments.screens.CommentRepliesBottomSheet
import com.prinelix.novel.app.comments.screens.CommentsBottomSheet
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.gallelio.ui.view.ReaderSettingsSheet
import com.prinelix.novel.app.instrumentation.TimeSpentAnalysisInstrument
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher
import com.prinelix.novel.app.mobile.notifications.ActionDispatcherInjector
import com.prinelix.novel.app.mobile.notifications.NotificationDisplayer
import com.prinelix.novel.app.mobile.ui.AgeVerificationFragment
import com.prinelix.novel.app.mobile.ui.AgeVerificationFragmentInjector
import com.prinelix.novel.app.mobile.ui.BaseFragment
import com.prinelix.novel.app.onboarding.ui.ForgetPasswordFragment
import com.prinelix.novel.app.mobile.ui.ButtonHost
import com.prinelix.novel.app.mobile.ui.ButtonHostInjector
import com.prinelix.novel.app.mobile.ui.CallbackBinderA
import com.prinelix.novel.app.mobile.ui.CallbackBinderB
import com.prinelix.novel.app.mobile.ui.CommentComposer
import com.prinelix.novel.app.mobile.ui.CommentComposerInjector
import com.prinelix.novel.app.mobile.ui.DailyScheduleMakerFragment
import com.prinelix.novel.app.mobile.ui.DailyScheduleMakerFragmentInjector
import com.prinelix.novel.app.mobile.ui.DeleteAccountFragment
import com.prinelix.novel.app.mobile.ui.ExploreFeedFragment
import com.prinelix.novel.app.mobile.ui.ExploreFeedFragmentInjector
import com.prinelix.novel.app.mobile.ui.MobileNumberFragment
import com.prinelix.novel.app.mobile.ui.MobileNumberFragmentInjector
import com.prinelix.novel.app.mobile.ui.NovelReportFragment
import com.prinelix.novel.app.mobile.ui.OtpVerificationFragment
import com.prinelix.novel.app.mobile.ui.PaymentWebFragment
import com.prinelix.novel.app.mobile.ui.PaymentWebFragmentInjector
import com.prinelix.novel.app.mobile.ui.PreviewFeedFragment
import com.prinelix.novel.app.mobile.ui.PrimePaymentFragment
import com.prinelix.novel.app.mobile.ui.ProgressLoginFragment
import com.prinelix.novel.app.mobile.ui.ProgressLoginFragmentInjector
import com.prinelix.novel.app.mobile.ui.PromoPlayerFragment
import com.prinelix.novel.app.mobile.ui.QuoteShareFragment
import com.prinelix.novel.app.mobile.ui.QuoteUploadFragment
import com.prinelix.novel.app.mobile.ui.QuoteUploadFragmentInjector
import com.prinelix.novel.app.mobile.ui.RatingFragment
import com.prinelix.novel.app.mobile.ui.ShareNovelSheet
import com.prinelix.novel.app.mobile.ui.ShareNovelSheetInjector
import com.prinelix.novel.app.mobile.ui.ShortStoryFragment
import com.prinelix.novel.app.mobile.ui.ShortStoryListUiState
import com.prinelix.novel.app.mobile.ui.ShortStoryListUiStateInjector
import com.prinelix.novel.app.mobile.ui.ShowSelectionFragment
import com.prinelix.novel.app.mobile.ui.SignInFragmentInjector
import com.prinelix.novel.app.mobile.ui.StoryOptionsSheet
import com.prinelix.novel.app.mobile.ui.StoryOptionsSheetInjector
import com.prinelix.novel.app.mobile.ui.TagFeedFragment
import com.prinelix.novel.app.mobile.ui.TapjoyWebFragment
import com.prinelix.novel.app.mobile.ui.TransactionHistoryFragment
import com.prinelix.novel.app.mobile.ui.TransactionHistoryFragmentInjector
import com.prinelix.novel.app.mobile.ui.UploadDetailFragment
import com.prinelix.novel.app.mobile.ui.UploadDetailFragmentInjector
import com.prinelix.novel.app.mobile.ui.UseCaseBinderA
import com.prinelix.novel.app.mobile.ui.UseCaseBinderB
import com.prinelix.novel.app.mobile.ui.UseCaseBinderC
import com.prinelix.novel.app.mobile.ui.UseCaseBinderD
import com.prinelix.novel.app.mobile.ui.UseCaseBinderE
import com.prinelix.novel.app.mobile.ui.UseCaseBinderF
import com.prinelix.novel.app.mobile.ui.UseCaseBinderG
import com.prinelix.novel.app.mobile.ui.UseCaseBinderH
import com.prinelix.novel.app.mobile.ui.UseCaseBinderI
import com.prinelix.novel.app.mobile.ui.UserDetailsFragment
import com.prinelix.novel.app.mobile.ui.WebViewActivity
import com.prinelix.novel.app.mobile.ui.WebViewUseCaseBinder
import com.prinelix.novel.app.mobile.work_requests.SendActionWork
import com.prinelix.novel.app.mobile.work_requests.SendActionWorkInjector
import com.prinelix.novel.app.onboarding.explore.ActivityExplore
import com.prinelix.novel.app.onboarding.ui.LanguageSelectionFragment
import com.prinelix.novel.app.onboarding.ui.LoginFragment
import com.prinelix.novel.app.onboarding.ui.ResetPasswordFragment
import com.prinelix.novel.app.onboarding.ui.UiState
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.receivers.NativeShareReceiver
import com.prinelix.novel.app.shared.BatchEventLogger
import com.prinelix.novel.app.shared.FirebaseEventLogger
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker as AppAnalyticsTracker
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import com.prinelix.novel.app.shared.domain.usecases.ExploreUseCase
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase
import com.prinelix.novel.app.shared.domain.usecases.NetworkAwareEventUseCase
import com.prinelix.novel.app.shared.domain.usecases.UploadAudioUseCase
import com.prinelix.novel.app.shared.domain.usecases.UserSuggestionUseCase
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase
import com.prinelix.novel.app.ui.compose.screens.features.moduledetails.states.ModuleDetailScreenState
import com.prinelix.novel.app.wallet.CoinsRechargeAndPaymentActivity
import com.prinelix.novel.flutter.MyFlutterActivity
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import payment.PaymentWidgetsMapper
import payments.repository.PaymentRepositoryImpl
import ui.viewmodel.CommentRepository
import wallet.OfferWallViewModel
import wallet.WalletUseCase
import wallet2.WalletRepository

/**
 * The injection component: one instance, built by the application, that holds the repositories
 * and use cases for the life of the process and fills the members that each screen, view model
 * and worker declares for injection, through the injectors beside those classes.
 */
class AppComponentImpl(private val application: RadioLyApplication) : AppComponent2 {

    private val applicationProvider: Provider<RadioLyApplication> = InstanceFactory.create(application)
    private val firebaseAnalytics = DoubleCheck.provider(FirebaseAnalyticsProvider.create(applicationProvider))
    private val appEventsLogger = DoubleCheck.provider(AnalyticsLoggerProvider.create(applicationProvider))
    private val database = DoubleCheck.provider(DatabaseProvider.create())
    private val dataRepository = DoubleCheck.provider(RepositoryFactory.create(database))
    private val appRepository = DoubleCheck.provider(SourceProvider.getInstance())
    private val networkDataSource = DoubleCheck.provider(ItemProvider.getInstance())
    private val defaultDataRepository = DoubleCheck.provider(ConfigProvider.create(appRepository, dataRepository))
    private val actionFacade = DoubleCheck.provider(ActionFacadeProvider.create(networkDataSource, dataRepository))
    private val showStoryRepository = DoubleCheck.provider(SessionProvider.create(networkDataSource, dataRepository))
    private val localAudioRepository = DoubleCheck.provider(MainViewProvider.create(networkDataSource, dataRepository))
    private val storyDataSource = DoubleCheck.provider(RepositoryProvider.create())
    private val widgetMapper = DoubleCheck.provider(ApiServiceProvider.create())
    private val walletRepository = DoubleCheck.provider(Provider { WalletRepository(appRepository.get()) })
    private val paymentRepositoryFacade = DoubleCheck.provider(Provider {
        PaymentRepositoryFacade(PaymentRepositoryImpl(ClientProvider.createClient(), PaymentWidgetsMapper()))
    })

    private val analyticsTracker = DoubleCheck.provider(Provider { AppAnalyticsTracker(firebaseAnalytics.get(), AnalyticsEventSender()) })
    private val defaultDataUseCase = DoubleCheck.provider(ActionUseCaseProvider.create(defaultDataRepository))
    private val feedUseCase = DoubleCheck.provider(UseCaseProvider.create(showStoryRepository, actionFacade))
    private val userUseCaseProvider = DoubleCheck.provider(Provider { UserUseCase(actionFacade.get()) })

    // What callers read from the component itself.
    val userUseCase: UserUseCase get() = userUseCaseProvider.get()
    val countries get() = application.countries
    fun dataUseCase(): DefaultDataUseCase = defaultDataUseCase.get()
    fun localRepository(): DataRepository = dataRepository.get()
    fun appRepository(): AppRepository = appRepository.get()
    fun deleteCommentLike(commentId: String?, type: Int) = userUseCase.deleteCommentLike(commentId, type)
    fun observeCommentLike(commentId: String?, type: Int) = userUseCase.getCommentLikeState(commentId, type)
    private val userSuggestionUseCase = DoubleCheck.provider(Provider { UserSuggestionUseCase(actionFacade.get()) })
    private val exploreUseCase = DoubleCheck.provider(Provider { ExploreUseCase(showStoryRepository.get()) })
    private val uploadAudioUseCase = DoubleCheck.provider(Provider { UploadAudioUseCase(localAudioRepository.get()) })
    private val networkAwareEventUseCase = DoubleCheck.provider(Provider {
        NetworkAwareEventUseCase(analyticsTracker.get(), PreferencesProvider.providePreferences(application))
    })
    private val walletUseCase = DoubleCheck.provider(Provider { WalletUseCase(walletRepository.get()) })
    private val storyUploadManager = DoubleCheck.provider(Provider { StoryUploadManager() })
    private val miniPlayerStoryProvider = DoubleCheck.provider(Provider { MiniPlayerStoryProvider() })
    private val commentRepository = DoubleCheck.provider(Provider {
        CommentRepository().apply {
            batchEventLogger = BatchEventLogger(AnalyticsEventSender())
            firebaseEventLogger = FirebaseEventLogger(firebaseAnalytics.get())
        }
    })

    /** The view models that screens take from the factory, each built with what it needs. */
    private val viewModelCreators: Map<Class<*>, Provider<*>> = mapOf(
        TopFeedViewModel::class.java to BundleFactory.create(
            storyDataSource, widgetMapper, Provider { PlaylistAnalytics(firebaseAnalytics.get()) }, defaultDataUseCase, userUseCaseProvider
        ),
        BaseFeedViewModel::class.java to ProcessingViewModelFactory.create(userUseCaseProvider, analyticsTracker, feedUseCase),
        SearchViewModel2::class.java to CommentViewModelFactory.create(userUseCaseProvider, analyticsTracker, userSuggestionUseCase),
        ContinueWritingViewModel::class.java to SearchViewModelProvider.create(
            defaultDataUseCase, Provider { FirebaseEventTracker(firebaseAnalytics.get()) }
        ),
        SearchViewModel::class.java to Provider { SearchViewModelModule.provideSearchViewModel() },
        ExploreViewModel::class.java to Provider { UploadViewModelModule.provideUploadViewModel() },
        GalriTiaViewModel::class.java to Provider { GalriTiaViewModel(defaultDataUseCase.get(), StoryAnalyticsLogger(AnalyticsEventSender())) },
        OfferWallViewModel::class.java to Provider {
            OfferWallViewModel(walletRepository.get(), AnalyticsEventLogger(firebaseAnalytics.get(), AnalyticsEventSender()))
        },
        RvStreakViewModel::class.java to Provider { RvStreakViewModel(walletUseCase.get(), analyticsTracker.get()) },
        WalletPagingViewModel::class.java to Provider { WalletPagingViewModel(walletRepository.get()) },
        WalletViewModel::class.java to Provider {
            WalletViewModel(
                walletRepository.get(),
                walletUseCase.get(),
                MyStoreEventTracker(firebaseAnalytics.get(), AnalyticsEventSender(), appEventsLogger.get()),
                StoreAnalyticsTracker(firebaseAnalytics.get(), AnalyticsEventSender(), appEventsLogger.get()),
                AnalyticsEventLogger(firebaseAnalytics.get(), AnalyticsEventSender()),
                PaywallEventTracker(firebaseAnalytics.get(), AnalyticsEventSender(), appEventsLogger.get()),
                CoinPaywallTracker(firebaseAnalytics.get(), AnalyticsEventSender(), appEventsLogger.get()),
            )
        },
        PurchaseViewModel::class.java to Provider { PurchaseViewModel() },
    )

    private fun viewModelFactory() = ViewModelFactory(viewModelCreators)

    /** The view model factory of a sheet on BaseBottomSheetFragment, which builds its view model in onCreate. */
    private fun setSheetFactory(instance: Any) {
        (instance as? BaseBottomSheetFragment<*, *>)?.viewModelFactory = viewModelFactory()
    }

    /** The sub-component getters that callers use: one component serves them all. */
    fun bookComponent() = this
    fun mainComponent() = this
    fun getFragmentComponent() = this

    override fun injectHomeFragment(instance: ProgressLoginFragment) {
        ProgressLoginFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectCacheHolder(instance: ImplicitPlaylistFragment) {
        ImplicitPlaylistFragmentMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    override fun injectDownloadWorker(instance: WalletUnlockSheet) {
        setSheetFactory(instance)
        WalletUnlockSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectSearchFragment(instance: PaymentStatusFragment) {
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectActivityExplore(instance: ActivityExplore) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectLibraryFragment(instance: CommentComposer) {
        CommentComposerInjector.setUseCase(instance, analyticsTracker.get())
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectFeedActivity(instance: FeedActivity) {
        FeedActivityInjector.injectFeedUseCase(instance, feedUseCase.get())
        FeedActivityInjector.injectViewModelFactory(instance, viewModelFactory())
        FeedActivityInjector.injectAnalyticsLogger(instance, analyticsTracker.get())
    }

    override fun injectPlayerFragment(instance: QuoteUploadFragment) {
        QuoteUploadFragmentInjector.setSessionUseCaseHolder(instance, analyticsTracker.get())
    }

    override fun injectProfileFragment(instance: TransactionHistoryFragment) {
        TransactionHistoryFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectSettingsHost(instance: AppUpdateBottomSheet) {
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectExistingUserLogin(instance: ExistingUserLoginActivity) {
        ExistingUserLoginActivityInjector.injectAuthUseCase(instance, analyticsTracker.get())
    }

    override fun injectBaseHost(instance: RecordingViewModel) {
        RecordingViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        RecordingViewModelInjector.injectCommonUseCase(instance, analyticsTracker.get())
    }

    override fun injectNotificationsFragment(instance: UserDetailsFragment) {
        UseCaseBinderF.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectNotificationHost(instance: NotificationDisplayer) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectEpisodeWorker(instance: PocketVipFragment) {
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCommentHost(instance: CancelSubscriptionFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectLoaderHost(instance: BaseFeedViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        BaseFeedViewModelInjector.injectActivityFeedUseCase(instance, feedUseCase.get())
    }

    override fun injectRewardFragment(instance: AdStreakChapterUnlockPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectTrackerHost(instance: DownloadWorker) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectShelfFragment(instance: PromoPlayerFragment) {}

    override fun injectDialogHost(instance: MyStoreFragment) {
        MyStoreFragmentWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectGenreFragment(instance: TapjoyWebFragment) {
        CallbackBinderB.setCallback(instance, viewModelFactory())
    }

    override fun injectProfileEdit(instance: ProfileEditActivity) {
        instance.analyticsTracker = analyticsTracker.get()
    }

    override fun injectCoinsFragment(instance: TagFeedFragment) {
        UseCaseBinderD.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectSplashActivity(instance: SplashActivity) {
        SplashActivityInjector.injectNavigator(instance, UploadViewModelModule.provideUploadViewModel())
        SplashActivityInjector.injectConfigRepository(instance, ProcessingViewModelFactory.provideInstance(userUseCaseProvider, analyticsTracker, feedUseCase))
        SplashActivityInjector.injectAuthUseCase(instance, analyticsTracker.get())
        SplashActivityInjector.injectViewModel(instance, SearchViewModelModule.provideSearchViewModel())
    }

    override fun injectShareReceiver(instance: NativeShareReceiver) {}

    override fun injectSeriesFragment(instance: DeleteAccountFragment) {}

    override fun injectSyncWorker(instance: SubscriptionCancelFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectTopicFragment(instance: PaymentStatusSheet) {
        instance.paymentUseCase = analyticsTracker.get()
    }

    override fun injectWalletFragment(instance: ExploreFeedFragment) {
        ExploreFeedFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectMediaHost(instance: BlockedContentSheet) {
        setSheetFactory(instance)
        instance.unlockUseCase = analyticsTracker.get()
    }

    override fun injectFolioView(instance: ReaderSettingsSheet) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectUploadFragment(instance: AgeVerificationFragment) {
        AgeVerificationFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectEventHost(instance: FaqSheet) {
        setSheetFactory(instance)
        FaqSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectPaymentWebFragment(instance: PaymentWebFragment) {
        PaymentWebFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectAdHost(instance: CheckoutOptionsFragment) {}

    override fun injectInboxFragment(instance: QuoteShareFragment) {
        UseCaseBinderI.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectWalkthrough(instance: WalkthroughActivity) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCommentsFragment(instance: CommentsBottomSheet) {
        setSheetFactory(instance)
        instance.commentsEventsLogger = commentRepository.get()
    }

    override fun injectOnboardingFragmentA(instance: ResetPasswordFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCacheStore(instance: TopFeedFragment) {
        TopFeedFragmentMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    override fun injectLegacyFragment(instance: BaseFragment) {
        SignInFragmentInjector.setViewModelFactory(instance, viewModelFactory())
        SignInFragmentInjector.setSessionUseCase(instance, analyticsTracker.get())
    }

    override fun injectWebView(instance: WebViewActivity) {
        WebViewUseCaseBinder.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectPaywallHost(instance: PhoneNumberFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectDataSource(instance: OfferWallRewardedPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectSubscriptionFragment(instance: RatingFragment) {
        UseCaseBinderA.setUseCase(instance, analyticsTracker.get())
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectFlutterActivity(instance: MyFlutterActivity) {}

    override fun injectApplication(instance: RadioLyApplication) {
        RadioLyApplicationInjector.injectAndroidInjector(instance, DispatchingAndroidInjector_Factory.newInstance<Any>(emptyMap(), emptyMap()))
        RadioLyApplicationInjector.injectPreferences(instance, storyUploadManager.get())
        RadioLyApplicationInjector.injectAuthUseCase(instance, analyticsTracker.get())
        RadioLyApplicationInjector.injectSessionUseCase(instance, defaultDataUseCase.get())
        RadioLyApplicationInjector.injectEventTracker(instance, miniPlayerStoryProvider.get())
        RadioLyApplicationInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        RadioLyApplicationInjector.injectNetworkClient(instance, walletUseCase.get())
    }

    override fun injectDownloadHost(instance: PaymentSuccessSheet) {
        setSheetFactory(instance)
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCoinsActivity(instance: CoinsRechargeAndPaymentActivity) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectAccountHost(instance: CommonBottomSliderDialog) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCategoryFragment(instance: MobileNumberFragment) {
        MobileNumberFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectNavigationHost(instance: WalletRechargeSheetRevamp) {
        WalletRechargeSheetRevampWiring.setAppViewModelFactory(instance, viewModelFactory())
        WalletRechargeSheetRevampWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectOnboardingFragmentE(instance: LoginFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectStoryFragment(instance: AdStreakCancelledPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectBannerFragment(instance: UploadDetailFragment) {
        UploadDetailFragmentInjector.setHandler(instance, viewModelFactory())
        UploadDetailFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectPaymentHost(instance: InteractionTracker) {
        UseCaseWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectDetailFragment(instance: ShortStoryFragment) {
        CallbackBinderA.setCallback(instance, viewModelFactory())
    }

    override fun injectOnboardingFragmentD(instance: LanguageSelectionFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectTrackerBinder(instance: TimeSpentAnalysisInstrument) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    fun injectTrackerBinder(instance: DownloadManager) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    fun inject(instance: ForgetPasswordFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectChapterFragment(instance: RewardedAdStatusDialog) {
        setSheetFactory(instance)
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectAlarmHost(instance: LoginUnlockSheet) {
        setSheetFactory(instance)
        LoginUnlockSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectLifecycleHost(instance: CreatePasswordFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectReaderFragment(instance: ShareNovelSheet) {
        ShareNovelSheetInjector.setHandler(instance, viewModelFactory())
        instance.factory = viewModelFactory()
    }

    override fun injectChapterHolder(instance: BookDetailsSheet) {
        BookDetailsSheetMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    override fun injectConfigHost(instance: ExploreViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        ExploreViewModelInjector.injectUseCaseHolder(instance, networkAwareEventUseCase.get())
        ExploreViewModelInjector.injectExploreUseCase(instance, exploreUseCase.get())
    }

    override fun injectThemeHost(instance: CreatorNoteViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        CreatorNoteViewModelInjector.injectExploreUseCase(instance, exploreUseCase.get())
        CreatorNoteViewModelInjector.injectUploadAudioUseCase(instance, uploadAudioUseCase.get())
    }

    override fun injectHistoryFragment(instance: DailyScheduleMakerFragment) {
        DailyScheduleMakerFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectImageHost(instance: BlockedContentDialog) {
        setSheetFactory(instance)
        instance.useCase = analyticsTracker.get()
    }

    override fun injectWebFragment(instance: PreviewFeedFragment) {
        UseCaseBinderC.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectTextHost(instance: ReaderAdSuccessPopup) {
        setSheetFactory(instance)
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectFeedFragment(instance: AdAutoPlayPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectSearchResultFragment(instance: StoryOptionsSheet) {
        StoryOptionsSheetInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectMediaWorker(instance: WalletRechargeSheet) {
        setSheetFactory(instance)
        WalletRechargeSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectModuleDetailState(instance: ModuleDetailScreenState) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectTopicChooser(instance: TopicChooser) {
        TopicChooserInjector.injectAuthUseCase(instance, analyticsTracker.get())
    }

    override fun injectLoginHost(instance: ManageSubscriptionFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectProfileHost(instance: EmailFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectAuthHost(instance: SupportFragment) {
        instance.userUseCase = userUseCaseProvider.get()
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectSocialHost(instance: PremiumWelcomeFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectOnboardingFragmentB(instance: UiState) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCommentReplies(instance: CommentRepliesBottomSheet) {
        setSheetFactory(instance)
        instance.commentsEventsLogger = commentRepository.get()
    }

    override fun injectNetworkHost(instance: SearchViewModel2) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        CommentViewModelInjector.injectCommentUseCase(instance, userSuggestionUseCase.get())
    }

    override fun injectFolioActivity(instance: FolioActivity) {
        FolioActivityInjector.injectPreferences(instance, commentRepository.get())
        FolioActivityInjector.injectAnalytics(instance, viewModelFactory())
        FolioActivityInjector.injectSubscriptionUseCase(instance, analyticsTracker.get())
        FolioActivityInjector.injectRepository(instance, walletUseCase.get())
    }

    override fun injectStorageHost(instance: LibraryViewModel) {
        LibraryViewModelInjector.injectBingersAnalyticWrapper(instance, ScreenEventTracker(firebaseAnalytics.get(), AnalyticsEventSender()))
        LibraryViewModelInjector.injectCheckoutOptionsAnalyticsWrapper(instance, PaymentAnalyticsTracker(firebaseAnalytics.get(), AnalyticsEventSender(), appEventsLogger.get()))
        LibraryViewModelInjector.injectGenericUseCase(instance, defaultDataUseCase.get())
        LibraryViewModelInjector.injectPaymentStatusAnalyticsWrapper(instance, PaymentAnalyticsTracker2(firebaseAnalytics.get(), AnalyticsEventSender(), AppsFlyerBundleLogger(application), AppsFlyerMapLogger(application), appEventsLogger.get()))
        LibraryViewModelInjector.injectPaymentUseCase(instance, paymentRepositoryFacade.get())
    }

    override fun injectDeepLinkHost(instance: WalletUnlockSheetRevamp) {
        WalletUnlockSheetRevampWiring.setAppViewModelFactory(instance, viewModelFactory())
        WalletUnlockSheetRevampWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectAudioFragment(instance: OtpVerificationFragment) {
        UseCaseBinderE.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectUserHost(instance: MyStoreFragment2) {
        ReaderWiring.setAppViewModelFactory(instance, viewModelFactory())
        ReaderWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectOfferFragment(instance: ShortStoryListUiState) {
        ShortStoryListUiStateInjector.setFactory(instance, viewModelFactory())
        instance.factory = viewModelFactory()
    }

    override fun injectCacheManagerHost(instance: UserStateViewModel) {
        UserStateViewModelInjector.injectGenericUseCase(instance, defaultDataUseCase.get())
    }

    override fun injectBillingHost(instance: PaymentFailedSheet) {
        setSheetFactory(instance)
        PaymentFailedSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectNumberLogin(instance: NumberLoginActivity) {
        NumberLoginActivityInjector.injectAuthUseCase(instance, analyticsTracker.get())
    }

    override fun injectBundleHost(instance: SearchViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        SearchViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
    }

    override fun injectBottomSheet(instance: ButtonHost) {
        ButtonHostInjector.setUseCase(instance, analyticsTracker.get())
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectActionDispatcher(instance: ActionDispatcher) {
        ActionDispatcherInjector.injectTrackingUseCase(instance, analyticsTracker.get())
        ActionDispatcherInjector.injectStoryFetcher(instance, feedUseCase.get())
    }

    override fun injectPhoneAuth(instance: FirebasePhoneAuthActivity) {
        FirebasePhoneAuthActivityInjector.injectAuthUseCase(instance, analyticsTracker.get())
    }

    override fun injectSessionHost(instance: GiftingSheet) {
        setSheetFactory(instance)
        GiftingSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectReaderHolder(instance: StoreAdSuccessPopup) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectSendActionWork(instance: SendActionWork) {
        SendActionWorkInjector.injectActionRepository(instance, networkDataSource.get())
    }

    override fun injectVideoFragment(instance: ShowSelectionFragment) {
        UseCaseBinderB.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectReaderBinder(instance: BookDetailsFragment) {
        BookDetailsFragmentMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    override fun injectLogHost(instance: ReportStatusDialog) {
        setSheetFactory(instance)
        instance.useCase = analyticsTracker.get()
    }

    override fun injectGestureHost(instance: CheckoutFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectListFragment(instance: AdRetryPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectIntroFragment(instance: PrimePaymentFragment) {
        UseCaseBinderH.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectRewardedAd(instance: RewardedAdActivity) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectNoticeFragment(instance: NovelReportFragment) {
        UseCaseBinderG.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectShareActivity(instance: ShareActivity) {
        instance.videoGenerator = storyUploadManager.get()
        instance.generationData = miniPlayerStoryProvider.get()
        instance.analyticsUseCase = analyticsTracker.get()
    }

    fun inject(instance: ProgressLoginFragment) = injectHomeFragment(instance)
    fun inject(instance: ImplicitPlaylistFragment) = injectCacheHolder(instance)
    fun inject(instance: WalletUnlockSheet) = injectDownloadWorker(instance)
    fun inject(instance: PaymentStatusFragment) = injectSearchFragment(instance)
    fun inject(instance: ActivityExplore) = injectActivityExplore(instance)
    fun inject(instance: CommentComposer) = injectLibraryFragment(instance)
    fun inject(instance: FeedActivity) = injectFeedActivity(instance)
    fun inject(instance: QuoteUploadFragment) = injectPlayerFragment(instance)
    fun inject(instance: TransactionHistoryFragment) = injectProfileFragment(instance)
    fun inject(instance: AppUpdateBottomSheet) = injectSettingsHost(instance)
    fun inject(instance: ExistingUserLoginActivity) = injectExistingUserLogin(instance)
    fun inject(instance: RecordingViewModel) = injectBaseHost(instance)
    fun inject(instance: UserDetailsFragment) = injectNotificationsFragment(instance)
    fun inject(instance: NotificationDisplayer) = injectNotificationHost(instance)
    fun inject(instance: PocketVipFragment) = injectEpisodeWorker(instance)
    fun inject(instance: CancelSubscriptionFragment) = injectCommentHost(instance)
    fun inject(instance: BaseFeedViewModel) = injectLoaderHost(instance)
    fun inject(instance: AdStreakChapterUnlockPopup) = injectRewardFragment(instance)
    fun inject(instance: DownloadWorker) = injectTrackerHost(instance)
    fun inject(instance: PromoPlayerFragment) = injectShelfFragment(instance)
    fun inject(instance: MyStoreFragment) = injectDialogHost(instance)
    fun inject(instance: TapjoyWebFragment) = injectGenreFragment(instance)
    fun inject(instance: ProfileEditActivity) = injectProfileEdit(instance)
    fun inject(instance: TagFeedFragment) = injectCoinsFragment(instance)
    fun inject(instance: SplashActivity) = injectSplashActivity(instance)
    fun inject(instance: NativeShareReceiver) = injectShareReceiver(instance)
    fun inject(instance: DeleteAccountFragment) = injectSeriesFragment(instance)
    fun inject(instance: SubscriptionCancelFragment) = injectSyncWorker(instance)
    fun inject(instance: PaymentStatusSheet) = injectTopicFragment(instance)
    fun inject(instance: ExploreFeedFragment) = injectWalletFragment(instance)
    fun inject(instance: BlockedContentSheet) = injectMediaHost(instance)
    fun inject(instance: ReaderSettingsSheet) = injectFolioView(instance)
    fun inject(instance: AgeVerificationFragment) = injectUploadFragment(instance)
    fun inject(instance: FaqSheet) = injectEventHost(instance)
    fun inject(instance: PaymentWebFragment) = injectPaymentWebFragment(instance)
    fun inject(instance: CheckoutOptionsFragment) = injectAdHost(instance)
    fun inject(instance: QuoteShareFragment) = injectInboxFragment(instance)
    fun inject(instance: WalkthroughActivity) = injectWalkthrough(instance)
    fun inject(instance: CommentsBottomSheet) = injectCommentsFragment(instance)
    fun inject(instance: ResetPasswordFragment) = injectOnboardingFragmentA(instance)
    fun inject(instance: TopFeedFragment) = injectCacheStore(instance)
    fun inject(instance: BaseFragment) = injectLegacyFragment(instance)
    fun inject(instance: WebViewActivity) = injectWebView(instance)
    fun inject(instance: PhoneNumberFragment) = injectPaywallHost(instance)
    fun inject(instance: OfferWallRewardedPopup) = injectDataSource(instance)
    fun inject(instance: RatingFragment) = injectSubscriptionFragment(instance)
    fun inject(instance: MyFlutterActivity) = injectFlutterActivity(instance)
    fun inject(instance: RadioLyApplication) = injectApplication(instance)
    fun inject(instance: PaymentSuccessSheet) = injectDownloadHost(instance)
    fun inject(instance: CoinsRechargeAndPaymentActivity) = injectCoinsActivity(instance)
    fun inject(instance: CommonBottomSliderDialog) = injectAccountHost(instance)
    fun inject(instance: MobileNumberFragment) = injectCategoryFragment(instance)
    fun inject(instance: WalletRechargeSheetRevamp) = injectNavigationHost(instance)
    fun inject(instance: LoginFragment) = injectOnboardingFragmentE(instance)
    fun inject(instance: AdStreakCancelledPopup) = injectStoryFragment(instance)
    fun inject(instance: UploadDetailFragment) = injectBannerFragment(instance)
    fun inject(instance: InteractionTracker) = injectPaymentHost(instance)
    fun inject(instance: ShortStoryFragment) = injectDetailFragment(instance)
    fun inject(instance: LanguageSelectionFragment) = injectOnboardingFragmentD(instance)
    fun inject(instance: TimeSpentAnalysisInstrument) = injectTrackerBinder(instance)
    fun inject(instance: RewardedAdStatusDialog) = injectChapterFragment(instance)
    fun inject(instance: LoginUnlockSheet) = injectAlarmHost(instance)
    fun inject(instance: CreatePasswordFragment) = injectLifecycleHost(instance)
    fun inject(instance: ShareNovelSheet) = injectReaderFragment(instance)
    fun inject(instance: BookDetailsSheet) = injectChapterHolder(instance)
    fun inject(instance: ExploreViewModel) = injectConfigHost(instance)
    fun inject(instance: CreatorNoteViewModel) = injectThemeHost(instance)
    fun inject(instance: DailyScheduleMakerFragment) = injectHistoryFragment(instance)
    fun inject(instance: BlockedContentDialog) = injectImageHost(instance)
    fun inject(instance: PreviewFeedFragment) = injectWebFragment(instance)
    fun inject(instance: ReaderAdSuccessPopup) = injectTextHost(instance)
    fun inject(instance: AdAutoPlayPopup) = injectFeedFragment(instance)
    fun inject(instance: StoryOptionsSheet) = injectSearchResultFragment(instance)
    fun inject(instance: WalletRechargeSheet) = injectMediaWorker(instance)
    fun inject(instance: ModuleDetailScreenState) = injectModuleDetailState(instance)
    fun inject(instance: TopicChooser) = injectTopicChooser(instance)
    fun inject(instance: ManageSubscriptionFragment) = injectLoginHost(instance)
    fun inject(instance: EmailFragment) = injectProfileHost(instance)
    fun inject(instance: SupportFragment) = injectAuthHost(instance)
    fun inject(instance: PremiumWelcomeFragment) = injectSocialHost(instance)
    fun inject(instance: UiState) = injectOnboardingFragmentB(instance)
    fun inject(instance: CommentRepliesBottomSheet) = injectCommentReplies(instance)
    fun inject(instance: SearchViewModel2) = injectNetworkHost(instance)
    fun inject(instance: FolioActivity) = injectFolioActivity(instance)
    fun inject(instance: LibraryViewModel) = injectStorageHost(instance)
    fun inject(instance: WalletUnlockSheetRevamp) = injectDeepLinkHost(instance)
    fun inject(instance: OtpVerificationFragment) = injectAudioFragment(instance)
    fun inject(instance: MyStoreFragment2) = injectUserHost(instance)
    fun inject(instance: ShortStoryListUiState) = injectOfferFragment(instance)
    fun inject(instance: UserStateViewModel) = injectCacheManagerHost(instance)
    fun inject(instance: PaymentFailedSheet) = injectBillingHost(instance)
    fun inject(instance: NumberLoginActivity) = injectNumberLogin(instance)
    fun inject(instance: SearchViewModel) = injectBundleHost(instance)
    fun inject(instance: ButtonHost) = injectBottomSheet(instance)
    fun inject(instance: ActionDispatcher) = injectActionDispatcher(instance)
    fun inject(instance: FirebasePhoneAuthActivity) = injectPhoneAuth(instance)
    fun inject(instance: GiftingSheet) = injectSessionHost(instance)
    fun inject(instance: StoreAdSuccessPopup) = injectReaderHolder(instance)
    fun inject(instance: SendActionWork) = injectSendActionWork(instance)
    fun inject(instance: ShowSelectionFragment) = injectVideoFragment(instance)
    fun inject(instance: BookDetailsFragment) = injectReaderBinder(instance)
    fun inject(instance: ReportStatusDialog) = injectLogHost(instance)
    fun inject(instance: CheckoutFragment) = injectGestureHost(instance)
    fun inject(instance: AdRetryPopup) = injectListFragment(instance)
    fun inject(instance: PrimePaymentFragment) = injectIntroFragment(instance)
    fun inject(instance: RewardedAdActivity) = injectRewardedAd(instance)
    fun inject(instance: NovelReportFragment) = injectNoticeFragment(instance)
    fun inject(instance: ShareActivity) = injectShareActivity(instance)
}
