/*
 * Login wall shown before the feed, combining a three-page onboarding pager with swapping
 * captions, a skip button, a login button, Truecaller profile sign-in and Firebase phone sign-in.
 * onCreate binds the views, sets up the Truecaller SDK and opens an Install Referrer connection,
 * and onStart opens a Branch session whose referral data can hide skip. Skip, login by an already
 * logged-in user, and Truecaller success each run CommonLib.observeOnboardingStates, and its
 * result chooses between OnBoardingStepsActivity and the feed. TrueCallbackListener reaches
 * private state through the package-private static accessors near the end.
 */
package com.prinelix.novel.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.prinelix.novel.OnBoardingStepsActivity;
import com.prinelix.novel.R;
import com.prinelix.novel.UserPreferenceActivity;
import com.prinelix.novel.app.mobile.adapters.OnboardingPagerAdapter;
import com.prinelix.novel.app.models.OnboardingStatesModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.rd.indicator.PageIndicatorView;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import com.rd.animation.type.AnimationType;
import app.ui.OrientationUtils;
import app.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen offering Truecaller and phone number sign-in.
 */
public class NumberLoginActivity extends AppCompatActivity implements InstallReferrerStateListener {
    /**
     * Also passed to TrueCallbackListener through getLogTag for its log lines.
     */
    private static final String LOG_TAG = NumberLoginActivity.class.getSimpleName();

    private ProgressBar progressLoader;
    private View skipButton;
    private ViewPager onboardingPager;
    private TextSwitcher listenToSwitcher;
    private TextSwitcher sunoTextSwitcher;
    private TextView listenToText;
    private TextView sunoText;
    private View loginButtonContainer;
    private TextView loginButton;
    private TextView privacyPolicyText;
    private PageIndicatorView pageIndicator;

    private View rootView;
    /**
     * Written only by TrueCallbackListener through setVerified, using
     * CommonLib.shouldShowTopicSelection.
     */
    private boolean verified;
    /**
     * Read from the show_back extra and defaults to false. Every observeOnboardingStates call in
     * this flow receives its negation.
     */
    private boolean showBack;

    private InstallReferrerClient installReferrerClient;
    /**
     * Package-private so NumberLoginActivityInjector and TrueCallbackListener can reach it.
     * onCreate calls trackLoginWallShown after the DI inject call, so that call must have set this
     * field.
     */
    AnalyticsTracker authUseCase;

    private SearchViewModel viewModel;
    /**
     * Taken from login_trigger_source_screen, or "others" when the extra is absent. It is sent as
     * source_screen_name when Truecaller login success is tracked.
     */
    private String sourceScreenName;

    /**
     * Has three outcomes. If CommonLib reports the required onboarding states, it opens
     * OnBoardingStepsActivity with them and isSkip false. If the response is null, it opens the
     * same screen with a one-state gender_pref list. Otherwise it opens the feed with the
     * response's ad deep link. The null branch is reached only when hasRequiredOnboardingStates
     * returns false for null.
     */
    private void navigateAfterLogin(OnboardingStatesModel response) {
        // Hides the loader that onLoginClicked showed before any navigation happens.
        progressLoader.setVisibility(View.GONE);
        if (CommonLib.hasRequiredOnboardingStates(response)) {
            Intent moveNext = new Intent(this, OnBoardingStepsActivity.class);
            moveNext.setAction("details");
            moveNext.putExtra("onboarding_states_extra", response);
            moveNext.putExtra("isSkip", false);
            startActivity(moveNext);
        } else if (response == null) {
            // Fallback: send user through onboarding if response is null
            ArrayList<OnboardingStatesModel.State> states = new ArrayList<>();
            states.add(new OnboardingStatesModel.State(true, "gender_pref", null));
            OnboardingStatesModel dummy = new OnboardingStatesModel(null, states, null, null);
            Intent moveNext = new Intent(this, OnBoardingStepsActivity.class);
            moveNext.setAction("details");
            moveNext.putExtra("onboarding_states_extra", dummy);
            moveNext.putExtra("isSkip", false);
            startActivity(moveNext);
        } else {
            CommonLib.openFeed(this, response.getAdDeepLink());
        }
    }

    /**
     * A logged-in user, whose button reads CONTINUE, goes straight to the onboarding-state lookup
     * with the loader shown. Anyone else is sent to FirebasePhoneAuthActivity through
     * startPhoneAuth.
     */
    private void onLoginClicked(View view) {
        if (CommonLib.isLoggedIn()) {
            progressLoader.setVisibility(View.VISIBLE);
            CommonLib.observeOnboardingStates(viewModel, this, this::navigateAfterLogin, !showBack);
        } else {
            startPhoneAuth();
        }
    }

    /**
     * Branch session callback. It acts only when there is no error and no referring params are
     * stored yet, so the first session's params are kept and later ones are ignored.
     */
    private void handleReferralData(JSONObject params, BranchError error) {
        if (error == null && TextUtils.isEmpty(CommonLib.getBranchReferringParams())) {
            CommonLib.setBranchReferringParams(params.toString());
            // Reads back the string just stored and parses it, so the fields below come from the
            // persisted copy.
            String referringParams = CommonLib.getBranchReferringParams();
            try {
                JSONObject object = new JSONObject(referringParams);
                String entityType = object.optString("entity_type", "");
                String userTg = object.optString("user-tg", "");
                String referee = object.optString("referee", "");
                // user-tg takes priority. If only entity_type is present, the tag becomes
                // referral_tg_branch. If neither is present, the stored tag is left unchanged.
                if (!TextUtils.isEmpty(userTg)) {
                    CommonLib.setUserTg(userTg);
                } else if (!TextUtils.isEmpty(entityType) && TextUtils.isEmpty(userTg)) {
                    CommonLib.setUserTg("referral_tg_branch");
                }
                // A non-empty referee, or entity_type "user" even with no referee, hides skip for
                // this referred user.
                if (!TextUtils.isEmpty(referee) || entityType.equals("user")) {
                    skipButton.setVisibility(View.GONE);
                }
                // The pager is shown only after the params parse. A JSONException skips this line
                // and leaves skip unchanged as well.
                onboardingPager.setVisibility(View.VISIBLE);
            } catch (JSONException ignored) {

            }
        }
    }

    /**
     * Default privacy link handler, used by setupPrivacyText when remote config supplies no link
     * text.
     */
    private void openPrivacyPolicy(View view) {
        Intent startUgcPolicyActivity = new Intent(this, UserPreferenceActivity.class);
        startUgcPolicyActivity.putExtra("preference", "privacy");
        startActivity(startUgcPolicyActivity);
    }

    /**
     * Runs the same onboarding-state lookup as login, but the answer goes to navigateAfterSkip.
     */
    private void onSkipClicked(View view) {
        progressLoader.setVisibility(View.VISIBLE);
        CommonLib.observeOnboardingStates(viewModel, this, this::navigateAfterSkip, !showBack);
    }

    /**
     * Same three outcomes as navigateAfterLogin but with isSkip true. The skip click is tracked
     * only on the two onboarding branches, not when the feed is opened.
     */
    private void navigateAfterSkip(OnboardingStatesModel response) {
        progressLoader.setVisibility(View.GONE);
        if (CommonLib.hasRequiredOnboardingStates(response)) {
            Intent moveNext = new Intent(this, OnBoardingStepsActivity.class);
            moveNext.setAction("details");
            moveNext.putExtra("onboarding_states_extra", response);
            moveNext.putExtra("isSkip", true);
            startActivity(moveNext);
            authUseCase.trackLoginWallSkipClick();
        } else if (response == null) {
            // Fallback: send user through onboarding if response is null
            ArrayList<OnboardingStatesModel.State> states = new ArrayList<>();
            states.add(new OnboardingStatesModel.State(true, "gender_pref", null));
            OnboardingStatesModel dummy = new OnboardingStatesModel(null, states, null, null);
            Intent moveNext = new Intent(this, OnBoardingStepsActivity.class);
            moveNext.setAction("details");
            moveNext.putExtra("onboarding_states_extra", dummy);
            moveNext.putExtra("isSkip", true);
            startActivity(moveNext);
            authUseCase.trackLoginWallSkipClick();
        } else {
            CommonLib.openFeed(this, response.getAdDeepLink());
        }
    }

    /**
     * Gives both caption switchers slide-fade animations. onCreate runs this before
     * setupOnboardingPager sets the first captions, so every caption change uses these animations.
     */
    private void setupAnimations() {
        listenToSwitcher.setInAnimation(this, R.anim.slide_fade_in);
        listenToSwitcher.setOutAnimation(this, R.anim.slide_fade_out);
        sunoTextSwitcher.setInAnimation(this, R.anim.slide_fade_in);
        sunoTextSwitcher.setOutAnimation(this, R.anim.slide_fade_out);
    }

    /**
     * The listener is attached first, then onPageSelected(0) is called by hand, because ViewPager
     * does not report the starting page to a new listener. This fills the indicator and captions
     * for page 0.
     */
    private void setupOnboardingPager() {
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(this);
        onboardingPager.setAdapter(adapter);
        onboardingPager.addOnPageChangeListener(pageChangeListener);
        // Initialize with first page
        pageChangeListener.onPageSelected(0);
    }

    /**
     * A field initializer, so it exists before onCreate calls setupOnboardingPager. Its handler
     * uses pageIndicator and both switchers, so they must already be bound when a page is
     * selected.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Moves the indicator to the position and sets both captions for pages 0 to 2. Any other
        // position changes only the indicator, which onCreate sets to a count of 3.
        @Override
        public void onPageSelected(int position) {
            pageIndicator.setSelection(position);
            switch (position) {
                case 0:
                    listenToSwitcher.setText("Listen to unlimited Audiobooks and Podcasts");
                    sunoTextSwitcher.setText("Sune jo sun raha hai India, join the largest community of book lovers.");
                    break;
                case 1:
                    listenToSwitcher.setText("Download and listen anytime, anywhere");
                    sunoTextSwitcher.setText("Don't suffer through any safar, save your data and listen offline.");
                    break;
                case 2:
                    listenToSwitcher.setText("Karo Kuch Bhi, Suno Pocket FM Ki");
                    sunoTextSwitcher.setText("Never get bored while working, cooking, before bed or commuting");
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Reads the ugc_signup_login remote-config string as JSON into State.Props. With link text
     * present, the privacy text becomes spans built by CommonLib.buildClickableLinkText. Otherwise
     * a plain click on the whole text opens the privacy screen.
     */
    private void setupPrivacyText() {
        FirebaseRemoteConfig fireBaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        String onboardingStatesJson = fireBaseRemoteConfig.getString("ugc_signup_login");
        OnboardingStatesModel.State.Props props = null;

        if (!TextUtils.isEmpty(onboardingStatesJson)) {
            // A non-empty value is parsed with the application's shared Gson. An empty value
            // leaves props null and takes the fallback below.
            props = RadioLyApplication.instance.getGson().fromJson(onboardingStatesJson, OnboardingStatesModel.State.Props.class);
        }

        if (props == null || props.getLinkText() == null) {
            // Fallback to original behavior if no JSON config
            privacyPolicyText.setOnClickListener(this::openPrivacyPolicy);
            return;
        }

        // Create SpannableStringBuilder for clickable text
        SpannableStringBuilder spannableString = CommonLib.buildClickableLinkText(this, props.getLinkText());

        // Set up the TextView for clickable text
        privacyPolicyText.setText(spannableString);
        // LinkMovementMethod is what lets taps reach the clickable spans. The transparent
        // highlight stops a colored background from being drawn behind a tapped link.
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Lets the layout extend under the status bar while staying stable, and LIGHT_STATUS_BAR draws
     * dark status-bar icons over it.
     */
    private void hideSystemUi(View view) {
        view.setSystemUiVisibility(
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    /**
     * Request code 100 is handed to the Truecaller SDK, and handling stops there. Request code 1,
     * started by startPhoneAuth, on RESULT_OK switches the button to CONTINUE, hides skip and
     * opens OnBoardingStepsActivity without any onboarding states extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            try {
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
            } catch (Exception e) {
            }
            return;
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // User successfully logged in
            if (loginButton != null) {
                loginButton.setText("CONTINUE");
            }
            if (skipButton != null) {
                skipButton.setVisibility(View.GONE);
            }

            // Start onboarding flow
            Intent moveNext = new Intent(this, OnBoardingStepsActivity.class);
            moveNext.setAction("details");
            moveNext.putExtra("isSkip", false);
            startActivity(moveNext);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated.
        OrientationUtils.applyTabletOrientation(this);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_new);
        // Injection happens before any use of authUseCase in this method. The SearchViewModel
        // comes from this activity's ViewModelProvider, so the same instance is returned across
        // configuration changes and is shared with TrueCallbackListener.
        RadioLyApplication.getInstance().getSharedDiComponent().inject(this);
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        rootView = findViewById(R.id.root);
        hideSystemUi(rootView);

        progressLoader = findViewById(R.id.prog_loader);
        skipButton = findViewById(R.id.skip_button);
        onboardingPager = findViewById(R.id.onboarding_pager);
        onboardingPager.setOffscreenPageLimit(1);
        listenToText = findViewById(R.id.listen_to);
        sunoText = findViewById(R.id.suno_text);
        loginButtonContainer = findViewById(R.id.login_button_container);
        loginButton = findViewById(R.id.login_button);
        listenToSwitcher = findViewById(R.id.listen_to_switcher);
        sunoTextSwitcher = findViewById(R.id.suno_text_switcher);

        setupAnimations();

        privacyPolicyText = findViewById(R.id.privacy_policy_text);
        pageIndicator = findViewById(R.id.pageIndicatorView);
        // Count 3 matches the three caption cases handled in pageChangeListener.
        pageIndicator.setCount(3);
        pageIndicator.setAnimationType(AnimationType.WORM);
        pageIndicator.setRadius(6);
        pageIndicator.setSelectedColor(getResources().getColor(R.color.crimson500));
        pageIndicator.setUnselectedColor(Color.parseColor("#4c0d1536"));

        showBack = getIntent().getBooleanExtra("show_back", false);
        sourceScreenName = getIntent().getStringExtra("login_trigger_source_screen");
        if(sourceScreenName == null){
            sourceScreenName = "others";
        }

        // Starts the Install Referrer connection, and the answer arrives in
        // onInstallReferrerSetupFinished. A failure to start is ignored, so the referrer is simply
        // not read.
        try {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build();
            installReferrerClient.startConnection(this);
        } catch (Exception ignored) {

        }



        setupPrivacyText();

        // trueCallback is a field initializer, so it is already set when the scope is built here.
        // The numeric options are passed to the builder as given.
        TruecallerSdkScope trueScope = new TruecallerSdkScope.Builder(this, trueCallback)
                .consentMode(4)
                .consentTitleOption(0)
                .footerType(2)
                .build();
        
        // The Truecaller SDK is initialized before the pager or any listener can start a sign-in.
        TruecallerSDK.init(trueScope);
        setupOnboardingPager();

        // The do_not_show_skip flag hides skip for everyone. The referral checks below and in
        // handleReferralData can also hide it, and nothing in this class shows it again.
        if (com.prinelix.novel.app.RadioLyApplication.instance.getFirebaseRemoteConfig().getBoolean("do_not_show_skip")) {
            skipButton.setVisibility(View.GONE);
        }

        // The label reflects login state at creation only. onLoginClicked checks login state again
        // on each tap.
        if (CommonLib.isLoggedIn()) {
            loginButton.setText("CONTINUE");
        } else {
            loginButton.setText("LOGIN WITH PHONE NUMBER");
        }

        skipButton.setOnClickListener(this::onSkipClicked);
        loginButtonContainer.setOnClickListener(this::onLoginClicked);

        authUseCase.trackLoginWallShown();
        
        // Hide the skip button for referred users
        try {
            // Covers referral params stored by an earlier session, while handleReferralData
            // handles params arriving in this one. Any parse failure leaves skip as it is.
            String referringParams = CommonLib.getBranchReferringParams();
            if (!TextUtils.isEmpty(referringParams)) {
                JSONObject object = new JSONObject(referringParams);
                String entityType = object.optString("entity_type", "");
                String referee = object.optString("referee", "");
                if (!TextUtils.isEmpty(referee) || entityType.equals("user")) {
                    skipButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Holds this activity, and Truecaller results come back through it.
     */
    private final ITrueCallback trueCallback = new TrueCallbackListener(this);

    /**
     * Builds a new map on each call with a single source_screen_name entry.
     */
    private Map<String, Object> getSourceParams() {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("source_screen_name", sourceScreenName);
        return attributes;
    }

    // Accessors used by TrueCallbackListener
    static TextView getLoginButton(NumberLoginActivity activity) {
        return activity.loginButton;
    }

    static ProgressBar getProgressLoader(NumberLoginActivity activity) {
        return activity.progressLoader;
    }

    static boolean isShowBack(NumberLoginActivity activity) {
        return activity.showBack;
    }

    static View getSkipButton(NumberLoginActivity activity) {
        return activity.skipButton;
    }

    static SearchViewModel getViewModel(NumberLoginActivity activity) {
        return activity.viewModel;
    }

    /**
     * The only writer of verified.
     */
    static void setVerified(NumberLoginActivity activity, boolean verified) {
        activity.verified = verified;
    }

    static Map buildSourceParams(NumberLoginActivity activity) {
        return activity.getSourceParams();
    }

    /**
     * Lets TrueCallbackListener fall back to phone sign-in, which also tracks the login click.
     */
    static void launchPhoneAuth(NumberLoginActivity activity) {
        activity.startPhoneAuth();
    }

    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Closes the referrer connection if one was created. Errors from ending it are ignored,
     * including when the OK branch has already closed it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (installReferrerClient != null) {
            try {
                installReferrerClient.endConnection();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * With OK, it reads the raw referrer and gets its utm_source from CommonLib.getUtmSource.
     * Because && binds tighter than ||, the source is used when no user tag exists yet, or when it
     * is non-empty and neither google-play nor (not set). For example, with a tag already set,
     * google-play changes nothing, while a source of abc replaces the tag and is tracked.
     */
    @Override
    public void onInstallReferrerSetupFinished(int i) {
        switch (i) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established.
                try {
                    Log.v(LOG_TAG, "InstallReferrer conneceted");
                    ReferrerDetails response = installReferrerClient.getInstallReferrer();
                    String rawReferrer = response.getInstallReferrer();
                    final String utmSource = CommonLib.getUtmSource(rawReferrer);
                    if (TextUtils.isEmpty(CommonLib.getUserTg())
                            || !"google-play".equals(utmSource) && !"(not set)".equals(utmSource) && !TextUtils.isEmpty(utmSource)) {
                        // A Branch source is tracked and triggers cache invalidation but never
                        // overwrites the user tag.
                        if(!"Branch".equals(utmSource)) {
                            CommonLib.setUserTg(utmSource);
                        }
                        authUseCase.trackInstallReferrer(utmSource);
                        CommonLib.setCacheInvalidationRequired(true);
                    }
                } catch (Exception ignored) {
                } finally {
                    // The connection is ended after the OK case whether or not reading the
                    // referrer succeeded.
                    installReferrerClient.endConnection();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app.
                Log.w(LOG_TAG, "InstallReferrer not supported");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established.
                Log.w(LOG_TAG, "Unable to connect to the service");
                break;
            default:
                Log.w(LOG_TAG, "responseCode not found.");
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    /**
     * Regardless of the permission result, shows the loader and calls CommonLib.launchLogin,
     * passing 1, the same value startPhoneAuth uses as its request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Show loader and retry login
        progressLoader.setVisibility(View.VISIBLE);
        CommonLib.launchLogin(authUseCase, this, 1, null, false, "new_user", "others");
    }

    /**
     * Starts a Branch session on every onStart with the launch intent's data. handleReferralData
     * keeps only the first params that arrive without an error.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Branch.getInstance().initSession((params, error) -> handleReferralData(params, error), getIntent().getData(), this);
    }

    /**
     * Tracks the click as google_number and new_user, then starts FirebasePhoneAuthActivity for a
     * result with code 1, which onActivityResult handles.
     */
    private void startPhoneAuth() {
        authUseCase.trackLoginWallLoginClick("google_number", "new_user");
        Intent loginIntent = new Intent(this, FirebasePhoneAuthActivity.class);
        loginIntent.putExtra("source", "new_user");
        startActivityForResult(loginIntent, 1);
    }
}
