// Stand-in for the Truecaller SDK's set-up (com.truecaller.android.sdk is served by no registry):
// the stand-in TruecallerSDK shows no consent screen, so the options are not kept.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {
    public static class Builder {
        /**
         * The callback is dropped, so nothing ever calls it.
         */
        public Builder(Context context, ITrueCallback callback) {
        }

        public Builder consentMode(int consentMode) {
            return this;
        }

        public Builder consentTitleOption(int consentTitleOption) {
            return this;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope();
        }
    }
}
