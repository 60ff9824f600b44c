// Stand-in for Firebase Authentication's credential type (firebase-auth is served by no registry).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
