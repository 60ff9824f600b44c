// Stand-in for Firebase Authentication's phone provider (firebase-auth is served by no registry).
// It sends no code: each verification request fails through its callbacks, on the main thread.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        fail(options.callbacks);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        fail(callbacks);
    }

    private static void fail(OnVerificationStateChangedCallbacks callbacks) {
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onVerificationFailed(
                new FirebaseException("Phone verification is not available here")));
    }

    /**
     * Ignores both arguments, so the credential carries neither, unlike the SDK's, which holds the
     * id and code.
     */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential();
    }

    /**
     * The SDK's callbacks also have onCodeAutoRetrievalTimeOut, absent here.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    /** Given with a sent code; as no code is sent here, none is ever made. */
    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }
}
