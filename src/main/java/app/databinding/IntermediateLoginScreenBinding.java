/*
 * Holds the views of the intermediate_login_screen layout: a logo image, three text views, a login
 * button and two ConstraintLayouts. A subclass constructor passes them in, and the static inflate
 * methods create the binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class IntermediateLoginScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView listenTo;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout loginInfoHolder;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sunoText;

  /**
   * titleText, listenTo and sunoText are all TextViews, and loginInfoHolder and rootLayout are
   * both ConstraintLayouts, so only argument order keeps each view on its field.
   */
  protected IntermediateLoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView titleText, TextView listenTo, Button loginButton,
      ConstraintLayout loginInfoHolder, ConstraintLayout rootLayout, TextView sunoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.listenTo = listenTo;
    this.loginButton = loginButton;
    this.loginInfoHolder = loginInfoHolder;
    this.rootLayout = rootLayout;
    this.sunoText = sunoText;
  }

  /**
   * With a non-null root, the layout's parameters are resolved against it, and attachToRoot true
   * also adds the inflated view to it, as in LayoutInflater.inflate. The result is cast to this
   * type.
   */
  @NonNull
  public static IntermediateLoginScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IntermediateLoginScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.intermediate_login_screen, root, attachToRoot, component);
  }

  @NonNull
  public static IntermediateLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
