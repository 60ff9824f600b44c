// Stand-in for Tapjoy's privacy settings (the Tapjoy SDK is served by no registry): the stand-in
// Tapjoy sends nothing, so the settings are not kept.
package com.tapjoy;

public class TJPrivacyPolicy {
    public void setBelowConsentAge(TJStatus status) {
    }

    public void setUSPrivacy(String privacy) {
    }
}
