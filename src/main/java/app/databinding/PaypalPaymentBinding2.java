/*
 * Holds the logo, web frame, WebView and progress bar of R.layout.payment_form_paypal_frag, and
 * inflates that layout with no parent. Its factory methods are named plain inflate rather than
 * after the layout, so call sites read PaypalPaymentBinding2.inflate(inflater).
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PaypalPaymentBinding2 extends ViewDataBinding {
  public final ImageView logo;

  public final FrameLayout webFrame;

  public final WebView paypalWebView;

  public final ProgressBar progressBar;

  protected PaypalPaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, FrameLayout webFrame, WebView paypalWebView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.webFrame = webFrame;
    this.paypalWebView = paypalWebView;
    this.progressBar = progressBar;
  }

  public static PaypalPaymentBinding2 inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static PaypalPaymentBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // Because the parent is null and attach is false, the caller attaches the returned root, and
    // the root's layout_* attributes apply only once it is added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.payment_form_paypal_frag, null, false, component);
  }
}
