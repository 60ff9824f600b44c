/*
 * Receives Truecaller profile results for NumberLoginActivity. A shared profile is saved, turned
 * into a PostLoginUsrModel carrying the signed payload and any Branch referee, and posted through
 * the activity's view model. The returned user then goes through the same onboarding-state lookup
 * and three-way navigation as the activity's own login. A failed share and a required verification
 * both send the user to phone sign-in instead, and activity state is reached through the
 * activity's static accessors and its package-private authUseCase.
 */
package com.prinelix.novel.app;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.prinelix.novel.OnBoardingStepsActivity;
import com.prinelix.novel.app.models.OnboardingStatesModel;
import com.prinelix.novel.app.models.PostLoginUsrModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class TrueCallbackListener implements ITrueCallback {
    final NumberLoginActivity activity;

    TrueCallbackListener(NumberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessProfileShared(final TrueProfile trueProfile) {
        CommonLib.saveTrueCallerProfile(trueProfile);
        // The email is given a true_caller_ prefix, the first and last names are joined with one
        // space, and the login type is set to true_caller.
        PostLoginUsrModel model = new PostLoginUsrModel(trueProfile.avatarUrl, "true_caller_" + trueProfile.email, null, trueProfile.firstName + " " + trueProfile.lastName, trueProfile.phoneNumber, "true_caller", null, null, trueProfile.countryCode);

        // The signature algorithm, payload and signature are copied onto the model unchanged.
        model.setTrueCallerAlgorithm(trueProfile.signatureAlgorithm);
        model.setTrueCallerPayload(trueProfile.payload);
        model.setTrueCallerSignature(trueProfile.signature);

        String referee = "";
        String entityId = "";
        String entityType = "";

        // If the stored params are not valid JSON, the JSONException is caught and all three
        // values stay empty, so no referee is set.
        String referringParams = CommonLib.getBranchReferringParams();
        try {
            // optString gives an empty string for a missing key, so each key is read on its own.
            // Without "referee", entity_id and entity_type are still read.
            JSONObject object = new JSONObject(referringParams);
            referee = object.optString("referee");
            entityId = object.optString("entity_id");
            entityType = object.optString("entity_type");
        } catch (JSONException ignored) {

        }
        // An explicit referee takes priority. Otherwise a user entity's entity_id becomes the
        // referee. For example, entity_type user with entity_id 42 sets referee 42, while any
        // other entity type sets none.
        if (!TextUtils.isEmpty(referee)) {
            model.setReferee(referee);
        } else if (!TextUtils.isEmpty(entityType) && !TextUtils.isEmpty(entityId)) {
            if (entityType.equals("user")) {
                model.setReferee(entityId);
            }
        }

        // The view model's postLogin result is observed with the activity as lifecycle owner, and
        // each emitted user is passed to onUserLoggedIn.
        NumberLoginActivity.getViewModel(activity).postLogin(model).observe(activity, userModel -> onUserLoggedIn((UserModel) userModel));
    }

    private void onUserLoggedIn(UserModel userModel) {
        // The refer promo is marked valid only when isPrime equals 1.
        CommonLib.setReferPromoValid(userModel.isPrime() == 1);
        NumberLoginActivity.getProgressLoader(activity).setVisibility(View.GONE);
        // Success is tracked as true_caller and new_user, with the source_screen_name map from the
        // activity.
        activity.authUseCase.trackLoginWallLoginSuccess("true_caller", "new_user", NumberLoginActivity.buildSourceParams(activity));
        NumberLoginActivity.setVerified(activity, CommonLib.shouldShowTopicSelection());
        // The null checks guard the activity's views, and after success the button reads CONTINUE
        // and skip is hidden.
        if (NumberLoginActivity.getLoginButton(activity) != null) {
            NumberLoginActivity.getLoginButton(activity).setText("CONTINUE");
        }
        if (NumberLoginActivity.getSkipButton(activity) != null) {
            NumberLoginActivity.getSkipButton(activity).setVisibility(View.GONE);
        }
        // The loader is hidden above after login, then shown again here for the onboarding-state
        // lookup.
        NumberLoginActivity.getProgressLoader(activity).setVisibility(View.VISIBLE);
        CommonLib.observeOnboardingStates(NumberLoginActivity.getViewModel(activity), activity, this::navigateAfterVerification, !NumberLoginActivity.isShowBack(activity));
    }

    /**
     * Matches NumberLoginActivity.navigateAfterLogin: onboarding steps with the states, a
     * gender_pref fallback when the response is null, or the feed with the ad deep link, always
     * with isSkip false.
     */
    private void navigateAfterVerification(OnboardingStatesModel response) {
        NumberLoginActivity.getProgressLoader(activity).setVisibility(View.GONE);
        if (CommonLib.hasRequiredOnboardingStates(response)) {
            Intent moveNext = new Intent(activity, OnBoardingStepsActivity.class);
            moveNext.setAction("details");
            moveNext.putExtra("onboarding_states_extra", response);
            moveNext.putExtra("isSkip", false);
            activity.startActivity(moveNext);
        } else if (response == null) {
            // Fallback: send user through onboarding if response is null
            ArrayList<OnboardingStatesModel.State> states = new ArrayList<>();
            states.add(new OnboardingStatesModel.State(true, "gender_pref", null));
            OnboardingStatesModel fallbackStates = new OnboardingStatesModel(null, states, null, null);
            Intent moveNext = new Intent(activity, OnBoardingStepsActivity.class);
            moveNext.setAction("details");
            moveNext.putExtra("onboarding_states_extra", fallbackStates);
            moveNext.putExtra("isSkip", false);
            activity.startActivity(moveNext);
        } else {
            CommonLib.openFeed(activity, response.getAdDeepLink());
        }
    }

    @Override
    public void onFailureProfileShared(final TrueError trueError) {
        // Falls back to phone sign-in, which tracks a google_number login click, then logs the
        // Truecaller error type.
        NumberLoginActivity.launchPhoneAuth(activity);
        Log.d(NumberLoginActivity.getLogTag(), "onFailureProfileShared: " + trueError.getErrorType());
    }

    /**
     * A required verification is not handled here, and the user goes to phone sign-in instead.
     */
    @Override
    public void onVerificationRequired(TrueError trueError) {
        NumberLoginActivity.launchPhoneAuth(activity);
    }
}
