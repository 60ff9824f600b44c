/*
 * Abstract binding for the payment-form web-view layout. It exposes the back button, a frame, the
 * web view and its progress bar, and its static factories inflate that layout with no parent.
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

public abstract class PaymentFormBinding2 extends ViewDataBinding {
   public final ImageView backButton;
   public final ProgressBar wvPb;
   public final FrameLayout frameLayout2;
   public final WebView paymentFormWv;

   /**
    * Subclasses pass views by position in this parameter order, so changing the order means
    * changing every super call that feeds it.
    */
   protected PaymentFormBinding2(Object component, View root, int localFieldCount, ImageView backButton, FrameLayout frameLayout2, WebView paymentFormWv, ProgressBar wvPb) {
      super(component, root, localFieldCount);
      this.backButton = backButton;
      this.frameLayout2 = frameLayout2;
      this.paymentFormWv = paymentFormWv;
      this.wvPb = wvPb;
   }

   public static PaymentFormBinding2 inflate(LayoutInflater inflater) {
      // This form always forwards a null component to the two-argument form.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, (Object)null);
   }

   public static PaymentFormBinding2 inflate(LayoutInflater inflater, Object component) {
      // The layout is inflated detached, so the caller adds the returned root to its own
      // container.
      return (PaymentFormBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.payment_form_web_view_frag, null, false, component);
   }
}
