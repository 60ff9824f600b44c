/*
 * Holds typed references to the views of the activity_row_login layout, so callers can reach the
 * email and password inputs, the login, signup and Google buttons, the progress bar and the other
 * views without looking them up by id. The protected constructor first hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each view in a final
 * field that never changes afterwards. The class is abstract, so instances come from the static
 * inflate overloads. The three-argument overload delegates to the four-argument one, which
 * inflates R.layout.activity_row_login through ViewDataBinding.inflateInternal and casts the
 * result.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

public abstract class ActivityRowLoginBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextInputEditText emailInput;

  public final LinearLayout emailLayout;

  public final Button loginButton;

  public final ProgressBar genericMainProgressbar;

  public final TextView forgotPasswordText;

  public final Button signupButton;

  public final TextView loginLabel;

  public final AppCompatButton googleButton;

  public final AppCompatImageView mailImg;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView mailTitle;

  public final TextInputEditText passwordInput;

  public final LinearLayout passwordLayout;

  public final FrameLayout dialogFrame;

  public final AppCompatTextView subtitleText;

  public final LinearLayout toolbar;

  /**
   * Parameters are matched by position only, and several share a type: emailInput and
   * passwordInput are both TextInputEditText, and loginButton and signupButton are both Button.
   * Swapping two of them in the call would still compile but would point each field at the wrong
   * view.
   */
  protected ActivityRowLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextInputEditText emailInput, LinearLayout emailLayout, Button loginButton,
      ProgressBar genericMainProgressbar, TextView forgotPasswordText, Button signupButton, TextView loginLabel,
      AppCompatButton googleButton, AppCompatImageView mailImg, ConstraintLayout rootLayout,
      AppCompatTextView mailTitle, TextInputEditText passwordInput, LinearLayout passwordLayout,
      FrameLayout dialogFrame, AppCompatTextView subtitleText, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.loginButton = loginButton;
    this.genericMainProgressbar = genericMainProgressbar;
    this.forgotPasswordText = forgotPasswordText;
    this.signupButton = signupButton;
    this.loginLabel = loginLabel;
    this.googleButton = googleButton;
    this.mailImg = mailImg;
    this.rootLayout = rootLayout;
    this.mailTitle = mailTitle;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.dialogFrame = dialogFrame;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  /**
   * Passes a null component to the four-argument overload, so callers that have no component of
   * their own can use this shorter form.
   */
  public static ActivityRowLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated view, as
   * with LayoutInflater.inflate. The cast holds only if the layout resource maps to a subclass of
   * this type.
   */
  public static ActivityRowLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityRowLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_row_login, root, attachToRoot, component);
  }
}
