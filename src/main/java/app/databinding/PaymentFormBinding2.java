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

/**
 * Binding for the web payment form: a WebView inside a frame, a close icon and a loading bar.
 */
public abstract class PaymentFormBinding2 extends ViewDataBinding {
   public final ImageView closeIcon;
   public final ProgressBar loadingBar;
   public final FrameLayout webContainer;
   public final WebView webView;

   protected PaymentFormBinding2(Object component, View root, int localFieldCount, ImageView closeIcon, FrameLayout webContainer, WebView webView, ProgressBar loadingBar) {
      super(component, root, localFieldCount);
      this.closeIcon = closeIcon;
      this.webContainer = webContainer;
      this.webView = webView;
      this.loadingBar = loadingBar;
   }

   /**
    * The default component is read and ignored; null is forwarded.
    */
   public static PaymentFormBinding2 inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, (Object)null);
   }

   public static PaymentFormBinding2 inflate(LayoutInflater inflater, Object component) {
      // Inflated without a parent, so the layout's root layout params are not resolved against any
      // container.
      return (PaymentFormBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.payment_form_web_view_frag, null, false, component);
   }
}
