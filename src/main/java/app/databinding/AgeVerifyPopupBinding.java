/*
 * Holds typed references to the four views of the age_verify_popup layout and inflates that layout
 * through ViewDataBinding.inflateInternal. The second inflate overload forwards with a null
 * component, so both overloads end in the same call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class AgeVerifyPopupBinding extends ViewDataBinding {
  public final TextView loginText;

  public final FrameLayout loginWithPhone;

  public final TextView textView6;

  public final TextView textView7;

  /**
   * Views arrive in declaration order; three of them are TextViews, so swapping those still
   * compiles but wires the wrong field.
   */
  protected AgeVerifyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginText, FrameLayout loginWithPhone, TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginText = loginText;
    this.loginWithPhone = loginWithPhone;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  public static AgeVerifyPopupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root can
    // still supply the layout params.
    return ViewDataBinding.<AgeVerifyPopupBinding>inflateInternal(inflater, R.layout.age_verify_popup, root, attachToRoot, component);
  }

  public static AgeVerifyPopupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
