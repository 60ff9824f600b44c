// Stand-in for Firebase Authentication's signed-in user (firebase-auth is served by no registry).
// The stand-in FirebaseAuth signs no one in, so no instance of it is ever made.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();
}
