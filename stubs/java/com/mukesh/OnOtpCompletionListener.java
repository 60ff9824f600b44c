// Stand-in for com.mukesh.OnOtpCompletionListener of OtpView, which no registry serves.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
