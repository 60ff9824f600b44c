package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the activity_phone_number_login layout. It holds the phone input, the continue and
 * resend buttons, the error text, a progress bar and the layouts around them.
 */
public abstract class ActivityPhoneNumberLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * The constructor stores each view argument in the field of the same name, in declaration order.
   * Callers that pass views by position depend on this order.
   */
  protected ActivityPhoneNumberLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView titleText, LinearLayout formLayout, ProgressBar progressBar,
      LinearLayout buttonLayout, Button continueButton, TextView errorText, Button resendButton,
      EditText phoneInput, FrameLayout containerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.progressBar = progressBar;
    this.buttonLayout = buttonLayout;
    this.continueButton = continueButton;
    this.errorText = errorText;
    this.resendButton = resendButton;
    this.phoneInput = phoneInput;
    this.containerFrame = containerFrame;
  }

  /**
   * Inflates R.layout.activity_phone_number_login through ViewDataBinding.p. The parent and attachToParent
   * arguments are forwarded unchanged.
   */
  @NonNull
  public static ActivityPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number_login, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ActivityPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
