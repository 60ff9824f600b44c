package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the age_verify_popup layout, which has title, message and confirm text views around
 * a content frame.
 */
public abstract class AgeVerifyPopupBinding extends ViewDataBinding {
  public final TextView titleText;

  public final FrameLayout contentFrame;

  public final TextView messageText;

  public final TextView confirmText;

  /**
   * The three TextView arguments share a type, so only their order tells them apart.
   */
  protected AgeVerifyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout contentFrame, TextView messageText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  /**
   * Inflates age_verify_popup through ViewDataBinding.inflateInternal.
   */
  public static AgeVerifyPopupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AgeVerifyPopupBinding>inflateInternal(inflater, R.layout.age_verify_popup, root, attachToRoot, component);
  }

  /**
   * Passes null as the component after a discarded default lookup.
   */
  public static AgeVerifyPopupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
