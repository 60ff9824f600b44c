/*
 * Gives typed, final references to the twelve views of the cancel_subscription_reason_fragment
 * layout: a RadioGroup, five AppCompatRadioButtons, the submit button and the text and layout
 * views around them. A concrete subclass fills them through the protected constructor, which first
 * hands the component, root and local field count to ViewDataBinding. Both inflate overloads build
 * the layout with no parent, the one-argument form funnelling into the two-argument one.
 */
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

public abstract class CancelSubscriptionReasonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cancelActionContainer;

  @NonNull
  public final Button submitButton;

  /**
   * reasonGroup and the five radio-button fields are held independently; this class creates no
   * link between them, so which button is checked must be read from the views themselves.
   */
  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatRadioButton completeStoryRb;

  @NonNull
  public final AppCompatRadioButton dontAnswerRb;

  @NonNull
  public final LinearLayout finalMessageLayout;

  @NonNull
  public final AppCompatRadioButton lessUseRb;

  @NonNull
  public final AppCompatRadioButton otherRb;

  @NonNull
  public final AppCompatRadioButton priceRb;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout surveyLayout;

  /**
   * Five arguments share the AppCompatRadioButton type, so their positional order must match the
   * fields exactly; a swap compiles but attaches each reason field to the wrong button.
   */
  protected CancelSubscriptionReasonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cancelActionContainer, Button submitButton, RadioGroup reasonGroup, TextView titleText,
      AppCompatRadioButton completeStoryRb, AppCompatRadioButton dontAnswerRb, LinearLayout finalMessageLayout,
      AppCompatRadioButton lessUseRb, AppCompatRadioButton otherRb, AppCompatRadioButton priceRb,
      TextView footerText, LinearLayout surveyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelActionContainer = cancelActionContainer;
    this.submitButton = submitButton;
    this.reasonGroup = reasonGroup;
    this.titleText = titleText;
    this.completeStoryRb = completeStoryRb;
    this.dontAnswerRb = dontAnswerRb;
    this.finalMessageLayout = finalMessageLayout;
    this.lessUseRb = lessUseRb;
    this.otherRb = otherRb;
    this.priceRb = priceRb;
    this.footerText = footerText;
    this.surveyLayout = surveyLayout;
  }

  /**
   * This layout is inflated without a parent: ViewDataBinding.p always gets a null parent and attachToParent
   * false. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static CancelSubscriptionReasonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Because the root is inflated with no parent, its XML layout_* attributes get no LayoutParams
    // until the caller adds it to a container.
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
