/*
 * Exposes the views of the notification preference screen: a root frame, a push switch, email, SMS
 * and call rows, each a FrameLayout with its own SwitchCompat, and four plain View separators.
 * Every field is final and is set once in the protected constructor, after ViewDataBinding has
 * received the component, root and local field count. Instances come from the inflate overloads.
 * The three-argument one passes a null component to the four-argument one, which inflates
 * R.layout.notification_prefer_screen through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class NotificationPreferScreenBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final SwitchCompat pushSwitch;

  public final View gradientSep;

  public final View gradientSep1;

  public final View gradientSep2;

  public final View gradientSep3;

  public final FrameLayout emailRow;

  public final SwitchCompat emailSwitch;

  public final FrameLayout smsRow;

  public final SwitchCompat smsSwitch;

  public final FrameLayout callRow;

  public final SwitchCompat callSwitch;

  /**
   * Parameters are matched by position only: four View separators, four FrameLayouts and four
   * SwitchCompats share types. Swapping emailSwitch and smsSwitch in the call, for example, would
   * compile but would swap the views those fields point to.
   */
  protected NotificationPreferScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, SwitchCompat pushSwitch, View gradientSep,
      View gradientSep1, View gradientSep2, View gradientSep3, FrameLayout emailRow,
      SwitchCompat emailSwitch, FrameLayout smsRow, SwitchCompat smsSwitch, FrameLayout callRow,
      SwitchCompat callSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.pushSwitch = pushSwitch;
    this.gradientSep = gradientSep;
    this.gradientSep1 = gradientSep1;
    this.gradientSep2 = gradientSep2;
    this.gradientSep3 = gradientSep3;
    this.emailRow = emailRow;
    this.emailSwitch = emailSwitch;
    this.smsRow = smsRow;
    this.smsSwitch = smsSwitch;
    this.callRow = callRow;
    this.callSwitch = callSwitch;
  }

  public static NotificationPreferScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static NotificationPreferScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the cast assumes the resource
    // maps to a subclass of this type.
    return (NotificationPreferScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_prefer_screen, root, attachToRoot, component);
  }
}
