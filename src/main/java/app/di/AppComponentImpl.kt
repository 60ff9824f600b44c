/*
 * Wires the app's dependencies by hand. Every shared object is a lazily built provider cached once
 * per component, and every inject method copies the objects a class needs into its members or into
 * an injector helper. Property initializers run in declaration order, each reads only providers
 * above it, and nothing is constructed until a first get(). View models come from
 * viewModelCreators through a ViewModelFactory that many screens receive, while most other classes
 * receive the one analytics tracker. The inject overloads at the end forward to the interface
 * methods so that callers can write inject(this).
 */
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
import com.prinelix.novel.app.mobile.ui.ShortStoryFragmentInjector
import com.prinelix.novel.app.mobile.ui.TapjoyWebFragmentInjector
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
import com.prinelix.novel.app.mobile.ui.RatingFragmentInjector
import com.prinelix.novel.app.mobile.ui.ShowSelectionFragmentInjector
import com.prinelix.novel.app.mobile.ui.PreviewFeedFragmentInjector
import com.prinelix.novel.app.mobile.ui.TagFeedFragmentInjector
import com.prinelix.novel.app.mobile.ui.OtpVerificationFragmentInjector
import com.prinelix.novel.app.mobile.ui.UserDetailsFragmentInjector
import com.prinelix.novel.app.mobile.ui.NovelReportFragmentInjector
import com.prinelix.novel.app.mobile.ui.PrimePaymentFragmentInjector
import com.prinelix.novel.app.mobile.ui.QuoteShareFragmentInjector
import com.prinelix.novel.app.mobile.ui.UserDetailsFragment
import com.prinelix.novel.app.mobile.ui.WebViewActivity
import com.prinelix.novel.app.mobile.ui.WebViewActivityInjector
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

    /**
     * InstanceFactory turns the already built application into a Provider whose get() returns that
     * same object, so it can feed the providers that expect one.
     */
    private val applicationProvider: Provider<RadioLyApplication> = InstanceFactory.create(application)
    /**
     * DoubleCheck builds the value on the first get(), under a lock, and returns that instance on
     * every later call. Every field wrapped this way is therefore one object for the life of this
     * component.
     */
    private val firebaseAnalytics = DoubleCheck.provider(FirebaseAnalyticsProvider.create(applicationProvider))
    /**
     * Built only when something first calls get(). The store, paywall and payment trackers built
     * below all receive this one logger.
     */
    private val appEventsLogger = DoubleCheck.provider(AnalyticsLoggerProvider.create(applicationProvider))
    /**
     * An initializer can only read providers declared above it, so database must stay before
     * dataRepository, and both must stay before the repositories that read them.
     */
    private val database = DoubleCheck.provider(DatabaseProvider.create())
    /**
     * RepositoryFactory receives the database provider, so dataRepository wraps the single cached
     * database.
     */
    private val dataRepository = DoubleCheck.provider(RepositoryFactory.create(database))
    /**
     * getInstance already supplies a provider; wrapping it in DoubleCheck makes this component
     * hand out one instance, whatever that provider does.
     */
    private val appRepository = DoubleCheck.provider(SourceProvider.getInstance())
    /**
     * One cached object sits behind actionFacade, showStoryRepository, localAudioRepository and
     * SendActionWork.
     */
    private val networkDataSource = DoubleCheck.provider(ItemProvider.getInstance())
    /**
     * These repositories receive the cached providers rather than fresh objects, so all of them
     * share one dataRepository and one networkDataSource.
     */
    private val defaultDataRepository = DoubleCheck.provider(ConfigProvider.create(appRepository, dataRepository))
    /**
     * actionFacade feeds UserUseCase, UserSuggestionUseCase and feedUseCase, so all three act
     * through the same facade.
     */
    private val actionFacade = DoubleCheck.provider(ActionFacadeProvider.create(networkDataSource, dataRepository))
    private val showStoryRepository = DoubleCheck.provider(SessionProvider.create(networkDataSource, dataRepository))
    /**
     * Reached only through uploadAudioUseCase, which CreatorNoteViewModel receives.
     */
    private val localAudioRepository = DoubleCheck.provider(MainViewProvider.create(networkDataSource, dataRepository))
    /**
     * Neither takes dependencies; both are cached so that TopFeedViewModel's creator gets the same
     * instances every time.
     */
    private val storyDataSource = DoubleCheck.provider(RepositoryProvider.create())
    private val widgetMapper = DoubleCheck.provider(ApiServiceProvider.create())
    /**
     * The lambda runs only on the first get(), so appRepository is built at that moment and the
     * wallet repository keeps that single shared instance.
     */
    private val walletRepository = DoubleCheck.provider(Provider { WalletRepository(appRepository.get()) })
    private val paymentRepositoryFacade = DoubleCheck.provider(Provider {
        // The client and the mapper are built together with the facade and are not shared with any
        // other provider here; only the facade is cached.
        PaymentRepositoryFacade(PaymentRepositoryImpl(ClientProvider.createClient(), PaymentWidgetsMapper()))
    })

    /**
     * The object that almost every inject method hands out. It is built once from the shared
     * FirebaseAnalytics, so all screens log through the same tracker. Its AnalyticsEventSender,
     * like every one in this class, is a new instance.
     */
    private val analyticsTracker = DoubleCheck.provider(Provider { AppAnalyticsTracker(firebaseAnalytics.get(), AnalyticsEventSender()) })
    /**
     * Wraps defaultDataRepository, which joins appRepository and dataRepository. The application,
     * LibraryViewModel, UserStateViewModel and several map creators all get this one instance.
     */
    private val defaultDataUseCase = DoubleCheck.provider(ActionUseCaseProvider.create(defaultDataRepository))
    /**
     * Reads both the story repository and the action facade, which in turn share networkDataSource
     * and dataRepository.
     */
    private val feedUseCase = DoubleCheck.provider(UseCaseProvider.create(showStoryRepository, actionFacade))
    /**
     * Kept as a provider so that view model creators can take it unbuilt; the userUseCase property
     * below returns its cached instance.
     */
    private val userUseCaseProvider = DoubleCheck.provider(Provider { UserUseCase(actionFacade.get()) })

    // What callers read from the component itself.
    val userUseCase: UserUseCase get() = userUseCaseProvider.get()
    /**
     * Not cached: each read asks the application again, so the value reflects whatever the
     * application holds at that moment.
     */
    val countries get() = application.countries
    /**
     * These return the cached instances, the same objects that the inject methods hand to screens.
     */
    fun dataUseCase(): DefaultDataUseCase = defaultDataUseCase.get()
    fun localRepository(): DataRepository = dataRepository.get()
    fun appRepository(): AppRepository = appRepository.get()
    /**
     * Both forward the id and type unchanged to the shared UserUseCase, including a null
     * commentId.
     */
    fun deleteCommentLike(commentId: String?, type: Int) = userUseCase.deleteCommentLike(commentId, type)
    fun observeCommentLike(commentId: String?, type: Int) = userUseCase.getCommentLikeState(commentId, type)
    /**
     * SearchViewModel2's map creator and its injection both use this, so they hold the same
     * suggestion use case.
     */
    private val userSuggestionUseCase = DoubleCheck.provider(Provider { UserSuggestionUseCase(actionFacade.get()) })
    /**
     * ExploreViewModel and CreatorNoteViewModel both receive this one instance.
     */
    private val exploreUseCase = DoubleCheck.provider(Provider { ExploreUseCase(showStoryRepository.get()) })
    private val uploadAudioUseCase = DoubleCheck.provider(Provider { UploadAudioUseCase(localAudioRepository.get()) })
    private val networkAwareEventUseCase = DoubleCheck.provider(Provider {
        // The application's preferences are read when this use case is first built, not when the
        // component is created.
        NetworkAwareEventUseCase(analyticsTracker.get(), PreferencesProvider.providePreferences(application))
    })
    /**
     * One WalletUseCase is held by the application, FolioActivity, RvStreakViewModel and
     * WalletViewModel alike.
     */
    private val walletUseCase = DoubleCheck.provider(Provider { WalletUseCase(walletRepository.get()) })
    /**
     * Both objects are cached so that the application and ShareActivity, which both receive them,
     * work on the same instances.
     */
    private val storyUploadManager = DoubleCheck.provider(Provider { StoryUploadManager() })
    private val miniPlayerStoryProvider = DoubleCheck.provider(Provider { MiniPlayerStoryProvider() })
    private val commentRepository = DoubleCheck.provider(Provider {
        // apply sets both loggers before the repository is first returned, and DoubleCheck runs
        // this block once, so every holder sees the loggers already set.
        CommentRepository().apply {
            batchEventLogger = BatchEventLogger(AnalyticsEventSender())
            // Receives the shared FirebaseAnalytics, so comment events go to the same analytics
            // instance as everything else.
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
            // Entries written as a bare Provider are not cached, so every get() builds a new view
            // model. Each new OfferWallViewModel still receives the one shared walletRepository.
            OfferWallViewModel(walletRepository.get(), AnalyticsEventLogger(firebaseAnalytics.get(), AnalyticsEventSender()))
        },
        RvStreakViewModel::class.java to Provider { RvStreakViewModel(walletUseCase.get(), analyticsTracker.get()) },
        WalletPagingViewModel::class.java to Provider { WalletPagingViewModel(walletRepository.get()) },
        WalletViewModel::class.java to Provider {
            // Every WalletViewModel built here gets five new analytics wrappers. Only the
            // repository, the use case, FirebaseAnalytics and the AppEventsLogger inside them are
            // shared.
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

    /**
     * Each call builds a new factory, but all of them read the same map. A view model class
     * therefore gets the same creator and the same cached dependencies whichever factory builds
     * it.
     */
    private fun viewModelFactory() = ViewModelFactory(viewModelCreators)

    /** The view model factory of a sheet on BaseBottomSheetFragment, which builds its view model in onCreate. */
    private fun setSheetFactory(instance: Any) {
        (instance as? BaseBottomSheetFragment<*, *>)?.viewModelFactory = viewModelFactory()
    }

    /** The sub-component getters that callers use: one component serves them all. */
    fun bookComponent() = this
    /**
     * All three getters return this, so an object injected through any of them gets the same
     * cached providers.
     */
    fun mainComponent() = this
    fun getFragmentComponent() = this

    /**
     * Hands the shared tracker over through the fragment's injector helper, the pattern that most
     * methods below follow.
     */
    override fun injectProgressLoginFragment(instance: ProgressLoginFragment) {
        ProgressLoginFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectImplicitPlaylistFragment(instance: ImplicitPlaylistFragment) {
        // Any view models the fragment creates through this factory are built from
        // viewModelCreators.
        ImplicitPlaylistFragmentMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    override fun injectWalletUnlockSheet(instance: WalletUnlockSheet) {
        // setSheetFactory skips any instance that is not a BaseBottomSheetFragment, so such a
        // sheet would keep whatever factory it already had.
        setSheetFactory(instance)
        WalletUnlockSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectPaymentStatusFragment(instance: PaymentStatusFragment) {
        // A direct assignment, so the class declares this member as a settable property. It
        // receives the same tracker as every other screen.
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectActivityExplore(instance: ActivityExplore) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCommentComposer(instance: CommentComposer) {
        // The composer receives the tracker twice, through its injector and through the property;
        // both are the same object, since analyticsTracker is cached.
        CommentComposerInjector.setUseCase(instance, analyticsTracker.get())
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectFeedActivity(instance: FeedActivity) {
        // The same FeedUseCase that BaseFeedViewModel, the splash screen's feed view model and
        // ActionDispatcher receive.
        FeedActivityInjector.injectFeedUseCase(instance, feedUseCase.get())
        // A new factory for each activity instance; the view models it builds still share the
        // cached dependencies.
        FeedActivityInjector.injectViewModelFactory(instance, viewModelFactory())
        FeedActivityInjector.injectAnalyticsLogger(instance, analyticsTracker.get())
    }

    override fun injectQuoteUploadFragment(instance: QuoteUploadFragment) {
        // The holder member receives the analytics tracker itself, not a separate session object.
        QuoteUploadFragmentInjector.setSessionUseCaseHolder(instance, analyticsTracker.get())
    }

    override fun injectTransactionHistoryFragment(instance: TransactionHistoryFragment) {
        TransactionHistoryFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectAppUpdateBottomSheet(instance: AppUpdateBottomSheet) {
        // The update sheet is filled by property, not through setSheetFactory, so it receives no
        // view model factory here.
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectExistingUserLoginActivity(instance: ExistingUserLoginActivity) {
        // Activities injected this way receive only the tracker, through their injector helpers.
        ExistingUserLoginActivityInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
    }

    override fun injectRecordingViewModel(instance: RecordingViewModel) {
        // RecordingViewModel has no entry in viewModelCreators, so its members are filled only
        // when whoever creates it calls inject on it.
        RecordingViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        RecordingViewModelInjector.injectCommonUseCase(instance, analyticsTracker.get())
    }

    override fun injectUserDetailsFragment(instance: UserDetailsFragment) {
        UserDetailsFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectNotificationDisplayer(instance: NotificationDisplayer) {
        // The notification displayer is not a screen, yet it shares the same tracker.
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectPocketVipFragment(instance: PocketVipFragment) {
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCancelSubscriptionFragment(instance: CancelSubscriptionFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    /**
     * BaseFeedViewModel also has a creator in the map; this method fills the members of an
     * existing instance. It uses UserActionViewModelInjector for the two members it shares with
     * the other user-action view models.
     */
    override fun injectBaseFeedViewModel(instance: BaseFeedViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        BaseFeedViewModelInjector.injectActivityFeedUseCase(instance, feedUseCase.get())
    }

    override fun injectAdStreakChapterUnlockPopup(instance: AdStreakChapterUnlockPopup) {
        // The ad popups receive only a factory, set straight into appViewModelFactory rather than
        // through setSheetFactory.
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectDownloadWorker(instance: DownloadWorker) {
        // The worker logs through the same tracker, and so through the same FirebaseAnalytics, as
        // the screens.
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectPromoPlayerFragment(instance: PromoPlayerFragment) {}

    override fun injectMyStoreFragment(instance: MyStoreFragment) {
        // The store fragment gets only the tracker; MyStoreFragment2 below gets a factory as well.
        MyStoreFragmentWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectTapjoyWebFragment(instance: TapjoyWebFragment) {
        // Receives only a view model factory and no tracker.
        TapjoyWebFragmentInjector.setViewModelFactory(instance, viewModelFactory())
    }

    override fun injectProfileEditActivity(instance: ProfileEditActivity) {
        // Here the member is named analyticsTracker; it gets the same cached object as every
        // fireBaseEventUseCase member.
        instance.analyticsTracker = analyticsTracker.get()
    }

    override fun injectTagFeedFragment(instance: TagFeedFragment) {
        TagFeedFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectSplashActivity(instance: SplashActivity) {
        // These view models are built by calling the providing functions directly, not through
        // viewModelCreators. provideInstance draws on the same cached providers as the map's
        // BaseFeedViewModel entry.
        SplashActivityInjector.injectExploreViewModel(instance, UploadViewModelModule.provideUploadViewModel())
        SplashActivityInjector.injectBaseFeedViewModel(instance, ProcessingViewModelFactory.provideInstance(userUseCaseProvider, analyticsTracker, feedUseCase))
        SplashActivityInjector.injectAnalyticsUseCase(instance, analyticsTracker.get())
        SplashActivityInjector.injectUserViewModel(instance, SearchViewModelModule.provideSearchViewModel())
    }

    override fun injectNativeShareReceiver(instance: NativeShareReceiver) {}

    override fun injectDeleteAccountFragment(instance: DeleteAccountFragment) {}

    override fun injectSubscriptionCancelFragment(instance: SubscriptionCancelFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectPaymentStatusSheet(instance: PaymentStatusSheet) {
        // The sheet's paymentUseCase member receives the analytics tracker instance.
        instance.paymentUseCase = analyticsTracker.get()
    }

    override fun injectExploreFeedFragment(instance: ExploreFeedFragment) {
        ExploreFeedFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectBlockedContentSheet(instance: BlockedContentSheet) {
        // The factory is set first and unlockUseCase after it; the unlockUseCase member receives
        // the analytics tracker.
        setSheetFactory(instance)
        instance.unlockUseCase = analyticsTracker.get()
    }

    override fun injectReaderSettingsSheet(instance: ReaderSettingsSheet) {
        // The reader settings sheet is filled by property and receives no view model factory.
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectAgeVerificationFragment(instance: AgeVerificationFragment) {
        AgeVerificationFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectFaqSheet(instance: FaqSheet) {
        setSheetFactory(instance)
        // Gets the factory through setSheetFactory and the tracker through its wiring helper.
        FaqSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectPaymentWebFragment(instance: PaymentWebFragment) {
        PaymentWebFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectCheckoutOptionsFragment(instance: CheckoutOptionsFragment) {}

    override fun injectQuoteShareFragment(instance: QuoteShareFragment) {
        QuoteShareFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectWalkthroughActivity(instance: WalkthroughActivity) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCommentsBottomSheet(instance: CommentsBottomSheet) {
        setSheetFactory(instance)
        // Receives the cached CommentRepository with both loggers set. CommentRepliesBottomSheet
        // and FolioActivity get the very same object.
        instance.commentsEventsLogger = commentRepository.get()
    }

    override fun injectResetPasswordFragment(instance: ResetPasswordFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectTopFeedFragment(instance: TopFeedFragment) {
        // The map's TopFeedViewModel creator takes its dependencies as providers, so every view
        // model built through this factory gets the same cached instances.
        TopFeedFragmentMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    override fun injectBaseFragment(instance: BaseFragment) {
        // BaseFragment receives both a factory and the tracker through SignInFragmentInjector.
        SignInFragmentInjector.setViewModelFactory(instance, viewModelFactory())
        SignInFragmentInjector.setSessionUseCase(instance, analyticsTracker.get())
    }

    override fun injectWebViewActivity(instance: WebViewActivity) {
        WebViewActivityInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectPhoneNumberFragment(instance: PhoneNumberFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectOfferWallRewardedPopup(instance: OfferWallRewardedPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectRatingFragment(instance: RatingFragment) {
        // The tracker is set twice, through the injector and through the property; both are the
        // same cached object.
        RatingFragmentInjector.setUseCase(instance, analyticsTracker.get())
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectMyFlutterActivity(instance: MyFlutterActivity) {}

    override fun injectRadioLyApplication(instance: RadioLyApplication) {
        // Both injector maps are empty, so this DispatchingAndroidInjector holds no factories.
        // Classes get their members through this component's inject methods instead.
        RadioLyApplicationInjector.injectAndroidInjector(instance, DispatchingAndroidInjector_Factory.newInstance<Any>(emptyMap(), emptyMap()))
        // The upload manager and the story provider are the cached objects that ShareActivity also
        // receives. The wallet use case is the one that FolioActivity and the wallet view models
        // use.
        RadioLyApplicationInjector.injectFileUploadManager(instance, storyUploadManager.get())
        RadioLyApplicationInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        RadioLyApplicationInjector.injectGenericUseCase(instance, defaultDataUseCase.get())
        RadioLyApplicationInjector.injectStoryShareManager(instance, miniPlayerStoryProvider.get())
        RadioLyApplicationInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        RadioLyApplicationInjector.injectWalletUseCase(instance, walletUseCase.get())
    }

    override fun injectPaymentSuccessSheet(instance: PaymentSuccessSheet) {
        setSheetFactory(instance)
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCoinsRechargeAndPaymentActivity(instance: CoinsRechargeAndPaymentActivity) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCommonBottomSliderDialog(instance: CommonBottomSliderDialog) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectMobileNumberFragment(instance: MobileNumberFragment) {
        MobileNumberFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectWalletRechargeSheetRevamp(instance: WalletRechargeSheetRevamp) {
        // The revamped sheets get their factory through their wiring helpers, not through
        // setSheetFactory.
        WalletRechargeSheetRevampWiring.setAppViewModelFactory(instance, viewModelFactory())
        WalletRechargeSheetRevampWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectLoginFragment(instance: LoginFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectAdStreakCancelledPopup(instance: AdStreakCancelledPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectUploadDetailFragment(instance: UploadDetailFragment) {
        UploadDetailFragmentInjector.setHandler(instance, viewModelFactory())
        UploadDetailFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectInteractionTracker(instance: InteractionTracker) {
        // Not a screen: InteractionTracker receives the analytics tracker through UseCaseWiring,
        // so its events share the screens' FirebaseAnalytics.
        UseCaseWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectShortStoryFragment(instance: ShortStoryFragment) {
        ShortStoryFragmentInjector.setViewModelFactory(instance, viewModelFactory())
    }

    override fun injectLanguageSelectionFragment(instance: LanguageSelectionFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectTimeSpentAnalysisInstrument(instance: TimeSpentAnalysisInstrument) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    /**
     * Not an override, so this method exists only on AppComponentImpl; code that holds the
     * component as AppComponent2 cannot reach it.
     */
    fun injectDownloadManager(instance: DownloadManager) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    /**
     * Also outside AppComponent2, and the only inject overload without an inject-prefixed
     * counterpart.
     */
    fun inject(instance: ForgetPasswordFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectRewardedAdStatusDialog(instance: RewardedAdStatusDialog) {
        // The dialog receives a factory only if the cast in setSheetFactory succeeds.
        setSheetFactory(instance)
        instance.firebaseEventUseCase = analyticsTracker.get()
    }

    override fun injectLoginUnlockSheet(instance: LoginUnlockSheet) {
        setSheetFactory(instance)
        // Handled like the other unlock sheets: the factory goes through setSheetFactory and the
        // tracker through the wiring helper.
        LoginUnlockSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectCreatePasswordFragment(instance: CreatePasswordFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectShareNovelSheet(instance: ShareNovelSheet) {
        // The sheet gets two separate factory objects, one through its injector and one through
        // the factory property; both read the same viewModelCreators.
        ShareNovelSheetInjector.setHandler(instance, viewModelFactory())
        instance.factory = viewModelFactory()
    }

    override fun injectBookDetailsSheet(instance: BookDetailsSheet) {
        BookDetailsSheetMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    /**
     * ExploreViewModel is also listed in the map; this method fills the members of an instance
     * once it exists.
     */
    override fun injectExploreViewModel(instance: ExploreViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        // The first get() of this use case reads the application's preferences, so that read
        // happens here unless an earlier get() already did it.
        ExploreViewModelInjector.injectUseCaseHolder(instance, networkAwareEventUseCase.get())
        ExploreViewModelInjector.injectExploreUseCase(instance, exploreUseCase.get())
    }

    override fun injectCreatorNoteViewModel(instance: CreatorNoteViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        CreatorNoteViewModelInjector.injectExploreUseCase(instance, exploreUseCase.get())
        // Wraps localAudioRepository, which is first built on this call if nothing earlier needed
        // it.
        CreatorNoteViewModelInjector.injectUploadAudioUseCase(instance, uploadAudioUseCase.get())
    }

    override fun injectDailyScheduleMakerFragment(instance: DailyScheduleMakerFragment) {
        DailyScheduleMakerFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectBlockedContentDialog(instance: BlockedContentDialog) {
        setSheetFactory(instance)
        instance.useCase = analyticsTracker.get()
    }

    override fun injectPreviewFeedFragment(instance: PreviewFeedFragment) {
        PreviewFeedFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectReaderAdSuccessPopup(instance: ReaderAdSuccessPopup) {
        setSheetFactory(instance)
        // Unlike the other ad popups, ReaderAdSuccessPopup goes through setSheetFactory rather
        // than an appViewModelFactory member.
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectAdAutoPlayPopup(instance: AdAutoPlayPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectStoryOptionsSheet(instance: StoryOptionsSheet) {
        StoryOptionsSheetInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectWalletRechargeSheet(instance: WalletRechargeSheet) {
        setSheetFactory(instance)
        WalletRechargeSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectModuleDetailScreenState(instance: ModuleDetailScreenState) {
        // A screen state object, not a view, receives the tracker by direct assignment.
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectTopicChooser(instance: TopicChooser) {
        TopicChooserInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
    }

    override fun injectManageSubscriptionFragment(instance: ManageSubscriptionFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectEmailFragment(instance: EmailFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectSupportFragment(instance: SupportFragment) {
        // Receives the UserUseCase itself, the same instance that the component's userUseCase
        // property returns.
        instance.userUseCase = userUseCaseProvider.get()
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectPremiumWelcomeFragment(instance: PremiumWelcomeFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectUiState(instance: UiState) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectCommentRepliesBottomSheet(instance: CommentRepliesBottomSheet) {
        setSheetFactory(instance)
        // The replies sheet holds the same CommentRepository as CommentsBottomSheet, so both log
        // through one pair of loggers.
        instance.commentsEventsLogger = commentRepository.get()
    }

    override fun injectSearchViewModel2(instance: SearchViewModel2) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        // Receives the cached UserSuggestionUseCase, the same one that SearchViewModel2's map
        // creator uses.
        CommentViewModelInjector.injectSearchUseCase(instance, userSuggestionUseCase.get())
    }

    override fun injectFolioActivity(instance: FolioActivity) {
        // The reader gets the cached CommentRepository and the cached WalletUseCase, so it shares
        // both with the other classes that hold them.
        FolioActivityInjector.injectCommentsEventsLogger(instance, commentRepository.get())
        FolioActivityInjector.injectAppViewModelFactory(instance, viewModelFactory())
        FolioActivityInjector.injectBookUseCase(instance, analyticsTracker.get())
        FolioActivityInjector.injectSettingsStore(instance, walletUseCase.get())
    }

    override fun injectLibraryViewModel(instance: LibraryViewModel) {
        // Unlike most trackers here, these four analytics wrappers are built anew on each
        // injection, each with its own sender. Only the generic use case and the payment facade
        // are cached.
        LibraryViewModelInjector.injectBingersAnalyticWrapper(instance, ScreenEventTracker(firebaseAnalytics.get(), AnalyticsEventSender()))
        LibraryViewModelInjector.injectCheckoutOptionsAnalyticsWrapper(instance, PaymentAnalyticsTracker(firebaseAnalytics.get(), AnalyticsEventSender(), appEventsLogger.get()))
        LibraryViewModelInjector.injectGenericUseCase(instance, defaultDataUseCase.get())
        LibraryViewModelInjector.injectPaymentStatusAnalyticsWrapper(instance, PaymentAnalyticsTracker2(firebaseAnalytics.get(), AnalyticsEventSender(), AppsFlyerBundleLogger(application), AppsFlyerMapLogger(application), appEventsLogger.get()))
        LibraryViewModelInjector.injectPaymentUseCase(instance, paymentRepositoryFacade.get())
    }

    override fun injectWalletUnlockSheetRevamp(instance: WalletUnlockSheetRevamp) {
        WalletUnlockSheetRevampWiring.setAppViewModelFactory(instance, viewModelFactory())
        WalletUnlockSheetRevampWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectOtpVerificationFragment(instance: OtpVerificationFragment) {
        OtpVerificationFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectMyStoreFragment2(instance: MyStoreFragment2) {
        // Filled through ReaderWiring with a factory and the tracker.
        ReaderWiring.setAppViewModelFactory(instance, viewModelFactory())
        ReaderWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectShortStoryListUiState(instance: ShortStoryListUiState) {
        // Again two separate factories, through the injector and the property, both backed by the
        // same map.
        ShortStoryListUiStateInjector.setFactory(instance, viewModelFactory())
        instance.factory = viewModelFactory()
    }

    override fun injectUserStateViewModel(instance: UserStateViewModel) {
        // UserStateViewModel receives only the generic use case.
        UserStateViewModelInjector.injectGenericUseCase(instance, defaultDataUseCase.get())
    }

    override fun injectPaymentFailedSheet(instance: PaymentFailedSheet) {
        setSheetFactory(instance)
        PaymentFailedSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectNumberLoginActivity(instance: NumberLoginActivity) {
        // The login activity's authUseCase receives the analytics tracker.
        NumberLoginActivityInjector.injectAuthUseCase(instance, analyticsTracker.get())
    }

    override fun injectSearchViewModel(instance: SearchViewModel) {
        UserActionViewModelInjector.injectUserUseCase(instance, userUseCaseProvider.get())
        UserActionViewModelInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
        // Receives the same UserUseCase already set through UserActionViewModelInjector above.
        SearchViewModelInjector.injectUserUseCase2(instance, userUseCaseProvider.get())
    }

    override fun injectButtonHost(instance: ButtonHost) {
        // The tracker reaches ButtonHost twice, through the injector and the property; it is one
        // cached object.
        ButtonHostInjector.setUseCase(instance, analyticsTracker.get())
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectActionDispatcher(instance: ActionDispatcher) {
        ActionDispatcherInjector.injectTrackingUseCase(instance, analyticsTracker.get())
        // The story fetcher is the cached FeedUseCase, the same one that FeedActivity receives.
        ActionDispatcherInjector.injectStoryFetcher(instance, feedUseCase.get())
    }

    override fun injectFirebasePhoneAuthActivity(instance: FirebasePhoneAuthActivity) {
        FirebasePhoneAuthActivityInjector.injectFireBaseEventUseCase(instance, analyticsTracker.get())
    }

    override fun injectGiftingSheet(instance: GiftingSheet) {
        setSheetFactory(instance)
        // Follows the sheet pattern: the factory through setSheetFactory, then the tracker through
        // the wiring helper.
        GiftingSheetWiring.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectStoreAdSuccessPopup(instance: StoreAdSuccessPopup) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectSendActionWork(instance: SendActionWork) {
        // The worker receives the cached network data source itself, the same object the
        // repositories above were built on.
        SendActionWorkInjector.injectActionRepository(instance, networkDataSource.get())
    }

    override fun injectShowSelectionFragment(instance: ShowSelectionFragment) {
        ShowSelectionFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectBookDetailsFragment(instance: BookDetailsFragment) {
        // BookDetailsFragment and BookDetailsSheet both receive new factories over the same
        // viewModelCreators.
        BookDetailsFragmentMembersInjector.injectAppViewModelFactory(instance, viewModelFactory())
    }

    override fun injectReportStatusDialog(instance: ReportStatusDialog) {
        setSheetFactory(instance)
        // Filled like BlockedContentDialog: the factory through setSheetFactory and the tracker
        // into useCase.
        instance.useCase = analyticsTracker.get()
    }

    override fun injectCheckoutFragment(instance: CheckoutFragment) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectAdRetryPopup(instance: AdRetryPopup) {
        instance.appViewModelFactory = viewModelFactory()
    }

    override fun injectPrimePaymentFragment(instance: PrimePaymentFragment) {
        PrimePaymentFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectRewardedAdActivity(instance: RewardedAdActivity) {
        instance.fireBaseEventUseCase = analyticsTracker.get()
    }

    override fun injectNovelReportFragment(instance: NovelReportFragment) {
        NovelReportFragmentInjector.setUseCase(instance, analyticsTracker.get())
    }

    override fun injectShareActivity(instance: ShareActivity) {
        // The upload manager and the story provider go to videoGenerator and generationData; they
        // are the cached objects that the application received in injectRadioLyApplication.
        instance.videoGenerator = storyUploadManager.get()
        instance.generationData = miniPlayerStoryProvider.get()
        instance.analyticsUseCase = analyticsTracker.get()
    }

    /**
     * Each overload forwards to the matching AppComponent2 method. Kotlin picks the overload by
     * the argument's static type, so inject(this) from a class that is a subtype of several listed
     * types resolves to the most specific one. A call that matches two unrelated listed types does
     * not compile.
     */
    fun inject(instance: ProgressLoginFragment) = injectProgressLoginFragment(instance)
    fun inject(instance: ImplicitPlaylistFragment) = injectImplicitPlaylistFragment(instance)
    fun inject(instance: WalletUnlockSheet) = injectWalletUnlockSheet(instance)
    fun inject(instance: PaymentStatusFragment) = injectPaymentStatusFragment(instance)
    fun inject(instance: ActivityExplore) = injectActivityExplore(instance)
    fun inject(instance: CommentComposer) = injectCommentComposer(instance)
    fun inject(instance: FeedActivity) = injectFeedActivity(instance)
    fun inject(instance: QuoteUploadFragment) = injectQuoteUploadFragment(instance)
    fun inject(instance: TransactionHistoryFragment) = injectTransactionHistoryFragment(instance)
    fun inject(instance: AppUpdateBottomSheet) = injectAppUpdateBottomSheet(instance)
    fun inject(instance: ExistingUserLoginActivity) = injectExistingUserLoginActivity(instance)
    fun inject(instance: RecordingViewModel) = injectRecordingViewModel(instance)
    fun inject(instance: UserDetailsFragment) = injectUserDetailsFragment(instance)
    fun inject(instance: NotificationDisplayer) = injectNotificationDisplayer(instance)
    fun inject(instance: PocketVipFragment) = injectPocketVipFragment(instance)
    fun inject(instance: CancelSubscriptionFragment) = injectCancelSubscriptionFragment(instance)
    fun inject(instance: BaseFeedViewModel) = injectBaseFeedViewModel(instance)
    fun inject(instance: AdStreakChapterUnlockPopup) = injectAdStreakChapterUnlockPopup(instance)
    fun inject(instance: DownloadWorker) = injectDownloadWorker(instance)
    fun inject(instance: PromoPlayerFragment) = injectPromoPlayerFragment(instance)
    fun inject(instance: MyStoreFragment) = injectMyStoreFragment(instance)
    fun inject(instance: TapjoyWebFragment) = injectTapjoyWebFragment(instance)
    fun inject(instance: ProfileEditActivity) = injectProfileEditActivity(instance)
    fun inject(instance: TagFeedFragment) = injectTagFeedFragment(instance)
    fun inject(instance: SplashActivity) = injectSplashActivity(instance)
    fun inject(instance: NativeShareReceiver) = injectNativeShareReceiver(instance)
    fun inject(instance: DeleteAccountFragment) = injectDeleteAccountFragment(instance)
    fun inject(instance: SubscriptionCancelFragment) = injectSubscriptionCancelFragment(instance)
    fun inject(instance: PaymentStatusSheet) = injectPaymentStatusSheet(instance)
    fun inject(instance: ExploreFeedFragment) = injectExploreFeedFragment(instance)
    fun inject(instance: BlockedContentSheet) = injectBlockedContentSheet(instance)
    fun inject(instance: ReaderSettingsSheet) = injectReaderSettingsSheet(instance)
    fun inject(instance: AgeVerificationFragment) = injectAgeVerificationFragment(instance)
    fun inject(instance: FaqSheet) = injectFaqSheet(instance)
    fun inject(instance: PaymentWebFragment) = injectPaymentWebFragment(instance)
    fun inject(instance: CheckoutOptionsFragment) = injectCheckoutOptionsFragment(instance)
    fun inject(instance: QuoteShareFragment) = injectQuoteShareFragment(instance)
    fun inject(instance: WalkthroughActivity) = injectWalkthroughActivity(instance)
    fun inject(instance: CommentsBottomSheet) = injectCommentsBottomSheet(instance)
    fun inject(instance: ResetPasswordFragment) = injectResetPasswordFragment(instance)
    fun inject(instance: TopFeedFragment) = injectTopFeedFragment(instance)
    fun inject(instance: BaseFragment) = injectBaseFragment(instance)
    fun inject(instance: WebViewActivity) = injectWebViewActivity(instance)
    fun inject(instance: PhoneNumberFragment) = injectPhoneNumberFragment(instance)
    fun inject(instance: OfferWallRewardedPopup) = injectOfferWallRewardedPopup(instance)
    fun inject(instance: RatingFragment) = injectRatingFragment(instance)
    fun inject(instance: MyFlutterActivity) = injectMyFlutterActivity(instance)
    /**
     * The component already holds this application from its constructor; injecting it fills the
     * members listed in injectRadioLyApplication.
     */
    fun inject(instance: RadioLyApplication) = injectRadioLyApplication(instance)
    fun inject(instance: PaymentSuccessSheet) = injectPaymentSuccessSheet(instance)
    fun inject(instance: CoinsRechargeAndPaymentActivity) = injectCoinsRechargeAndPaymentActivity(instance)
    fun inject(instance: CommonBottomSliderDialog) = injectCommonBottomSliderDialog(instance)
    fun inject(instance: MobileNumberFragment) = injectMobileNumberFragment(instance)
    fun inject(instance: WalletRechargeSheetRevamp) = injectWalletRechargeSheetRevamp(instance)
    fun inject(instance: LoginFragment) = injectLoginFragment(instance)
    fun inject(instance: AdStreakCancelledPopup) = injectAdStreakCancelledPopup(instance)
    fun inject(instance: UploadDetailFragment) = injectUploadDetailFragment(instance)
    fun inject(instance: InteractionTracker) = injectInteractionTracker(instance)
    fun inject(instance: ShortStoryFragment) = injectShortStoryFragment(instance)
    fun inject(instance: LanguageSelectionFragment) = injectLanguageSelectionFragment(instance)
    fun inject(instance: TimeSpentAnalysisInstrument) = injectTimeSpentAnalysisInstrument(instance)
    fun inject(instance: RewardedAdStatusDialog) = injectRewardedAdStatusDialog(instance)
    fun inject(instance: LoginUnlockSheet) = injectLoginUnlockSheet(instance)
    fun inject(instance: CreatePasswordFragment) = injectCreatePasswordFragment(instance)
    fun inject(instance: ShareNovelSheet) = injectShareNovelSheet(instance)
    fun inject(instance: BookDetailsSheet) = injectBookDetailsSheet(instance)
    fun inject(instance: ExploreViewModel) = injectExploreViewModel(instance)
    fun inject(instance: CreatorNoteViewModel) = injectCreatorNoteViewModel(instance)
    fun inject(instance: DailyScheduleMakerFragment) = injectDailyScheduleMakerFragment(instance)
    fun inject(instance: BlockedContentDialog) = injectBlockedContentDialog(instance)
    fun inject(instance: PreviewFeedFragment) = injectPreviewFeedFragment(instance)
    fun inject(instance: ReaderAdSuccessPopup) = injectReaderAdSuccessPopup(instance)
    fun inject(instance: AdAutoPlayPopup) = injectAdAutoPlayPopup(instance)
    fun inject(instance: StoryOptionsSheet) = injectStoryOptionsSheet(instance)
    fun inject(instance: WalletRechargeSheet) = injectWalletRechargeSheet(instance)
    fun inject(instance: ModuleDetailScreenState) = injectModuleDetailScreenState(instance)
    fun inject(instance: TopicChooser) = injectTopicChooser(instance)
    fun inject(instance: ManageSubscriptionFragment) = injectManageSubscriptionFragment(instance)
    fun inject(instance: EmailFragment) = injectEmailFragment(instance)
    fun inject(instance: SupportFragment) = injectSupportFragment(instance)
    fun inject(instance: PremiumWelcomeFragment) = injectPremiumWelcomeFragment(instance)
    fun inject(instance: UiState) = injectUiState(instance)
    fun inject(instance: CommentRepliesBottomSheet) = injectCommentRepliesBottomSheet(instance)
    fun inject(instance: SearchViewModel2) = injectSearchViewModel2(instance)
    fun inject(instance: FolioActivity) = injectFolioActivity(instance)
    fun inject(instance: LibraryViewModel) = injectLibraryViewModel(instance)
    fun inject(instance: WalletUnlockSheetRevamp) = injectWalletUnlockSheetRevamp(instance)
    fun inject(instance: OtpVerificationFragment) = injectOtpVerificationFragment(instance)
    fun inject(instance: MyStoreFragment2) = injectMyStoreFragment2(instance)
    fun inject(instance: ShortStoryListUiState) = injectShortStoryListUiState(instance)
    fun inject(instance: UserStateViewModel) = injectUserStateViewModel(instance)
    fun inject(instance: PaymentFailedSheet) = injectPaymentFailedSheet(instance)
    fun inject(instance: NumberLoginActivity) = injectNumberLoginActivity(instance)
    fun inject(instance: SearchViewModel) = injectSearchViewModel(instance)
    fun inject(instance: ButtonHost) = injectButtonHost(instance)
    fun inject(instance: ActionDispatcher) = injectActionDispatcher(instance)
    fun inject(instance: FirebasePhoneAuthActivity) = injectFirebasePhoneAuthActivity(instance)
    fun inject(instance: GiftingSheet) = injectGiftingSheet(instance)
    fun inject(instance: StoreAdSuccessPopup) = injectStoreAdSuccessPopup(instance)
    fun inject(instance: SendActionWork) = injectSendActionWork(instance)
    fun inject(instance: ShowSelectionFragment) = injectShowSelectionFragment(instance)
    fun inject(instance: BookDetailsFragment) = injectBookDetailsFragment(instance)
    fun inject(instance: ReportStatusDialog) = injectReportStatusDialog(instance)
    fun inject(instance: CheckoutFragment) = injectCheckoutFragment(instance)
    fun inject(instance: AdRetryPopup) = injectAdRetryPopup(instance)
    fun inject(instance: PrimePaymentFragment) = injectPrimePaymentFragment(instance)
    fun inject(instance: RewardedAdActivity) = injectRewardedAdActivity(instance)
    fun inject(instance: NovelReportFragment) = injectNovelReportFragment(instance)
    fun inject(instance: ShareActivity) = injectShareActivity(instance)
}
