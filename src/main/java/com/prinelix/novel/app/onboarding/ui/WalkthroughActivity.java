/*
 * Hosts the login screens in one container. Google and e-mail sign-ins end in onSignedIn, which
 * saves the session and logs the success, then either returns RESULT_OK or asks the server for
 * onboarding states. Screens opened over the login options go on the back stack, so back returns
 * to the options before it leaves the activity. The launching intent picks the first screen: the
 * options by default, or straight to password recovery, Google sign-in or password reset.
 */
package com.prinelix.novel.app.onboarding.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.prinelix.novel.OnBoardingStepsActivity;
import com.prinelix.novel.R;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.models.OnboardingStatesModel;
import com.prinelix.novel.app.models.PostLoginUsrModel;
import com.prinelix.novel.app.models.UserLoginModelWrapper;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.UserAuthRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.databinding.ActivityRowLoginBinding;
import app.databinding.FragmentWalkthroughBinding;
import app.databinding.SignUpPasswordBinding;
import app.login.PhoneNumberFragment;
import app.ui.OrientationUtils;
import app.viewmodel.SearchViewModel;

/**
 * The login wall. Its container holds the login options (LoginFragment) and the screens they open:
 * e-mail sign-up and sign-in, phone number and OTP, password reset. It signs the user in and then
 * goes back to the screen that asked (show_back) or on to onboarding or the feed.
 */
public class WalkthroughActivity extends AppCompatActivity {
    /**
     * Request code of the Google sign-in intent; onActivityResult acts only on this code.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    /**
     * Set by injectWalkthroughActivity in onCreate, so it is null before that call.
     */
    @Inject
    public AnalyticsTracker fireBaseEventUseCase;

    private FragmentWalkthroughBinding binding;
    private SearchViewModel userViewModel;
    /**
     * Read from the show_back extra. When it is true, a successful sign-in returns to the caller
     * instead of opening onboarding or the feed.
     */
    private boolean showBack;
    /**
     * The screen that sent the user to the wall, "others" when the extra is missing. It is passed
     * to the login screens and recorded with each successful sign-in.
     */
    private String loginTriggerSource;

    /** What a failed e-mail sign-in hands back to the screen that asked for it. */
    public interface LoginResultListener {
        void onLoginResult(UserLoginModelWrapper result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OrientationUtils.applyTabletOrientation(this);
        super.onCreate(savedInstanceState);
        binding = FragmentWalkthroughBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RadioLyApplication.getInstance().getSharedDiComponent().injectWalkthroughActivity(this);
        userViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        showBack = getIntent().getBooleanExtra("show_back", false);
        loginTriggerSource = getIntent().getStringExtra("login_trigger_source_screen");
        if (loginTriggerSource == null) {
            loginTriggerSource = "others";
        }
        // On recreation the fragment manager restores its own screens and back stack, so adding
        // the options again would stack a duplicate. The intent's routing is skipped as well, so
        // Google sign-in is not started a second time.
        if (savedInstanceState != null) {
            return;
        }
        // replace without addToBackStack makes the login options the bottom screen, which back
        // cannot pop.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, LoginFragment.Companion.newInstance(showBack,
                        getIntent().getBooleanExtra("returning_user", false), loginTriggerSource,
                        getIntent().getBooleanExtra("isFromWriterPage", false)))
                .commit();
        // LoginTypeBottomSheet reopens the wall on the sign-in that the account already uses; the
        // link of a password reset mail brings its token.
        String loginType = getIntent().getStringExtra("LOGIN_EXTRA_TYPE");
        Uri link = getIntent().getData();
        // For example, "email" with no EMAIL_EXTRA opens the recovery screen with an empty
        // address. Any other type, null included, falls through to the link check.
        if ("email".equals(loginType)) {
            String email = getIntent().getStringExtra("EMAIL_EXTRA");
            openScreen(ForgetPasswordFragment.Factory.newInstance(email != null ? email : ""));
        } else if ("google".equals(loginType)) {
            startGoogleSignIn();
        } else if (link != null && link.getQueryParameter("token") != null) {
            openScreen(ResetPasswordFragment.Companion.newInstance(link.getQueryParameter("token")));
        }
    }

    /**
     * Each screen opened this way is popped by back, which returns to the screen beneath it.
     */
    private void openScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shown while the server calls below are running, and hidden when they answer.
     */
    public View getLoaderLayout() {
        return binding.contentFrame;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public void setToolbarVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) actionBar.show();
            else actionBar.hide();
        }
    }

    /**
     * Back closes the wall's screen on top once the step that asked for it is done: UiState, signed
     * in, steps back and then goes on from its own screen (an immediate pop took it off first).
     */
    @Override
    public void onBackPressed() {
        // While a screen is on the back stack, back pops it. Only on the login options does the
        // default run, and that finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /** Back to the screen that opened the wall, signed in. */
    public void navigateBack() {
        // RESULT_OK tells the caller that the user is now signed in.
        setResult(RESULT_OK);
        finish();
    }

    public void startPhoneSignIn() {
        PhoneNumberFragment fragment = new PhoneNumberFragment();
        Bundle args = new Bundle();
        // The phone screen gets this activity's show_back flag as an argument.
        args.putBoolean("show_back", showBack);
        fragment.setArguments(args);
        openScreen(fragment);
    }

    /** The server has sent an OTP to the number: the OTP screen checks it. */
    public void proceedWithPhoneNumber(String phoneNumber, String countryCode, boolean showBack) {
        openScreen(UiState.Companion.newInstance(phoneNumber, countryCode, !showBack, loginTriggerSource));
    }

    public void startGoogleSignIn() {
        // DEFAULT_SIGN_IN gives the account id and basic profile; requestEmail adds the address
        // that the login request below sends.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are left to super.
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled. The catch
            // then shows a toast, and no login is sent.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // The account's photo, e-mail, id and name make up the server login, typed "google". A
            // missing photo is sent as null.
            PostLoginUsrModel model = new PostLoginUsrModel(
                    account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString(), account.getEmail(),
                    account.getId(), account.getDisplayName(), null, "google", "", "", null);
            // The loader stays up until onSignedIn hides it when the server answers.
            getLoaderLayout().setVisibility(View.VISIBLE);
            userViewModel.postLogin(model).observe(this, user -> onSignedIn((UserModel) user, "google"));
        } catch (ApiException e) {
            CommonLib.showToast(getString(R.string.something_went_wrong));
        }
    }

    /** Creates the account of a new e-mail with the password of CreatePasswordFragment. */
    public void signUpWithEmail(String email, SignUpPasswordBinding passwordBinding) {
        String password = String.valueOf(passwordBinding.passwordInput.getText());
        // The help area shows while the request runs and hides as soon as any answer arrives.
        passwordBinding.helpContainer.setVisibility(View.VISIBLE);
        userViewModel.registerUser(new UserAuthRequest(email, "", "email", password, true, "email"))
                .observe(this, result -> {
                    passwordBinding.helpContainer.setVisibility(View.GONE);
                    // Only a UserLoginModel that carries user info counts as success. Any other
                    // answer shows the server's message under the password field, or a generic
                    // text when there is no message.
                    if (result instanceof UserLoginModelWrapper.UserLoginModel
                            && ((UserLoginModelWrapper.UserLoginModel) result).getUserInfo() != null) {
                        onSignedIn(((UserLoginModelWrapper.UserLoginModel) result).getUserInfo(), "email");
                    } else {
                        String message = result instanceof UserLoginModelWrapper ? ((UserLoginModelWrapper) result).getMessage() : null;
                        passwordBinding.passwordHint.setText(message != null ? message : getString(R.string.something_went_wrong));
                        passwordBinding.passwordHint.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Signs in with the e-mail and password of the login screen (or the ones given). */
    public void showLoginModal(String email, String password, ActivityRowLoginBinding loginBinding, LoginResultListener listener) {
        loginBinding.dialogFrame.setVisibility(View.VISIBLE);
        // Values passed in win over the form. A null email or password is read from the login
        // fields, and only the e-mail is trimmed.
        loginWithEmail(email != null ? email : String.valueOf(loginBinding.emailInput.getText()).trim(),
                password != null ? password : String.valueOf(loginBinding.passwordInput.getText()),
                result -> {
                    loginBinding.dialogFrame.setVisibility(View.GONE);
                    listener.onLoginResult(result);
                });
    }

    /** A refused sign-in (or none at all) goes to the listener. */
    public void loginWithEmail(String email, String password, LoginResultListener listener) {
        userViewModel.loginUser(new UserAuthRequest(email, "", "email", password, true, "email"))
                .observe(this, result -> {
                    UserLoginModelWrapper wrapper = (UserLoginModelWrapper) result;
                    // Success needs a non-empty result list whose first entry has user info; any
                    // later entries are ignored. An answer with an empty list goes to the
                    // listener, and so does a null one.
                    if (wrapper != null && wrapper.getResult() != null && !wrapper.getResult().isEmpty()
                            && wrapper.getResult().get(0).getUserInfo() != null) {
                        onSignedIn(wrapper.getResult().get(0).getUserInfo(), "email");
                    } else {
                        listener.onLoginResult(wrapper);
                    }
                });
    }

    private void onSignedIn(UserModel user, String loginType) {
        getLoaderLayout().setVisibility(View.GONE);
        // A null user leaves the user on the wall with a toast, and nothing is saved.
        if (user == null) {
            CommonLib.showToast(getString(R.string.something_went_wrong));
            return;
        }
        // The session is saved before either exit below, so both routes leave a signed-in user.
        CommonLib.saveUserSession(user);
        Map<String, String> params = new HashMap<>();
        params.put("source_screen_name", loginTriggerSource);
        // Every success is tracked with the user kind "new_user" and the trigger source.
        fireBaseEventUseCase.trackLoginWallLoginSuccess(loginType, "new_user", params);
        if (showBack) {
            navigateBack();
            return;
        }
        // The loader stays up while the onboarding states are fetched; openNextScreen hides it.
        getLoaderLayout().setVisibility(View.VISIBLE);
        CommonLib.observeOnboardingStates(userViewModel, this, this::openNextScreen, true);
    }

    /** As after a phone sign-in (UiState): the onboarding steps that the server asks for, else the feed. */
    private void openNextScreen(OnboardingStatesModel states) {
        getLoaderLayout().setVisibility(View.GONE);
        // If the server sent states but none of them needs a step, the user goes straight to the
        // feed with the states' ad deep link.
        if (states != null && !CommonLib.hasRequiredOnboardingStates(states)) {
            CommonLib.openFeed(this, states.getAdDeepLink());
            return;
        }
        // With no states, the two default steps gender_pref and onb_shows are used, so onboarding
        // still runs.
        if (states == null) {
            ArrayList<OnboardingStatesModel.State> stateList = new ArrayList<>();
            stateList.add(new OnboardingStatesModel.State(true, "gender_pref", null));
            stateList.add(new OnboardingStatesModel.State(true, "onb_shows", null));
            states = new OnboardingStatesModel(null, stateList, null, null);
        }
        Intent intent = new Intent(this, OnBoardingStepsActivity.class);
        intent.setAction("details");
        intent.putExtra("onboarding_states_extra", states);
        intent.putExtra("load_feed", true);
        intent.putExtra("isSkip", false);
        intent.putExtra("show_back", showBack);
        startActivity(intent);
        // The wall finishes after starting onboarding, so back from there does not return to it.
        setResult(RESULT_OK);
        finish();
    }
}
