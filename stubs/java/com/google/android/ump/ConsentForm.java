// Stand-in for the User Messaging Platform's consent form (user-messaging-platform is served by no
// registry): only the dismissal callback, as no form is shown here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
