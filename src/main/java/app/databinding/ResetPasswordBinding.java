package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

/**
 * Binding for reset_password. Some fields are declared after the constructor, but final fields are
 * still set in it.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final android.widget.LinearLayout formLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Eleven views follow in layout order. Both text inputs are TextInputEditText, so keep
     * emailInput and passwordInput in their positions.
     */
    protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logoImage, TextInputEditText emailInput, LinearLayout formLayout,
            ProgressBar progressBar, TextView titleText, TextView messageText,
            TextInputEditText passwordInput, LinearLayout fieldsLayout, FrameLayout buttonFrame,
            Button submitButton, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.emailInput = emailInput;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.passwordInput = passwordInput;
        this.fieldsLayout = fieldsLayout;
        this.buttonFrame = buttonFrame;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final android.widget.LinearLayout fieldsLayout;
    @NonNull
    public final android.widget.FrameLayout buttonFrame;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    /**
     * Overload with no component. It delegates with null.
     */
    @NonNull
    public static ResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates reset_password. The result is marked nullable.
     */
    @Nullable
    public static ResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ResetPasswordBinding) inflateInternal(inflater, R.layout.reset_password, root,
                attachToRoot, bindingComponent);
    }
}
