// Stand-in for the Truecaller SDK's shared profile (com.truecaller.android.sdk is served by no
// registry): the fields that the app reads. The stand-in TruecallerSDK shares no profile.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String avatarUrl;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
}
