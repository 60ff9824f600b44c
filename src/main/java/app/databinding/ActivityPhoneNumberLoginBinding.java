/*
 * Gives callers typed, final references to the ten views of the activity_phone_number_login
 * layout, so the back button, country code, phone field, login buttons and progress overlay are
 * reached as fields rather than by ID lookup. A concrete subclass supplies the resolved views
 * through the protected constructor, which first hands the component, root and local field count
 * to ViewDataBinding. The three-argument inflate funnels into the four-argument one, which
 * inflates the layout with inflateInternal and returns it as this type.
 */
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

public abstract class ActivityPhoneNumberLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final LinearLayout countryPickerView;

  @NonNull
  public final ProgressBar genericMainProgressbar;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final Button loginOverlay;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final FrameLayout progressOverlay;

  protected ActivityPhoneNumberLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView countryCode, LinearLayout countryPickerView, ProgressBar genericMainProgressbar,
      LinearLayout headerView, Button loginButton, TextView loginLabel, Button loginOverlay,
      EditText phoneNumberEditText, FrameLayout progressOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.countryCode = countryCode;
    this.countryPickerView = countryPickerView;
    this.genericMainProgressbar = genericMainProgressbar;
    this.headerView = headerView;
    this.loginButton = loginButton;
    this.loginLabel = loginLabel;
    this.loginOverlay = loginOverlay;
    this.phoneNumberEditText = phoneNumberEditText;
    this.progressOverlay = progressOverlay;
  }

  /**
   * Inflates R.layout.activity_phone_number_login through ViewDataBinding.p. The parent and attachToParent
   * arguments are forwarded unchanged.
   */
  @NonNull
  public static ActivityPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object dataBindingComponent) {
    // The generic result is cast to this class by the return type, so the layout must map to a
    // subclass of this binding. With attachToParent true the root is added to parent; with false,
    // parent only supplies layout params.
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
