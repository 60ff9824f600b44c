// Stand-in for the Truecaller SDK's error (com.truecaller.android.sdk is served by no registry).
package com.truecaller.android.sdk;

public class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
