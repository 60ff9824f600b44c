// Stand-in for the User Messaging Platform's error (user-messaging-platform is served by no
// registry).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Holds only INTERNAL_ERROR of the SDK's error codes.
     */
    public @interface ErrorCode {
        int INTERNAL_ERROR = 1;
    }
}
