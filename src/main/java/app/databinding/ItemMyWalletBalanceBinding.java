/*
 * Holds the three views of the item_my_wallet_balance layout, a coin image and two text views,
 * each set once by a subclass constructor. The static inflate methods build the binding from the
 * layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItemMyWalletBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView balanceValue;

  /**
   * tvCurrentBalance and balanceValue are both TextViews, so swapping them still compiles.
   * Argument order alone decides which field gets which view.
   */
  protected ItemMyWalletBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoin, TextView tvCurrentBalance, TextView balanceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.tvCurrentBalance = tvCurrentBalance;
    this.balanceValue = balanceValue;
  }

  @NonNull
  public static ItemMyWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMyWalletBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_wallet_balance, root, attachToRoot, component);
  }

  /**
   * Delegates to the four-argument overload with a null component. root and attachToRoot pass
   * through unchanged.
   */
  @NonNull
  public static ItemMyWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
