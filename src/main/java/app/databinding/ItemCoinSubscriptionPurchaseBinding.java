/*
 * Gives typed, final references to the title text and coin icon of the
 * item_coin_subscription_purchase layout. A concrete subclass passes them to the protected
 * constructor after ViewDataBinding takes the component, root and local field count, and the
 * three-argument inflate funnels into the four-argument one that inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItemCoinSubscriptionPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coinIcon;

  protected ItemCoinSubscriptionPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView coinIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coinIcon = coinIcon;
  }

  /**
   * Inflates R.layout.item_coin_subscription_purchase through ViewDataBinding.p. The parent, the attach flag
   * and the optional component are forwarded.
   */
  @NonNull
  public static ItemCoinSubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    // The result is cast to this class by the return type, so the layout must map to a subclass of
    // this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_coin_subscription_purchase, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ItemCoinSubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
