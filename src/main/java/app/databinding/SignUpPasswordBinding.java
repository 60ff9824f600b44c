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

/**
 * Binding for the sign-up password row. All nine view fields are final and set once in the
 * constructor.
 */
public abstract class SignUpPasswordBinding extends ViewDataBinding {

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ProgressBar passwordProgress;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final FrameLayout helpContainer;

  @NonNull
  public final LinearLayout strengthLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Parameter order differs from the field declarations (strengthLayout comes before
   * helpContainer), so subclasses must pass views in this order.
   */
  protected SignUpPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView passwordIcon, ProgressBar passwordProgress, TextView passwordHint,
      Button submitButton, TextView passwordTitle, TextInputEditText passwordInput,
      LinearLayout strengthLayout, FrameLayout helpContainer, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordIcon = passwordIcon;
    this.passwordProgress = passwordProgress;
    this.passwordHint = passwordHint;
    this.submitButton = submitButton;
    this.passwordTitle = passwordTitle;
    this.passwordInput = passwordInput;
    this.strengthLayout = strengthLayout;
    this.helpContainer = helpContainer;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static SignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the sign-up password row layout; attachToRoot true adds the root to the given
    // parent right away.
    return (SignUpPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_row_sign_up_password, root, attachToRoot, component);
  }
}
