// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which no registry
// serves): a sign-in service that signs no one in. No user is ever current, and a credential is
// never accepted, as no code was ever sent to be checked against.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Lacks the SDK's signOut and auth-state listeners.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE", "Phone sign-in is not available here"));
    }
}
