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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

/**
 * Binding for the login layout; email and password are separate text input fields, and both button
 * types appear, so callers must use the declared field types.
 */
public abstract class ActivityRowLoginBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextInputEditText emailInput;

  public final LinearLayout formLayout;

  public final Button loginButton;

  public final ProgressBar progressBar;

  public final TextView forgotPasswordText;

  public final Button signupButton;

  public final TextView termsText;

  public final AppCompatButton googleButton;

  public final AppCompatImageView closeButton;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  public final TextInputEditText passwordInput;

  public final LinearLayout socialLayout;

  public final FrameLayout dialogFrame;

  public final AppCompatTextView subtitleText;

  public final LinearLayout footerLayout;

  /**
   * Seventeen views follow the root in a fixed order; fields of the same type such as the two
   * buttons or two input fields can be swapped without any compile error.
   */
  protected ActivityRowLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextInputEditText emailInput, LinearLayout formLayout, Button loginButton,
      ProgressBar progressBar, TextView forgotPasswordText, Button signupButton, TextView termsText,
      AppCompatButton googleButton, AppCompatImageView closeButton, ConstraintLayout rootLayout,
      AppCompatTextView titleText, TextInputEditText passwordInput, LinearLayout socialLayout,
      FrameLayout dialogFrame, AppCompatTextView subtitleText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.emailInput = emailInput;
    this.formLayout = formLayout;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.forgotPasswordText = forgotPasswordText;
    this.signupButton = signupButton;
    this.termsText = termsText;
    this.googleButton = googleButton;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.passwordInput = passwordInput;
    this.socialLayout = socialLayout;
    this.dialogFrame = dialogFrame;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
  }

  /**
   * The three-argument form supplies a null component before delegating.
   */
  public static ActivityRowLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast relies on the login layout being generated as this binding type; the resource is
   * hard-coded.
   */
  public static ActivityRowLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityRowLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_row_login, root, attachToRoot, component);
  }
}
