// Stand-in for Firebase Authentication's error (firebase-auth is served by no registry).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String errorCode, String message) {
        // Code merged into message; no getErrorCode.
        super(errorCode + ": " + message);
    }
}
