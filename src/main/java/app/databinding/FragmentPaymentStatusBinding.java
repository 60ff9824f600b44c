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

/**
 * Base binding for the payment_status_frag layout, covering status icon, texts, buttons, four rows
 * and progress views.
 */
public abstract class FragmentPaymentStatusBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView statusIcon;

  public final TextView statusTitle;

  public final Button primaryButton;

  public final TextView statusMessage;

  public final FrameLayout actionContainer;

  public final Button secondaryButton;

  public final ConstraintLayout contentLayout;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final TextView amountText;

  public final ProgressBar progressBar;

  public final LinearLayout footerLayout;

  public final Button retryButton;

  public final TextView errorText;

  /**
   * Parameter order matters: there are three Button and several LinearLayout arguments of the same
   * type, so a reordered call still compiles and binds the wrong views.
   */
  protected FragmentPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, TextView statusTitle, Button primaryButton, TextView statusMessage,
      FrameLayout actionContainer, Button secondaryButton, ConstraintLayout contentLayout,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
      TextView amountText, ProgressBar progressBar, LinearLayout footerLayout,
      Button retryButton, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.primaryButton = primaryButton;
    this.statusMessage = statusMessage;
    this.actionContainer = actionContainer;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.amountText = amountText;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.retryButton = retryButton;
    this.errorText = errorText;
  }

  /**
   * Inflates payment_status_frag with no parent and attachToRoot false, leaving attachment to the
   * caller, such as a fragment returning the root view.
   */
  public static FragmentPaymentStatusBinding inflate(LayoutInflater inflater,
      Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPaymentStatusBinding>inflateInternal(inflater, com.prinelix.novel.R.layout.payment_status_frag, null, false, component);
  }

  /**
   * Uses a null binding component; otherwise identical to the two-argument overload.
   */
  public static FragmentPaymentStatusBinding inflate(LayoutInflater inflater) {
    // result unused; the binding is inflated without a component
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
