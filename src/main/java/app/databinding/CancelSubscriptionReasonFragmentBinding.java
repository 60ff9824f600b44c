package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the cancel_subscription_reason_fragment layout. It holds the reason radio group with
 * five AppCompatRadioButtons, an "other" layout, a submit button and the surrounding text and
 * layouts.
 */
public abstract class CancelSubscriptionReasonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatRadioButton reasonOne;

  @NonNull
  public final AppCompatRadioButton reasonTwo;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final AppCompatRadioButton reasonThree;

  @NonNull
  public final AppCompatRadioButton reasonFour;

  @NonNull
  public final AppCompatRadioButton reasonFive;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout buttonLayout;

  protected CancelSubscriptionReasonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, Button submitButton, RadioGroup reasonGroup, TextView titleText,
      AppCompatRadioButton reasonOne, AppCompatRadioButton reasonTwo, LinearLayout otherLayout,
      AppCompatRadioButton reasonThree, AppCompatRadioButton reasonFour, AppCompatRadioButton reasonFive,
      TextView footerText, LinearLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.submitButton = submitButton;
    this.reasonGroup = reasonGroup;
    this.titleText = titleText;
    this.reasonOne = reasonOne;
    this.reasonTwo = reasonTwo;
    this.otherLayout = otherLayout;
    this.reasonThree = reasonThree;
    this.reasonFour = reasonFour;
    this.reasonFive = reasonFive;
    this.footerText = footerText;
    this.buttonLayout = buttonLayout;
  }

  /**
   * This layout is inflated without a parent: ViewDataBinding.p always gets a null parent and attachToParent
   * false. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static CancelSubscriptionReasonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cancel_subscription_reason_fragment, null, false, dataBindingComponent);
  }

  @NonNull
  public static CancelSubscriptionReasonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component. It is
    // inflated detached, the same as the overload above.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
