// Stand-in for the User Messaging Platform's consent state (user-messaging-platform is served by
// no registry); UserMessagingPlatform holds the one answer.
package com.google.android.ump;

import android.app.Activity;

/**
 * Missing the SDK's getConsentStatus and reset.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    /**
     * The SDK also has NOT_REQUIRED, absent here.
     */
    enum PrivacyOptionsRequirementStatus {
        UNKNOWN, REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
