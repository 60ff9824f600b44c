// Stand-in for Google's User Messaging Platform consent SDK
// (com.google.android.ump:user-messaging-platform, which no registry serves). There is no consent
// service here: no consent is ever gathered or assumed, and no form can be shown, so each form
// request ends with a FormError, on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // Always reports failure and never calls onSuccess, while the SDK calls it once
            // consent info is refreshed.
            new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(unavailable()));
        }

        @Override
        public boolean canRequestAds() {
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            // Always UNKNOWN here; the SDK reports the real status after an info update.
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(unavailable()));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(unavailable()));
    }

    private static FormError unavailable() {
        return new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent service here");
    }
}
