/*
 * Decides where an app launch goes while the system splash screen stays up. onCreate applies the
 * theme and orientation, initializes Clarity and dependency injection, works out whether an auth
 * or access token exists, and records one-time launch preferences. It then starts a chain of
 * LiveData observers: authenticate, register the device, clear the cache and sync the Firebase
 * profile, then read the startup status. After splashDelayMillis, handleDeviceRegistration sends
 * the user to the feed, the existing-user login, the walkthrough or the onboarding steps. The
 * hasNoToken and upfrontLoginShown values captured in onCreate are passed through every step of
 * that chain. onStart opens a Branch session and onResume stops the performance trace started in
 * onCreate.
 */
package com.prinelix.novel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.google.firebase.perf.metrics.Trace;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;
import com.prinelix.novel.app.ExistingUserLoginActivity;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.models.OnboardingStatesModel;
import com.prinelix.novel.app.models.PostLoginUsrModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.UserPrefs;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.DeviceRegisterResponseWrapper;
import java.util.ArrayList;
import org.json.JSONObject;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import account.UpdateType;
import app.util.NetworkStatus;
import com.google.firebase.perf.FirebasePerformance;
import preferences.SharedPrefsCache;
import io.branch.referral.Branch;
import androidx.core.splashscreen.SplashScreen;
import app.share.ThemeManager;
import app.ui.OrientationUtils;
import app.viewmodel.BaseFeedViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.SearchViewModel;






public class SplashActivity extends AppCompatActivity {

    /**
     * Filled by the DI component's inject call in onCreate.
     */
    AnalyticsTracker analyticsUseCase;

    /**
     * Started in onCreate before super.onCreate and stopped in onResume, so it spans the splash
     * setup.
     */
    private Trace splashTrace;
    private LibraryViewModel viewModel;
    ExploreViewModel exploreViewModel;
    SearchViewModel userViewModel;
    private String loginTriggerSource;
    /**
     * Milliseconds between the startup status arriving and routing; raised to 1200 for a guest
     * with no token who has not seen the upfront login.
     */
    private int splashDelayMillis = 800;
    BaseFeedViewModel baseFeedViewModel;
    /**
     * Set from the "is_logout_flow" intent extra; when true, handleDeviceRegistration ignores the
     * registration result and goes straight to the general routing.
     */
    private boolean isLogoutFlow;

    /**
     * Requests the daily schedule unlock only when the remote flag is on, the user was marked in
     * onCreate as arriving after the daily unlock schedule, and the unlock is neither claimed nor
     * already granted.
     */
    private void startDailyScheduleUnlock() {
        if (RadioLyApplication.instance.firebaseRemoteConfig.getBoolean("is_daily_schedule_unlock_enable")) {
            if (CommonLib.isUserCameAfterDailyUnlockSchedule()) {
                if (!CommonLib.isDailyUnlockClaimed() && !CommonLib.isUserUnlocked()) {
                    RadioLyApplication.getInstance().getGenericUseCase().unlockDailySchedule();
                }
            }
        }
    }

    private void trackAppLaunchEvents() {
        // Runs once per install: the first-open time is stored and the install status, locale and
        // unique id are sent to MoEAnalyticsHelper.
        if (!CommonLib.isFirstOpenRecorded()) {
            CommonLib.setFirstOpenEpoch(System.currentTimeMillis());
            CommonLib.markFirstOpenRecorded();
            MoEAnalyticsHelper.INSTANCE.setAppStatus(this, UpdateType.INSTALL);
            MoEAnalyticsHelper.INSTANCE.trackDeviceLocale(this);
            MoEAnalyticsHelper.INSTANCE.setUniqueId(this, CommonLib.getDeviceId());
        }
        // Day 2 and day 7 retention are each tracked at most once. The recorded flag is set even
        // when analyticsUseCase is null, so in that case the event is skipped for good. A value of
        // 5 matches neither day, and values above 7 skip both checks.
        long daysSinceFirstOpen = CommonLib.getDaysSinceFirstOpen();
        if (daysSinceFirstOpen <= 7) {
            if (daysSinceFirstOpen == 2 && !CommonLib.isDay2RetentionRecorded()) {
                if (this.analyticsUseCase != null) {
                    this.analyticsUseCase.trackDayRetention(2);
                }
                CommonLib.markDay2RetentionRecorded();
            }
            if (daysSinceFirstOpen == 7 && !CommonLib.isDay7RetentionRecorded()) {
                if (this.analyticsUseCase != null) {
                    this.analyticsUseCase.trackDayRetention(7);
                }
                CommonLib.markDay7RetentionRecorded();
            }
        }
    }

    /**
     * Returns the deep_link_value from the stored AppsFlyer referring params JSON, or "" when the
     * params are empty, lack that key or fail to parse.
     */
    private String getDeepLinkValue() {
        String deepLinkValue = "";
        String appFlyerReferringParams = CommonLib.getAppFlyerReferringParams();
        if (!TextUtils.isEmpty(appFlyerReferringParams)) {
            try {
                JSONObject referringParams = new JSONObject(appFlyerReferringParams);
                if (referringParams.has("deep_link_value")) {
                    deepLinkValue = referringParams.getString("deep_link_value");
                }
            } catch (Exception unused) {
            }
        }
        return deepLinkValue;
    }

    /**
     * A non-null user from postLogin is saved as the session and a null one logs out; in both
     * cases the flow continues to the onboarding states.
     */
    private void handleUserLoaded(UserModel userModel) {
        if (userModel != null) {
            CommonLib.saveUserSession(userModel);
        } else {
            CommonLib.logout();
        }
        fetchOnboardingStates();
    }

    private void handleDeviceRegistration(DeviceRegisterResponseWrapper wrapper, boolean hasNoToken, boolean upfrontLoginShown) {
        // Requires at least one registration entry and no logout flow; only the first entry is
        // read below.
        boolean hasRegistration = wrapper != null && wrapper.getResult() != null && wrapper.getResult().size() > 0 && !this.isLogoutFlow;
        if (hasRegistration) {
            String uid = wrapper.getResult().get(0).getUid();
            CommonLib.setShowOnboardingScreen(wrapper.getResult().get(0).getShowOnbScreen());
            // A known uid sets the user id and runs postLogin with "google" as the provider, then
            // continues in handleUserLoaded; the return skips all other routing.
            if (!TextUtils.isEmpty(uid)) {
                CommonLib.setUserId(uid);
                this.userViewModel.postLogin(new PostLoginUsrModel(null, null, null, null, null, "google", null, null, null)).observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object obj) {
                        SplashActivity.this.handleUserLoaded((UserModel) obj);
                    }
                });
                return;
            } else if (!getDeepLinkValue().isEmpty()) {
                CommonLib.openFeed(this, getDeepLinkValue());
                return;
            } else {
                // Otherwise an isReinstalled value of 1 marks a reinstalled user, and control
                // falls through to the general routing.
                if (wrapper.isReinstalled() != null && wrapper.isReinstalled().intValue() == 1) {
                    UserPrefs.setReinstalledUser(true);
                }
            }
        }
        // True for a user who arrived after dynamic onboarding started but has not completed it.
        boolean dynamicOnboardingPending = CommonLib.isUserCameAfterDynamicOnboarding() && !CommonLib.isOnBoardingCompleted();
        // Goes to the feed unless dynamic onboarding is pending, or the user is a guest with no
        // token who has not seen the upfront login. The feed starts as CommonLib.openFeed starts it, so
        // only its onStart opens the link (a start with no flags has onCreate open it as well).
        if ((!CommonLib.isGuestUser() || !hasNoToken || upfrontLoginShown) && !dynamicOnboardingPending) {
            // Forwards the launch intent's data; NEW_TASK together with CLEAR_TASK removes the
            // existing task's activities, so going back from the feed does not return here.
            startActivity(new Intent(this, FeedActivity.class).setData(getIntent().getData())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (CommonLib.getFirstNameOrFromFullName() != null) {
            if (!RadioLyApplication.getInstance().onboardingScreensModel.getLoginOptionsScreen()) {
                fetchOnboardingStates();
                return;
            }
            Intent intent = new Intent(this, ExistingUserLoginActivity.class);
            intent.putExtra("existing_name", CommonLib.getFirstNameOrFromFullName());
            startActivity(intent);
            finish();
        } else {
            // finish happens only when the login-options screen is enabled; otherwise
            // openWalkthrough calls fetchOnboardingStates, and its handler finishes the activity
            // later.
            openWalkthrough();
            if (RadioLyApplication.getInstance().onboardingScreensModel.getLoginOptionsScreen()) {
                finish();
            }
        }
    }

    /**
     * The Boolean is not read. new Handler() binds to the current thread's looper. Each
     * startup-status emission schedules another routing run.
     */
    private void scheduleRegistrationHandling(final DeviceRegisterResponseWrapper wrapper, final boolean hasNoToken, final boolean upfrontLoginShown, Boolean bool) {

        new Handler().postDelayed(() -> {
            handleDeviceRegistration(wrapper, hasNoToken, upfrontLoginShown);
        }, this.splashDelayMillis);
    }

    private void handleStartupFlags(final boolean hasNoToken, final DeviceRegisterResponseWrapper wrapper,
                                    final boolean upfrontLoginShown, final Boolean bool) {
        // With a token present, the cache invalidation is requested only once, because the
        // invalidated marker is set right after.
        if (!hasNoToken && !CommonLib.isFeedInvalidated()) {
            CommonLib.setCacheInvalidationRequired(true);
            CommonLib.markFeedInvalidatedOnto70();
        }

        startDailyScheduleUnlock();

        // Each emission of the startup status schedules routing through
        // scheduleRegistrationHandling.
        RadioLyApplication.getInstance().getGenericUseCase().getStartupStatus()
                .observe(this, new Observer() {
                    @Override // androidx.lifecycle.Observer
                    public final void onChanged(Object obj) {
                        SplashActivity.this.scheduleRegistrationHandling(wrapper, hasNoToken, upfrontLoginShown, (Boolean) obj);
                    }
                });
    }


    private void handleDeviceRegisterLoaded(final boolean hasNoToken, final boolean upfrontLoginShown,
                                            final DeviceRegisterResponseWrapper deviceRegisterResponseWrapper) {
        // The user cache is cleared before the Firebase profile sync is observed.
        resetSessionState();
        this.userViewModel.syncFirebaseProfile().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                SplashActivity.this.handleStartupFlags(hasNoToken, deviceRegisterResponseWrapper,
                        upfrontLoginShown, (Boolean) obj);
            }
        });
    }

    private void fetchDeviceRegisterResult(final boolean hasNoToken, final boolean upfrontLoginShown, final Boolean bool) {
        // Registers the device with the ad id and passes the response to
        // handleDeviceRegisterLoaded along with the flags captured in onCreate.
        this.userViewModel.registerDeviceWithAdId().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                SplashActivity.this.handleDeviceRegisterLoaded(hasNoToken, upfrontLoginShown,
                        (DeviceRegisterResponseWrapper) obj);
            }
        });
    }

    private void handleOnboardingStates(OnboardingStatesModel onboardingStatesModel) {
        // A non-empty default language from the server is applied and synced before any routing.
        if (onboardingStatesModel != null && !TextUtils.isEmpty(onboardingStatesModel.getDefaultLanguage())) {
            CommonLib.setLanguageAndSync(onboardingStatesModel.getDefaultLanguage());
        }
        // Required states open OnBoardingStepsActivity in skip mode with request code 0, track the
        // login-wall skip and mark onboarding as completed.
        if (CommonLib.hasRequiredOnboardingStates(onboardingStatesModel)) {
            Intent intent = new Intent(this, OnBoardingStepsActivity.class);
            intent.setAction("details");
            intent.putExtra("onboarding_states_extra", onboardingStatesModel);
            intent.putExtra("isSkip", true);
            startActivityForResult(intent, 0);
            this.analyticsUseCase.trackLoginWallSkipClick();
            CommonLib.markOnBoardingCompleted();
        } else if (onboardingStatesModel == null) {
            ArrayList<OnboardingStatesModel.State> arrayList = new ArrayList<>();
            arrayList.add(new OnboardingStatesModel.State(true, "gender_pref", null));
            arrayList.add(new OnboardingStatesModel.State(true, "onb_shows", null));
            OnboardingStatesModel defaultStatesModel = new OnboardingStatesModel(null, arrayList, null, null);
            Intent intent2 = new Intent(this, OnBoardingStepsActivity.class);
            intent2.setAction("details");
            intent2.putExtra("onboarding_states_extra", defaultStatesModel);
            intent2.putExtra("isSkip", true);
            startActivityForResult(intent2, 0);
            this.analyticsUseCase.trackLoginWallSkipClick();
            CommonLib.markOnBoardingCompleted();
        } else {
            // Otherwise the feed opens with the ad deep link from the model.
            CommonLib.openFeed(this, onboardingStatesModel.getAdDeepLink());
        }
        // Runs after every branch, so the splash is removed whichever screen was opened.
        finish();
    }

    private void resetSessionState() {
        this.userViewModel.clearCache();
    }

    private void startTrace() {
        this.splashTrace = FirebasePerformance.getInstance().newTrace("SplashActivity");
        this.splashTrace.start();
    }

   /**
    * With the login-options screen disabled, this goes to the onboarding states. Otherwise it
    * opens the walkthrough, renaming the "others" source to "onboarding_journey". It does not
    * finish this activity.
    */
   void openWalkthrough() {
        if (!RadioLyApplication.getInstance().onboardingScreensModel.getLoginOptionsScreen()) {
            fetchOnboardingStates();
            return;
        }
        Intent intent = new Intent(this, WalkthroughActivity.class);
        if ("others".equals(this.loginTriggerSource)) {
            this.loginTriggerSource = "onboarding_journey";
        }
        intent.putExtra("login_trigger_source_screen", this.loginTriggerSource);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Orientation and theme are set before installSplashScreen, which is called before
        // super.onCreate as the androidx SplashScreen API requires.
        OrientationUtils.applyTabletOrientation(this);
        if (CommonLib.isDarkModeEnabled()) {
            ThemeManager.INSTANCE.applyTheme("dark");
        } else {
            ThemeManager.INSTANCE.applyTheme("light");
        }
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        startTrace();

        super.onCreate(bundle);

        // The condition is always true, so the system splash stays drawn for as long as this
        // activity is shown.
        splashScreen.setKeepOnScreenCondition(() -> {
            return true;
        });

        this.isLogoutFlow = getIntent().getBooleanExtra("is_logout_flow", false);

        // Any failure during Clarity setup is swallowed so startup continues; its logging is
        // turned off.
        try {
            ClarityConfig config = new ClarityConfig(getString(R.string.microsoft_clarity_project_id));
            config.setLogLevel(LogLevel.None);
            Clarity.initialize(getApplicationContext(), config);
        }  catch (Exception e) {}

        // Injection has to come before the first use of analyticsUseCase and userViewModel below.
        RadioLyApplication.getInstance().getSharedDiComponent().inject(this);

        boolean hasNoToken = true;
        CommonLib.fetchLocalIpAddress(true);
        // Defaults to "others" when the launcher passed no source.
        this.loginTriggerSource = getIntent().getStringExtra("login_trigger_source_screen");
        if (this.loginTriggerSource == null) {
            this.loginTriggerSource = "others";
        }
        this.viewModel = ViewModelProviders.of(this).get(LibraryViewModel.class);

        RadioLyApplication.getInstance().fetchRemoteConfig();
        // The startup sync runs only when connectivity is available.
        if (NetworkStatus.from(RadioLyApplication.getInstance()).refreshConnectivity()) {
            RadioLyApplication.getInstance().getGenericUseCase().syncOnStartup();
        }

        // hasNoToken stays true only when both the auth token and the access token are empty.
        if (!TextUtils.isEmpty(UserPrefs.getAuthToken()) || !TextUtils.isEmpty(CommonLib.getAccessToken())) {
            hasNoToken = false;
        }
        // These markers are written only on the first launch that reaches them, guarded by their
        // saved flags, and only for users without a token.
        if (!CommonLib.isDailyScheduleUserInfoSaved() && hasNoToken) {
            CommonLib.markUserCameAfterDailySchedule();
            CommonLib.markDailyScheduleUserInfoSaved();
        }
        if (!CommonLib.isDailyScheduleUnlockInfoSaved() && hasNoToken) {
            CommonLib.markUserCameAfterDailyUnlockSchedule();
            CommonLib.markDailyScheduleUnlockInfoSaved();
        }
        // Stores the hasNoToken result once, whatever its value; later launches keep the first
        // answer.
        if (!CommonLib.isDynamicOnboardingPrefsSaved()) {
            CommonLib.setUserCameAfterDynamicOnboarding(hasNoToken);
            CommonLib.markPrefsSavedAfterDynamicOnboarding();
        }

        // Read from the "user_pref" preferences, defaulting to false.
        boolean upfrontLoginShown = SharedPrefsCache.getPreferences("user_pref").getBoolean("upfront_login_shown", false);
        if (CommonLib.isGuestUser() && hasNoToken && !upfrontLoginShown) {
            this.splashDelayMillis = 1200;
        }
        // With a token, the data migration runs until its done flag is set; without a token, the
        // flag is set and no migration runs.
        if (!hasNoToken && !CommonLib.isDataMigrationV240Done()) {
            RadioLyApplication.getInstance().getUserUseCase().runDataMigration();
        } else if (hasNoToken) {
            CommonLib.markDataMigrationV240Done();
        }

        this.analyticsUseCase.trackSimpleEvent("splash");
        // hasNoToken is reassigned above, so a final copy is needed for the anonymous Observer to
        // capture it.
        final boolean noTokenAtStart = hasNoToken;
        // Start of the chain: authentication, device registration, Firebase profile sync, startup
        // status, then delayed routing, with hasNoToken and the upfront-login flag passed along.
        this.userViewModel.authenticate().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                // The authentication result is passed on as the Boolean argument.
                SplashActivity.this.fetchDeviceRegisterResult(noTokenAtStart, upfrontLoginShown,
                        (Boolean) obj);
            }
        });
        // Runs right away, without waiting for the observer chain.
        trackAppLaunchEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run more than once per instance, and each call stops the same trace.
        this.splashTrace.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opens a Branch session for the launch intent's data. Referring params are stored only
        // when none are stored yet, so the first session's params are kept, and a non-empty
        // "user-tg" value becomes the user tag.
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error == null && referringParams != null && TextUtils.isEmpty(CommonLib.getSessionReferringParams())) {
                CommonLib.setSessionReferringParams(referringParams.toString());
                String userTag = referringParams.optString("user-tg", "");
                if (!TextUtils.isEmpty(userTag)) {
                    CommonLib.setUserTag(userTag);
                }
            }
        }, getIntent().getData(), this);
    }

    void fetchOnboardingStates() {
        // The onboarding states are delivered to handleOnboardingStates, which opens the next
        // screen and finishes this activity.
        CommonLib.observeOnboardingStates(this.userViewModel, this, onboardingStatesModel -> handleOnboardingStates(onboardingStatesModel), true);
    }
}
