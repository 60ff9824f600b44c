// Stand-in for the User Messaging Platform's request parameters (user-messaging-platform is served
// by no registry): there is no consent service to send them to, so nothing is kept.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
