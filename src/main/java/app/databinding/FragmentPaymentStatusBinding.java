/*
 * Holds sixteen views of the payment_status_frag layout as final public fields, among them five
 * LinearLayout groups named for failed, pending, processing and success states. Static inflate
 * methods build the concrete binding. Both create the hierarchy with no parent, so the caller
 * receives a detached root and must attach it itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FragmentPaymentStatusBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView backButton;

  public final TextView careAction;

  public final Button contactSupportBtn;

  public final TextView dontCloseAppLabel;

  public final FrameLayout infoBar;

  public final Button lazyOkayButton;

  public final ConstraintLayout contentLayout;

  public final LinearLayout paymentFailedGroup;

  public final LinearLayout paymentFailedGroupBottom;

  public final LinearLayout paymentPendingGroup;

  public final LinearLayout paymentProcessingGroup;

  public final TextView paymentProcessingLabel1;

  public final ProgressBar paymentProcessingPb;

  public final LinearLayout paymentSuccessGroup;

  public final Button retryPaymentBtn;

  public final TextView selectedPlanTv;

  /**
   * Only a subclass may call this, and it must keep this exact order. Five LinearLayouts and
   * several TextViews and Buttons sit side by side, so a swapped pair of same-typed arguments
   * compiles and silently moves a group or label into the wrong field.
   */
  protected FragmentPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView careAction, Button contactSupportBtn, TextView dontCloseAppLabel,
      FrameLayout infoBar, Button lazyOkayButton, ConstraintLayout contentLayout,
      LinearLayout paymentFailedGroup, LinearLayout paymentFailedGroupBottom, LinearLayout paymentPendingGroup, LinearLayout paymentProcessingGroup,
      TextView paymentProcessingLabel1, ProgressBar paymentProcessingPb, LinearLayout paymentSuccessGroup,
      Button retryPaymentBtn, TextView selectedPlanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.careAction = careAction;
    this.contactSupportBtn = contactSupportBtn;
    this.dontCloseAppLabel = dontCloseAppLabel;
    this.infoBar = infoBar;
    this.lazyOkayButton = lazyOkayButton;
    this.contentLayout = contentLayout;
    this.paymentFailedGroup = paymentFailedGroup;
    this.paymentFailedGroupBottom = paymentFailedGroupBottom;
    this.paymentPendingGroup = paymentPendingGroup;
    this.paymentProcessingGroup = paymentProcessingGroup;
    this.paymentProcessingLabel1 = paymentProcessingLabel1;
    this.paymentProcessingPb = paymentProcessingPb;
    this.paymentSuccessGroup = paymentSuccessGroup;
    this.retryPaymentBtn = retryPaymentBtn;
    this.selectedPlanTv = selectedPlanTv;
  }

  /**
   * With a null parent, the inflater has nothing to resolve the root element's layout params
   * against. attachToRoot false leaves the returned root unattached until the caller adds it
   * somewhere.
   */
  public static FragmentPaymentStatusBinding inflate(LayoutInflater inflater,
      Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPaymentStatusBinding>inflateInternal(inflater, com.prinelix.novel.R.layout.payment_status_frag, null, false, component);
  }

  /**
   * Behaves the same as the two-argument overload, with a null component.
   */
  public static FragmentPaymentStatusBinding inflate(LayoutInflater inflater) {
    // result unused; the binding is inflated without a component
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
