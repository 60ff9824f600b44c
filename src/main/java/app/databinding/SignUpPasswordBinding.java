/*
 * Holds the nine views of activity_row_sign_up_password: a LinearLayout toolbar with a back
 * button, passwordInput with passwordHint and loginLabel text views, loginButton, a progress bar
 * and helpContainer. The three-argument inflate supplies a null component and hands off to the
 * four-argument form, whose inflateInternal call builds the binding and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

public abstract class SignUpPasswordBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar genericMainProgressbar;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final FrameLayout helpContainer;

  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * toolbar is a plain LinearLayout, not a Toolbar widget, so Toolbar methods are not available on
   * it.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Parameter order differs from the field declarations (passwordLayout comes before
   * helpContainer), so subclasses must pass views in this order.
   */
  protected SignUpPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ProgressBar genericMainProgressbar, TextView passwordHint,
      Button loginButton, TextView loginLabel, TextInputEditText passwordInput,
      LinearLayout passwordLayout, FrameLayout helpContainer, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.genericMainProgressbar = genericMainProgressbar;
    this.passwordHint = passwordHint;
    this.loginButton = loginButton;
    this.loginLabel = loginLabel;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.helpContainer = helpContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Calls the deprecated overload with a null component, so no custom DataBindingComponent is
    // used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters, and the
    // returned binding's root is not yet in the hierarchy.
    return (SignUpPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_row_sign_up_password, root, attachToRoot, component);
  }
}
