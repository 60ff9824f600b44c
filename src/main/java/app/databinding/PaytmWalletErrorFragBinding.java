/*
 * Holds the views of a wallet payment error screen: a back button, an info bar, two payment-failed
 * groups, a selected-plan text, and primary and secondary buttons. Unlike the other inflate
 * helpers here, both overloads take no parent and always inflate with a null root and attachToRoot
 * set to false, so the caller adds the view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PaytmWalletErrorFragBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final ImageView backButton;

  public final FrameLayout infoBar;

  public final LinearLayout paymentFailedGroup;

  public final LinearLayout paymentFailedGroupBottom;

  public final Button secondaryButton;

  public final TextView selectedPlanTv;

  /**
   * The two Buttons and the two LinearLayouts share types, so the order of primaryButton and
   * secondaryButton, and of the two group layouts, is enforced only by position.
   */
  protected PaytmWalletErrorFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ImageView backButton, FrameLayout infoBar,
      LinearLayout paymentFailedGroup, LinearLayout paymentFailedGroupBottom, Button secondaryButton,
      TextView selectedPlanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.backButton = backButton;
    this.infoBar = infoBar;
    this.paymentFailedGroup = paymentFailedGroup;
    this.paymentFailedGroupBottom = paymentFailedGroupBottom;
    this.secondaryButton = secondaryButton;
    this.selectedPlanTv = selectedPlanTv;
  }

  public static PaytmWalletErrorFragBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root until the
    // view is added to a container.
    return ViewDataBinding.<PaytmWalletErrorFragBinding>inflateInternal(inflater, R.layout.paytm_wallet_error_frag, null, false, component);
  }

  public static PaytmWalletErrorFragBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
