/*
 * Runs the novels explore screen. It shows a tabbed ViewPager of feeds built from ExploreViewModel
 * data, plus a search box, a language picker, an upload status strip, a continue-reading mini
 * player, a continue-writing card and a banner strip. Lifecycle callbacks and EventBus subscribers
 * drive it: onCreate takes activity-scoped view models, onCreateView wires views and observers,
 * onViewCreated builds the pager, and onResume and onPause attach and pause the banner. The banner
 * view and its loading flags live on the host FeedActivity, so they outlive this fragment's views,
 * and attachBannerAd reuses, reloads or fetches a banner depending on that shared state.
 * setContinueWritingState shows either the continue-writing card or the mini player with the
 * banner, and pageChangeListener sets the status bar style for the selected tab.
 */
package com.prinelix.novel.app.mobile.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.unit.IntSize;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prinelix.novel.FeedActivity;
import com.prinelix.novel.R;
import com.prinelix.novel.ads.model.AdType;
import com.prinelix.novel.app.AnalyticsConfig;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.ads.model.AdPlacements;
import com.prinelix.novel.app.ads.model.BannerAdResponseWrapper;
import com.prinelix.novel.app.ads.model.ExternalAdModel;
import com.prinelix.novel.app.ads.model.SizeModel;
import com.prinelix.novel.app.common.BaseResponse;
import com.prinelix.novel.app.mobile.adapters.HomePagerAdapter;
import com.prinelix.novel.app.mobile.adapters.LanguageAdapter;
import com.prinelix.novel.app.mobile.views.AutofitRecyclerView;
import com.prinelix.novel.app.models.FeedBackPopupDialogResponse;
import com.prinelix.novel.app.models.FeedBackSubmitionRequest;
import com.prinelix.novel.app.models.FeedBackSubmitionResponse;
import com.prinelix.novel.app.models.LanguageConfigModel;
import com.prinelix.novel.app.models.LaunchConfigModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.onboarding.explore.ActivityExplore;
import com.prinelix.novel.app.shared.AppSettings;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.ScreenTags;
import com.prinelix.novel.app.ui.compose.screens.features.galriTia.model.ShortStorySource;
import com.prinelix.novel.model.AdsSourceModel;
import com.prinelix.novel.model.BookModel;
import com.prinelix.novel.model.BookModelWrapper;
import com.prinelix.novel.model.ChapterModel;
import com.prinelix.novel.model.FeedTypeModel;
import com.prinelix.novel.model.FeedTypeModelWrapper;
import com.prinelix.novel.model.TopSourceModel;

import ads.rewarded.AdListener2;
import adfactory.BannerAdFactory;
import app.ads.container.AdContainerView;
import app.di.injectors.TopFeedFragment;
import app.ads.container.BannerAdLoadable;
import compose.ComposeBinderKt;
import app.model2.OrderInfo;
import app.ui.continuewriting.ContinueWritingKt;
import app.events.CheckoutEvent;
import app.events.ExploreResumeEvent;
import app.events.LightDarkModeEvent;
import app.events.MiniPlayerCrossedEvent;
import app.events.OpenSearchFragmentV2;
import app.events.ScreenOpenedEvent;
import app.events.SendBannerImpressionEvent;
import app.events.GalriTiaEvent;
import app.events.ShowMessageEvent;
import app.events.VideoGenerationFailedEvent;
import app.events.VideoGenerationStartEvent;
import app.share.ViewExtKt;
import feedback.FeedbackDialogHelper;
import feedback.FeedbackResultCallback;
import app.ui.miniplayer.MiniPlayerKt;
import app.galritia.GalriTiaViewModel;
import tooltip.TooltipKt;
import app.upload.MiniPlayerStoryProvider;
import app.upload.StoryUploadManager;
import app.util.BooleanUtilsKt;
import app.viewmodel.ContinueWritingViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.ViewModelFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ExploreFragment extends BaseFragment implements LanguageAdapter.OnLanguageSelectedListener {
    /**
     * Read from the remote config key explore_tab_index in onCreate and forced to 0 for users that
     * CommonLib.isExploreUserTag() marks. It is static, so the last fragment created sets it for
     * every reader.
     */
    public static long exploreTabIndex = 1;
    public FrameLayout stripAdContainer;
    StoryUploadManager miniPlayerController;
    MiniPlayerStoryProvider miniPlayerStories;
    TabLayout tabLayout;
    private SearchViewModel languageViewModel;
    private ViewPager viewPager;
    /**
     * Holds the feed types behind the pager as FeedTypeModel items. Index i matches tab and page
     * i, which getTabTitle, findTabIndexByTitle and the tab listener rely on.
     */
    private List feedTypes;
    private LanguageAdapter languageAdapter;
    private TextView languageSaveButton;
    private ExploreViewModel exploreViewModel;
    private LibraryViewModel homeViewModel;
    private ContinueWritingViewModel continueWritingViewModel;
    private HomePagerAdapter pagerAdapter;
    private LinearLayout exploreFab;
    private Boolean flag = false;
    private UploadStatusHomeView uploadStatusView;
    private FeedActivity feedActivity;
    private NovelConstraintLayout rootLayout;
    private ConstraintLayout toolbar;
    private ImageView searchBox;
    private ImageView languageButton;
    private ComposeView miniPlayerParent;
    private ComposeView continueWritingView;
    private ComposeView languageTooltip;

    /**
     * Set from the last-read order by handleContinueBookLoaded. fetchBookSection reads it, so it
     * must be set before that call.
     */
    private BookModel currentBook;
    private OrderInfo continueItem;

    /**
     * Arguments survive fragment recreation by the FragmentManager, unlike constructor parameters.
     */
    public static ExploreFragment newInstance(int tabIndex) {
        Bundle fragmentData = new Bundle();
        fragmentData.putInt("tab_index", tabIndex);

        ExploreFragment fragmentDetailsNewInstance = new ExploreFragment();
        fragmentDetailsNewInstance.setArguments(fragmentData);

        return fragmentDetailsNewInstance;
    }

    private GalriTiaViewModel galriTiaViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // feedActivity stays null for any other host. The view setup and banner code dereference
        // it without a check, so this fragment needs a FeedActivity host.
        if (context instanceof FeedActivity) {
            feedActivity = (FeedActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        screenId = "13";
        screenName = "novels";

        // The remote value is read first and the user-tag override wins. For example, a remote
        // value of 2 with the tag set gives 0.
        exploreTabIndex = RadioLyApplication.instance.remoteConfig.getLong("explore_tab_index");
        if (CommonLib.isExploreUserTag()) exploreTabIndex = 0;

        super.onCreate(savedInstanceState);


        miniPlayerController = RadioLyApplication.getMainApp().getMiniPlayerController();
        miniPlayerStories = (MiniPlayerStoryProvider) RadioLyApplication.getMainApp().getMiniPlayerStories().get();

        // All view models are scoped to the host activity, so other fragments of the same activity
        // get the same instances and share state such as recentItems.
        languageViewModel = ViewModelProviders.of(activity, viewModelFactory).get(SearchViewModel.class);
        exploreViewModel = ViewModelProviders.of(activity, viewModelFactory).get(ExploreViewModel.class);
        homeViewModel = ViewModelProviders.of(activity, viewModelFactory).get(LibraryViewModel.class);
        continueWritingViewModel = new ViewModelProvider(activity, viewModelFactory).get(ContinueWritingViewModel.class);


        galriTiaViewModel = new ViewModelProvider(activity, viewModelFactory).get(GalriTiaViewModel.class);

        // Seeds the language selection with the saved preference so the popup starts from it.
        // onLanguageDialogDismissed restores this same state.
        languageViewModel.recentItems.add(CommonLib.getPreferredLanguage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.explore_fragment, null);
        EventBus.getDefault().post(new ScreenOpenedEvent());

        viewPager = view.findViewById(R.id.viewpager);
        uploadStatusView = view.findViewById(R.id.upload_status_view);
        rootLayout = view.findViewById(R.id.explore_fragment_root);
        toolbar = view.findViewById(R.id.toolbar);
        searchBox = view.findViewById(R.id.search_box);
        tabLayout = view.findViewById(R.id.tablayout);
        languageButton = view.findViewById(R.id.language_selection_button);
        exploreFab = view.findViewById(R.id.explore_fab);
        stripAdContainer = view.findViewById(R.id.strip_ad_container);
        miniPlayerParent = view.findViewById(R.id.mini_player_parent);
        continueWritingView = view.findViewById(R.id.continue_writing);
        languageTooltip = view.findViewById(R.id.language_tooltip);


        // With a bottom navigation bar, the pager gets 45dp of bottom padding and the explore
        // button is lifted by 60dp. applyBottomPadding can later replace the padding with 40dp.
        if (feedActivity.hasBottomNavigation()) {
            viewPager.setPadding(0, 0, 0, (int) CommonLib.dpToPx(45));

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) exploreFab.getLayoutParams();
            params.setMargins(0, 0, 0, (int) CommonLib.dpToPx(60));
            exploreFab.setLayoutParams(params);
        } else {
            viewPager.setPadding(0, 0, 0, (int) CommonLib.dpToPx(0));
        }

        viewPager.setOffscreenPageLimit(0);

        // The tabs take their count and titles from the pager adapter, which setupFeedTypes
        // installs later.
        tabLayout.setupWithViewPager(viewPager);

        // Listeners and observers are wired before the Compose content binds. The observers use
        // the view lifecycle, so they stop when this view is destroyed.
        setupListeners();
        observeViewModels();

        bindContinueWriting(continueWritingView);
        bindMiniPlayer(miniPlayerParent);
        bindLanguageTooltip(languageTooltip);

        // Any touch on the root hides the language tooltip.
        rootLayout.setTouchListener(this::hideLanguageTooltip);
        LaunchConfigModel config = AnalyticsConfig.launchConfig;
        // The feedback popup is fetched only when the launch config exists, its feedback
        // experiment flag is true and a feedback action is set.
        if (config != null
                && BooleanUtilsKt.isTrue(config.getFeedbackPopupExp())
                && ViewExtKt.isNotNullOrEmpty(AnalyticsConfig.launchConfig.getFeedbackPopupAction())) {
            fetchFeedbackPopup();
        }

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoGenerationFailed(VideoGenerationFailedEvent event) {
        updateMiniPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabsLightDarkModeEvent(LightDarkModeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUplaodVideoGenerationStart(VideoGenerationStartEvent event) {
        // Only a successful start changes the strip's state. A failure is handled by
        // onVideoGenerationFailed instead.
        if (event.getSuccess()) uploadStatusView.updateState(2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBus.getDefault().post(new ShowMessageEvent());
        // Each emission rebuilds the pager adapter through setupFeedTypes.
        exploreViewModel.getExplorePagingData().observe(getViewLifecycleOwner(), explorePagingData -> setupFeedTypes((FeedTypeModelWrapper) explorePagingData));
        // The banner is attached only when the continue-writing card is not eligible, because the
        // card and the banner take turns on screen.
        if (!continueWritingViewModel.isContinueWritingEligible()) {
            attachBannerAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendBannerImpressionEvent(SendBannerImpressionEvent event) {

        // An impression counts only when the event's feed type equals the module name of the page
        // now showing and the host's selected bottom tab is 0 or 4. For example, an event for
        // "romance" while the current page's module is "romance" and tab 0 is selected is tracked
        // with position 0.
        if (event.getFeedType() != null && viewPager != null &&
                pagerAdapter != null) {
            int currentPage = viewPager.getCurrentItem();

            Fragment fragment = pagerAdapter.getItem(currentPage);

            if (fragment instanceof ExploreFeedFragment) {
                ExploreFeedFragment myFragment = (ExploreFeedFragment) fragment;

                String feedType = myFragment.getModuleName();
                if (feedType != null &&
                        feedType.equals(event.getFeedType())) {

                    TopSourceModel topSourceModel = buildBannerTopSource(
                            event,
                            myFragment
                    );


                    if ((feedActivity != null && feedActivity.getSelectedTabIndex() == 0) ||
                            feedActivity.getSelectedTabIndex() == 4) {
                        sessionUseCase.trackBannerImpression(
                                event.getBannerModel(),
                                0,
                                topSourceModel
                        );
                    }
                }
            }
        }
    }

    /**
     * Asks the feed page now showing to refresh. Non-feed pages are left alone, and any exception
     * is swallowed.
     */
    public void refreshCurrentFeed() {
        try {
            if (pagerAdapter != null && viewPager != null) {
                int currentPage = viewPager.getCurrentItem();
                Fragment fragment = pagerAdapter.getItem(currentPage);
                if (fragment instanceof ExploreFeedFragment) {
                    ((ExploreFeedFragment) fragment).refreshFeed();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalriTiaModuleViewed(GalriTiaEvent.GalriTiaModuleViewed event) {
        // The module view is tracked only when AppSettings holds exactly one blocked user id. The
        // topic view is tracked on every event, with HomeFeed as the source.
        if (AppSettings.INSTANCE.getBlockedUserIds().size() == 1) {
            galriTiaViewModel.trackModuleViewed();
        }

        galriTiaViewModel.trackTopicViewed(event.getShortStory().getHeaderText(), event.getRanking(), ShortStorySource.HomeFeed.INSTANCE.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenGalriTiaList(GalriTiaEvent.ShortStoryListEvent event) {
        galriTiaViewModel.trackModuleMoreClicked();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The upload listener is set only while an upload story exists. Progress ticks are
        // ignored, and both outcomes redraw the status strip.
        if (miniPlayerController.getStory() != null) {
            miniPlayerController.setListener(new StoryUploadManager.UploadListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFailed() {
                    updateMiniPlayer();
                }

                @Override
                public void onCompleted() {
                    updateMiniPlayer();
                }
            });
        }

        // Runs even without an upload story, so a stale strip is hidden on return.
        updateMiniPlayer();

        // Mirrors onViewCreated: when the card is not eligible, the continue-reading book is
        // reloaded and the banner is reattached, which either resumes a kept container or starts a
        // load.
        if (!continueWritingViewModel.isContinueWritingEligible()) {
            refreshContinueWriting();
            attachBannerAd();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner rather than destroying it, so onResume can reattach the same
        // container.
        removeBannerAd();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onLanguageSelected(String name, boolean first) {
        // Acts as a single-choice toggle: picking the selected language clears it, and picking
        // another replaces the whole selection. For example, ["Hindi"] plus "Tamil" gives
        // ["Tamil"], and "Tamil" again gives [].
        if (languageViewModel.recentItems.contains(name)) {
            languageViewModel.recentItems.remove(name);
        } else {
            languageViewModel.recentItems.clear();
            languageViewModel.recentItems.add(name);
        }

        // The save button is null unless the popup is open, because onLanguageDialogDismissed
        // clears it. Its colour shows whether anything is selected.
        if (languageSaveButton != null) {
            if (languageViewModel.recentItems.size() > 0) {
                languageSaveButton.setTextColor(Color.parseColor("#dd3623"));
            } else {
                languageSaveButton.setTextColor(Color.parseColor("#79DD3623"));
            }
        }
        languageAdapter.notifyDataSetChanged();
        // The attribute is sent on every tap, including one that deselects the name.
        CommonLib.setMoEngageUserAttr(
                requireContext(),
                "language",
                name
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the upload listener set in onResume, because its callbacks touch uploadStatusView,
        // which belongs to the destroyed view.
        miniPlayerController.clearListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeExploreFragmentEvent(ExploreResumeEvent event) {
        // Replays this fragment's resume steps, including the base class's onResume, whenever the
        // event is posted.
        onResume();
    }

    /**
     * Pauses the shared banner but keeps feedActivity.adContainerView, unlike destroyBannerAd.
     * Failures are reported, not thrown.
     */
    public void removeBannerAd() {
        try {
            if (feedActivity.adContainerView != null) {
                feedActivity.adContainerView.onPause();
                stripAdContainer.setVisibility(View.GONE);
            }

            // Cleared even when there is no container, so the next attachBannerAd may request the
            // static ad again.
            feedActivity.staticAdRequested = false;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Unlike removeBannerAd, this releases the shared banner for good and clears bannerAdLoading,
     * so the next attachBannerAd must load a fresh one. staticAdRequested is left untouched.
     */
    public void destroyBannerAd() {
        if (feedActivity.adContainerView != null) {
            feedActivity.adContainerView.onDestroy();
            feedActivity.adContainerView = null;
            feedActivity.bannerAdLoading = false;
            stripAdContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Tries three cases in order: reuse the activity's existing container, load from a cached
     * externalAdModel if no load is running, or fetch the static ad unit once. On a first visit
     * there is no container, no model and the flag is false, so showHomeStaticAd runs. Its
     * response caches a model and loads it, and later calls take the first branch.
     */
    public void attachBannerAd() {
        try {
            if (feedActivity.adContainerView != null) {
                feedActivity.adContainerView.onStart();
                // A view can have only one parent and addView throws otherwise, so the container
                // is detached from its previous strip before being added here.
                if (feedActivity.adContainerView.getParent() != null) {
                    ((ViewGroup) feedActivity.adContainerView.getParent()).removeView(feedActivity.adContainerView);
                }

                stripAdContainer.addView(feedActivity.adContainerView);
                stripAdContainer.setVisibility(View.VISIBLE);
                return;
            }

            // Skipped while a load is running, so a second banner is not created for the same
            // model.
            if (!feedActivity.bannerAdLoading && feedActivity.externalAdModel != null) {
                showBannerAd(feedActivity.externalAdModel);
                return;
            }

            if (feedActivity.externalAdModel == null && !feedActivity.staticAdRequested) {
                showHomeStaticAd();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setupListeners() {
        exploreFab.setOnClickListener(this::onExploreClick);
        searchBox.setOnClickListener(this::onSearchClick);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();

                // Both branches send the same "3" tag, one for a position past the feed list and
                // one for any non-null feed model. Nothing is tracked before feedTypes is set.
                if (feedTypes != null) {
                    if (index >= feedTypes.size()) {
                        sessionUseCase.trackTabSelected("3");
                        return;
                    }

                    FeedTypeModel model = (FeedTypeModel) feedTypes.get(index);
                    if (model != null) {
                        sessionUseCase.trackTabSelected("3");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // Retry restarts the upload and redraws the strip. Share only clears the in-progress flag,
        // so the next updateMiniPlayer hides the strip.
        uploadStatusView.setRetryCallback(new UploadStatusHomeView.RetryCallback() {
            @Override
            public void onRetry() {
                miniPlayerController.start();
                updateMiniPlayer();
            }

            @Override
            public void onShare() {
                miniPlayerController.setInProgress(false);
            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);

        languageButton.setOnClickListener(this::onLanguageButtonClick);
    }

    private void observeViewModels() {
        // Tab data goes to the top-source handler, feed-tab changes replay onPageSelected, ad
        // events set the status bar for a named tab, and a feed id reveals the toolbar.
        exploreViewModel.getTabsLiveData().observe(getViewLifecycleOwner(), pair -> onTopSourcesLoaded((Pair) pair));
        exploreViewModel.getFeedTabs().observe(getViewLifecycleOwner(), pair -> reselectCurrentTab((Pair) pair));
        exploreViewModel.getAdsEvents().observe(getViewLifecycleOwner(), pair -> applyStatusBarForTab((Pair) pair));
        exploreViewModel.getFeedByIdLiveData().observe(getViewLifecycleOwner(), s -> animateToolbarVisibility((String) s));
        homeViewModel.getLibraryList().observe(getViewLifecycleOwner(), this::updateContinueWritingVisibility);
    }

    /**
     * The card's close action runs hideContinueWriting, which brings back the mini player and the
     * banner. Tapping the card posts its redirection URL.
     */
    private void bindContinueWriting(ComposeView continueWritingView) {
        ComposeBinderKt.bind(continueWritingView,
                getViewLifecycleOwner(),
                ContinueWritingKt.createContinueWritingContent(continueWritingViewModel, this::hideContinueWriting));

        continueWritingView.setOnClickListener(this::onContinueWritingClick);
    }

    private void bindMiniPlayer(ComposeView miniPlayerComposeView) {
        ComposeBinderKt.bind(miniPlayerComposeView,
                getViewLifecycleOwner(),
                MiniPlayerKt.continueReadingContent(
                        homeViewModel,
                        this::applyBottomPadding
                ));
    }

    private void bindLanguageTooltip(ComposeView languageTooltip) {
        ComposeBinderKt.bind(languageTooltip,
                getViewLifecycleOwner(),
                TooltipKt.createLanguageTooltip(homeViewModel));
    }

    private void onTopSourcesLoaded(Pair<List, TopSourceModel> pair) {
        TopSourceModel topSourceModel = pair.second;
        handleTopSourceStories(pair.first, topSourceModel);
    }

    /**
     * Replays onPageSelected for the selected tab so its status bar style is applied again after
     * the tabs change.
     */
    private void reselectCurrentTab(Pair<List, String> pair) {
        int index = tabLayout.getSelectedTabPosition();

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(index);
        }
    }

    private void applyStatusBarForTab(Pair<String, Boolean> pair) {
        // Applies only when the named tab is the one selected. true gives the dark style and false
        // the light one.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() == findTabIndexByTitle(pair.first)) {
            if (pair.second) {
                setStatusBarDark();
            } else {
                setStatusBarLight();
            }
        }
    }

    /**
     * beginDelayedTransition must come before the visibility changes below, which it then animates
     * over 600ms in each parent.
     */
    private void animateToolbarVisibility(String s) {
        Transition toolbarTransition = new androidx.transition.AutoTransition();
        toolbarTransition.setDuration(600);
        toolbarTransition.addTarget(toolbar);

        Transition tabLayoutTransition = new androidx.transition.AutoTransition();
        tabLayoutTransition.setDuration(600);
        tabLayoutTransition.addTarget(tabLayout);

        Transition searchBoxTransition = new androidx.transition.AutoTransition();
        searchBoxTransition.setDuration(600);

        TransitionManager.beginDelayedTransition(
                (ViewGroup) toolbar.getParent(), toolbarTransition
        );

        TransitionManager.beginDelayedTransition(
                (ViewGroup) tabLayout.getParent(), tabLayoutTransition
        );

        toolbar.setVisibility(View.VISIBLE);
        homeViewModel.startAdRotation();

        // The tab strip is shown only when there are at least two feeds. A single feed or none
        // hides it.
        if (feedTypes != null && feedTypes.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        EventBus.getDefault().post(new ScreenOpenedEvent());
    }

    /**
     * Reads the first library entry as a LaunchConfigModel. The card is shown only when that entry
     * exists, its flag is exactly TRUE (null counts as false) and the card's screen state has no
     * error. An empty list gives false.
     */
    private void updateContinueWritingVisibility(List libraryItems) {
        setContinueWritingState(
                !libraryItems.isEmpty() &&
                        libraryItems.get(0) != null &&
                        Boolean.TRUE.equals(((LaunchConfigModel) libraryItems.get(0)).getContinueWritingEligible()) &&
                        continueWritingViewModel.getScreenStateFlow().getValue().getError() == null
        );
    }

    /**
     * Kotlin callback for the card's close action. The Java side returns null where Kotlin expects
     * Unit.
     */
    private Unit hideContinueWriting() {
        setContinueWritingState(false);
        return null;
    }

    private void setContinueWritingState(Boolean continueWriting) {
        // Keeps the card and the mini player apart. The card branch destroys the banner outright,
        // while the other branch reattaches the banner and reloads the continue-reading book.
        if (continueWriting) {
            miniPlayerParent.setVisibility(View.GONE);
            destroyBannerAd();
            continueWritingView.setVisibility(View.VISIBLE);

            continueWritingViewModel.fetchContinueWriting();
        } else {
            continueWritingView.setVisibility(View.GONE);
            miniPlayerParent.setVisibility(View.VISIBLE);
            attachBannerAd();
            refreshContinueWriting();
        }
    }

    private void onContinueWritingClick(View view) {
        // Does nothing until the card's data has loaded. Then it tracks the subheading and posts a
        // CheckoutEvent with the redirection URL.
        if (continueWritingViewModel.getScreenStateFlow().getValue().getData() != null) {
            continueWritingViewModel.trackClick(continueWritingViewModel.getScreenStateFlow().getValue().getData().getResult().getSubheading());
            EventBus.getDefault().post(new CheckoutEvent(continueWritingViewModel.getScreenStateFlow().getValue().getData().getResult().getRedirectionUrl()));
        }
    }

    private void onSearchClick(View view) {
        sessionUseCase.trackSearchBarClick("", "", "search_bar", "", "novels", "", "", "", "");
        EventBus.getDefault().post(new OpenSearchFragmentV2(true, "novels"));
    }

    private void onExploreClick(View view) {
        Intent intent = new Intent(requireActivity(), ActivityExplore.class);
        this.startActivity(intent);
    }

    private void onLanguageButtonClick(View view) {
        showLanguagePopup();
    }

    /**
     * Builds the TopSourceModel for a banner impression, reusing the event's model when it has one,
     * and sets the feed's screen name and the "banner" module name.
     */
    private static TopSourceModel buildBannerTopSource(SendBannerImpressionEvent event, ExploreFeedFragment myFragment) {
        TopSourceModel topSource = event.getTopSourceModel() != null ? event.getTopSourceModel() : new TopSourceModel();
        String feedName = myFragment.getFeedName();
        if (feedName != null) {
            topSource.setScreenName(feedName);
        }
        topSource.setModuleName("banner");
        return topSource;
    }

    private void showBannerAd(ExternalAdModel extBanner) {
        try {
            // Marks a load as running so attachBannerAd does not start a second one. Only
            // hideStripAd and destroyBannerAd clear the flag.
            feedActivity.bannerAdLoading = true;
            // A live banner load replaces the static-ad request, so that flag is reset.
            feedActivity.staticAdRequested = false;
            BannerAdFactory factory = new BannerAdFactory(requireActivity());
            BannerAdLoadable adLoadable = factory.create(AdType.BANNER, sessionUseCase, getLifecycle(), false, new AdListener2() {
                @Override
                public void onAdFailed() {
                    super.onAdFailed();
                    // hideStripAd clears the loading flag and drops the container, so a later
                    // attachBannerAd retries from the cached model.
                    hideStripAd();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Click and load each log an ad event under the home_page screen and the
                    // mini-player banner placement, built from the external model's server and
                    // placement id.
                    AdsSourceModel adModel = new AdsSourceModel("home_page", CommonLib.getUserId(), extBanner.getAdServer(), extBanner.getPlacementId(), AdPlacements.MINI_PLAYER_BANNER.toString(), AdType.BANNER.toString(), null);
                    sessionUseCase.trackAdEvent(adModel, "on_ad_click");
                }

                @Override
                public void onAdLoaded(ViewGroup parentView, SizeModel size) {
                    super.onAdLoaded(parentView, size);
                    AdsSourceModel adModel = new AdsSourceModel("home_page", CommonLib.getUserId(), extBanner.getAdServer(), extBanner.getPlacementId(), AdPlacements.MINI_PLAYER_BANNER.toString(), AdType.BANNER.toString(), null);
                    sessionUseCase.trackAdEvent(adModel, "on_ad_impression");
                }

            });
            // Only an AdContainerView is stored on the activity, and attachBannerAd can later
            // reuse it.
            if (adLoadable instanceof AdContainerView && extBanner != null) {
                feedActivity.adContainerView = (AdContainerView) adLoadable;
                feedActivity.adContainerView.requestAd(extBanner, AdPlacements.MINI_PLAYER_BANNER, null);
                stripAdContainer.setVisibility(View.VISIBLE);
                stripAdContainer.addView(feedActivity.adContainerView);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showAppRatingDialog(BaseResponse<FeedBackPopupDialogResponse> popupResponse) {
        try {

            // The dialog is shown only with a non-empty emoji and shouldShowDialog true. A
            // submitted rating comes back through FeedbackSubmitCallback to submitFeedback.
            if (popupResponse != null
                    && popupResponse.getResult() != null
                    && !ViewExtKt.isNullOrEmpty(popupResponse.getResult().getEmoji())
                    && BooleanUtilsKt.isTrue(popupResponse.getResult().getShouldShowDialog())) {
                String screenTag = ScreenTags.INSTANCE.toScreenName("3");
                FeedbackDialogHelper.show(this, sessionUseCase, screenTag, popupResponse.getResult(), new FeedbackSubmitCallback(this));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("AppRatingDialogError--->" + e.getMessage()));
        }
    }

    private void handleBannerAdResponse(BaseResponse<BannerAdResponseWrapper> response) {
        try {
            // The banner model is cached on the activity, so later attachBannerAd calls can load
            // it without another fetch. No model, or any failure, pauses the strip instead.
            if (response != null && response.getResult().getBannerAdModel() != null) {
                feedActivity.externalAdModel = response.getResult().getBannerAdModel();


                showBannerAd(feedActivity.externalAdModel);
                return;
            }
            removeBannerAd();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            removeBannerAd();
        }
    }

    /**
     * Ignores the reported size and always sets a 40dp bottom padding.
     */
    private Unit applyBottomPadding(IntSize height) {
        viewPager.setPadding(0, 0, 0, (int) CommonLib.dpToPx(40));
        return null;
    }

    private void fetchFeedbackPopup() {
        homeViewModel.fetchRewardsBalance().observe(getViewLifecycleOwner(), this::showAppRatingDialog);
    }

    public void showHomeStaticAd() {
        // Set before the request, so an attachBannerAd call from onResume does not fetch the
        // static unit a second time.
        feedActivity.staticAdRequested = true;
        homeViewModel.fetchAdUnit("home_page_static_ad").observe(getViewLifecycleOwner(), this::handleBannerAdResponse);
    }

    public void showLanguagePopup() {
        homeViewModel.stopLoading();
        ArrayList<LanguageConfigModel> languageList = RadioLyApplication.getMainApp().getLanguageConfigs();

        // With no remote language config, three built-in languages are offered.
        if (languageList == null || languageList.size() < 1) {
            languageList = new ArrayList<>();

            languageList.add(new LanguageConfigModel("Hindi", getString(R.string.lang_hindi_display), false));
            languageList.add(new LanguageConfigModel("Bengali", getString(R.string.lang_bengali_display), false));
            languageList.add(new LanguageConfigModel("Tamil", getString(R.string.lang_tamil_display), false));
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View popupLayout = inflater.inflate(R.layout.language_selection_popup_home, null);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity).setCancelable(true);
        alertDialog.setView(popupLayout);

        AutofitRecyclerView recyclerView = popupLayout.findViewById(R.id.language_chips_rv);

        // The adapter and save button are kept in fields so onLanguageSelected can refresh the
        // list and recolour the button while the dialog is open.
        languageAdapter = new LanguageAdapter(activity, languageList, languageViewModel, this, true);
        recyclerView.setAdapter(languageAdapter);

        languageSaveButton = popupLayout.findViewById(R.id.save);

        View cancelButton = popupLayout.findViewById(R.id.cancel);

        final AlertDialog alert = alertDialog.create();
        if (alert.getWindow() != null) {
            // The transparent window lets only the popup layout's own background show.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        languageSaveButton.setOnClickListener(this::onLanguageSaveClick);
        alert.setOnDismissListener(this::onLanguageDialogDismissed);
        cancelButton.setOnClickListener(view -> alert.dismiss());

        alert.show();
        languageAdapter.notifyDataSetChanged();

        if (languageSaveButton != null) {
            if (languageViewModel.recentItems.size() > 0) {
                languageSaveButton.setTextColor(Color.parseColor("#dd3623"));
            } else {
                languageSaveButton.setTextColor(Color.parseColor("#79DD3623"));
            }
        }
    }

    private void onLanguageSaveClick(View view) {
        // Saving needs a selection. The toast appears when the user has deselected everything.
        if (languageViewModel.recentItems.size() < 1) {
            CommonLib.showToast("Please select a language");
            return;
        }

        CommonLib.setLanguageAndSync(getSelectedLanguage());

        // Logged-in users update their account, and guests update the guest profile along with the
        // current time.
        if (CommonLib.isLoggedIn()) {
            UserModel userModel = new UserModel(CommonLib.getUserId(), CommonLib.getFullName(), CommonLib.getGender(), CommonLib.getPreferredLanguage(), CommonLib.getDob());
            RadioLyApplication.getMainApp().getUserUseCase().updateUser(userModel, false);
        } else {
            RadioLyApplication.getMainApp().getUserUseCase().updateGuestUser(CommonLib.getFullName(), CommonLib.getGender(), CommonLib.getPreferredLanguage(), CommonLib.getDob(), System.currentTimeMillis(), CommonLib.getAge());
        }

        // Restarts FeedActivity in a fresh task and clears the back stack, so every screen is
        // rebuilt with the new language.
        Intent i = new Intent(activity, FeedActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private void onLanguageDialogDismissed(DialogInterface dialogInterface) {
        // Resets the selection to the saved preference, so an unsaved choice is dropped when the
        // dialog closes.
        languageSaveButton = null;
        languageViewModel.recentItems.clear();
        languageViewModel.recentItems.add(CommonLib.getPreferredLanguage());
    }

    /**
     * Returns the last selected name that is not hindi, in lower case, or "hindi" when there is
     * none. For example, ["Hindi","Tamil"] gives "tamil", while ["Hindi"] or [] gives "hindi".
     */
    private String getSelectedLanguage() {
        String lang = "hindi";

        for (int i = 0; i < languageViewModel.recentItems.size(); i++) {
            if (!languageViewModel.recentItems.get(i).equalsIgnoreCase("hindi")) {
                lang = languageViewModel.recentItems.get(i).toLowerCase();
            }
        }

        return lang;
    }

    private void hideLanguageTooltip() {
        if (languageTooltip.getVisibility() == View.VISIBLE) {
            languageTooltip.setVisibility(View.GONE);
        }
    }

    /**
     * Package-level bridge so FeedbackSubmitCallback can reach the private submitFeedback.
     */
    static void forwardFeedback(ExploreFragment fragment, Integer rating, String feedback, FeedbackResultCallback callback) {
        fragment.submitFeedback(rating, feedback, callback);
    }

    private void submitFeedback(Integer rating, String feedback, FeedbackResultCallback callback) {
        // Observed with the fragment's own lifecycle rather than the view's. The callback runs
        // only when a response with a result arrives.
        homeViewModel.submitFeedback(new FeedBackSubmitionRequest(rating, feedback)).observe(
                this,
                feedBackSubmitionResponseBaseResponse -> {
                    if (feedBackSubmitionResponseBaseResponse != null && feedBackSubmitionResponseBaseResponse.getResult() != null) {
                        callback.onResult((FeedBackSubmitionResponse) feedBackSubmitionResponseBaseResponse.getResult(), feedBackSubmitionResponseBaseResponse.getStatus());
                    }
                }
        );
    }

    private void setupFeedTypes(FeedTypeModelWrapper explorePagingData) {
        // A non-empty server result replaces the feed types and marks the explore feed as loaded.
        // Otherwise the view model's feed types are used and the flag is left as is. The adapter
        // is rebuilt only while the fragment is added, because getChildFragmentManager needs a
        // host.
        if (explorePagingData != null && explorePagingData.getResult().size() > 0) {
            feedTypes = explorePagingData.getResult();

            if (isAdded()) {
                pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), (ArrayList) feedTypes, feedActivity);
                viewPager.setAdapter(pagerAdapter);
            }

            RadioLyApplication.exploreFeedLoaded = true;
            return;
        }

        feedTypes = exploreViewModel.getFeedTypes();
        if (isAdded()) {
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), (ArrayList) feedTypes, feedActivity);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * Called on load failure. Unlike destroyBannerAd, it drops the container without destroying
     * it.
     */
    private void hideStripAd() {
        feedActivity.bannerAdLoading = false;
        feedActivity.adContainerView = null;
        stripAdContainer.setVisibility(View.GONE);
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Non-feed pages leave the status bar as it is. The explore page (TopFeedFragment) always gets the dark
            // style.
            if (position >= 0 && pagerAdapter != null) {
                Fragment currentFragment = pagerAdapter.getItem(position);
                if (currentFragment == null) return;

                if (currentFragment instanceof TopFeedFragment) {
                    setStatusBarDark();
                    return;
                }

                if (!(currentFragment instanceof ExploreFeedFragment)) return;

                String feedType = getTabTitle(position);

                // Only feeds with a cached widget entry change the style. A false entry gives
                // dark. A true entry looks up the feed's number, where a value above -1 and at
                // most 0.8 gives dark, so 0.5 is dark while 0.9, -1 or a missing value gives
                // light.
                if (!TextUtils.isEmpty(feedType) && exploreViewModel.getFeedWidgetCache().containsKey(feedType)) {
                    Boolean isRemoved = (Boolean) exploreViewModel.getFeedWidgetCache().get(feedType);
                    if (isRemoved == null) return;

                    if (isRemoved) {
                        if (exploreViewModel.getFeedWidgetMap().containsKey(feedType)) {
                            if (((Number) exploreViewModel.getFeedWidgetMap().get(feedType)).doubleValue() > -1 && ((Number) exploreViewModel.getFeedWidgetMap().get(feedType)).doubleValue() <= 0.8) {
                                setStatusBarDark();
                            } else {
                                setStatusBarLight();
                            }
                        } else {
                            setStatusBarLight();
                        }
                    } else {
                        setStatusBarDark();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Acts only in forced light mode (MODE_NIGHT_NO). In any other default night mode, the status
     * bar is left as it is.
     */
    private void setStatusBarDark() {
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                CommonLib.enableLightStatusBar(window.getDecorView());
            }
        }
    }

    /**
     * Both explicit night modes get the same fullscreen layout. Any other default mode, such as
     * follow-system, leaves the status bar unchanged.
     */
    private void setStatusBarLight() {
        int mode = AppCompatDelegate.getDefaultNightMode();

        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                CommonLib.setFullscreenLayout(window.getDecorView());
            }
        } else if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                CommonLib.setFullscreenLayout(window.getDecorView());
            }
        }
    }

    @Override
    public void onMiniPlayerStateChanged(MiniPlayerCrossedEvent event) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) exploreFab.getLayoutParams();
        if (viewPager != null) {
            // Always fails once the pager exists
            throw null;
        }
    }

    /**
     * Prefers the story being uploaded and falls back to the provider's story. The strip shows
     * only while the controller reports an upload in progress.
     */
    private void updateMiniPlayer() {
        StoryModel storyModel = null;
        if (miniPlayerController.getStory() != null) {
            storyModel = miniPlayerController.getStory();
        } else {
            storyModel = miniPlayerStories.getStory();
        }

        if (storyModel != null && miniPlayerController.getInProgress()) {
            uploadStatusView.setVisibility(View.VISIBLE);
            uploadStatusView.updateState(miniPlayerStories.getShareState(), storyModel.imageUrl);
        } else {
            uploadStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the position of the first feed whose title equals title, or -1 when there is no
     * match or no feed types.
     */
    private int findTabIndexByTitle(String title) {
        if (feedTypes != null && feedTypes.size() > 0) {
            for (int i = 0; i <= feedTypes.size() - 1; i++) {
                FeedTypeModel feedTypeModel = (FeedTypeModel) feedTypes.get(i);
                if (feedTypeModel.getTitle().equals(title)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Returns "" when no feed types are loaded or the index is past the end. onPageSelected treats
     * that as having no cached style.
     */
    private String getTabTitle(int index) {
        if (feedTypes != null && feedTypes.size() > 0) {
            if (index >= feedTypes.size()) return "";

            FeedTypeModel model = (FeedTypeModel) feedTypes.get(index);
            return model.getTitle();
        }

        return "";
    }

    private void fetchBookSection() {
        exploreViewModel.getSectionsByBook(currentBook.getBookId(), 3).observe(getViewLifecycleOwner(), this::handleBookSectionsLoaded);
    }

    private void handleBookSectionsLoaded(List sectionList) {

    }

    /**
     * A missing order or order id hides the mini player. Otherwise the order is remembered and its
     * book details are fetched.
     */
    private void loadContinueBook(OrderInfo continueItem) {
        try {
            if (continueItem != null && continueItem.getOrderId() != null) {
                this.continueItem = continueItem;
                homeViewModel.fetchBookDetails(continueItem.getOrderId(), false, false, true)
                        .observe(getViewLifecycleOwner(), bookModelWrapper -> handleContinueBookLoaded(continueItem, bookModelWrapper));
            } else {
                miniPlayerParent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleContinueBookLoaded(OrderInfo continueItem, BookModelWrapper bookModelWrapper) {
        if (bookModelWrapper != null && bookModelWrapper.getResults() != null) {
            currentBook = bookModelWrapper.getResults();
            // Attaches a chapter built from the order's quantity, status and order id, with the
            // remaining fields left empty.
            currentBook.setChapterModel(new ChapterModel(continueItem.getQuantity(), continueItem.getStatus(), continueItem.getOrderId(), null, null, null, null, null, false, "", null, "", null, false, false, false, false, false, null, "", "", "", "", "", "", null, null, "", false, null, null));
            // The mini player appears only while the continue-writing card is hidden, which keeps
            // the two exclusive.
            if (continueWritingView.getVisibility() == View.GONE) {
                miniPlayerParent.setVisibility(View.VISIBLE);
            }
            fetchBookSection();
        } else {
            miniPlayerParent.setVisibility(View.GONE);
        }
    }

    public void refreshContinueWriting() {
        // Sends any pending feed id, reloads book details, then observes the last-read book, whose
        // updates lead to loadContinueBook.
        exploreViewModel.sendPendingFeedId();
        homeViewModel.loadBookDetails();
        homeViewModel.getLastReadBookLive().observe(getViewLifecycleOwner(), this::loadContinueBook);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
