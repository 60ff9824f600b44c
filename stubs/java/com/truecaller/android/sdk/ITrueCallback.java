// Stand-in for the Truecaller SDK's result callback (com.truecaller.android.sdk is served by no
// registry).
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
