/*
 * Gives typed, final references to the back button, parent layout, info bar, a WebView and the
 * selected-plan text of the checkout_options_frag layout. A concrete subclass passes these to the
 * protected constructor after ViewDataBinding takes the component, root and local field count.
 * Both inflate overloads inflate the layout detached, with a null parent, the one-argument form
 * funnelling into the two-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class CheckoutOptionsFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout checkoutOptionsParentView;

  @NonNull
  public final FrameLayout infoBar;

  @NonNull
  public final WebView razorPayWb;

  @NonNull
  public final TextView selectedPlanTv;

  protected CheckoutOptionsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout checkoutOptionsParentView, FrameLayout infoBar, WebView razorPayWb,
      TextView selectedPlanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.checkoutOptionsParentView = checkoutOptionsParentView;
    this.infoBar = infoBar;
    this.razorPayWb = razorPayWb;
    this.selectedPlanTv = selectedPlanTv;
  }

  @NonNull
  public static CheckoutOptionsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent with attachToParent false returns a root without LayoutParams; the caller must
    // add it to a container before it is laid out.
    return ViewDataBinding.inflateInternal(inflater, R.layout.checkout_options_frag, null, false, dataBindingComponent);
  }

  @NonNull
  public static CheckoutOptionsFragBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
