// Stand-in for Firebase Authentication's phone credential (firebase-auth is served by no
// registry): what PhoneAuthProvider.getCredential makes of a verification id and a typed code.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential() {
    }
}
