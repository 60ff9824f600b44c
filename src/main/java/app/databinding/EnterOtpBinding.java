/*
 * Holds typed references to the eleven views of the OTP entry layout, among them an OtpView, a
 * ProgressBar, errorText and timerText, and gives four inflate factories for it. Every factory
 * ends in ViewDataBinding.inflateInternal with R.layout.enter_otp_fragment. The factories differ
 * only in whether a parent root and a component are supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.prinelix.novel.R;

public abstract class EnterOtpBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout loadingContainer;
    
    @NonNull
    public final TextView contactUs;
    
    @NonNull
    public final TextView editNumber;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final TextView resendText;
    
    @NonNull
    public final OtpView otpView;
    
    @NonNull
    public final TextView phoneText;
    
    @NonNull
    public final ConstraintLayout resendTimeTextParent;
    
    @NonNull
    public final TextView textView8;
    
    @NonNull
    public final TextView errorText;
    
    @NonNull
    public final TextView timerText;
    
    /**
     * Stores each view in its final field. Parameter order decides where each argument lands, and
     * many arguments are TextViews, so subclasses must pass them in exactly this sequence.
     */
    protected EnterOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout loadingContainer, TextView contactUs, TextView editNumber,
            ProgressBar progressBar, TextView resendText, OtpView otpView, TextView phoneText,
            ConstraintLayout resendTimeTextParent, TextView textView8, TextView errorText,
            TextView timerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.contactUs = contactUs;
        this.editNumber = editNumber;
        this.progressBar = progressBar;
        this.resendText = resendText;
        this.otpView = otpView;
        this.phoneText = phoneText;
        this.resendTimeTextParent = resendTimeTextParent;
        this.textView8 = textView8;
        this.errorText = errorText;
        this.timerText = timerText;
    }
    
    @NonNull
    public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @NonNull
    public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EnterOtpBinding>inflateInternal(inflater, R.layout.enter_otp_fragment, root, attachToRoot, component);
    }
    
    @NonNull
    public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EnterOtpBinding>inflateInternal(inflater, R.layout.enter_otp_fragment, null, false, component);
    }
    
    @NonNull
    public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
