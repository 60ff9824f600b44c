/*
 * Holds the recharge button, amount list and unlock title of the wallet recharge sheet layout, and
 * inflates that layout into a binding. Both inflate methods inflate R.layout.sheet_wallet_recharge
 * with no parent and without attaching, so the caller must add the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class WalletRechargeSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final RecyclerView amountList;

  @NonNull
  public final TextView tvUnlockTitle;

  protected WalletRechargeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button rechargeButton, RecyclerView amountList, TextView tvUnlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeButton = rechargeButton;
    this.amountList = amountList;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @NonNull
  public static WalletRechargeSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes from the XML are dropped. The cast throws
    // ClassCastException unless the binding is a subclass of this type.
    return (WalletRechargeSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sheet_wallet_recharge, null, false, component);
  }

  @NonNull
  public static WalletRechargeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return WalletRechargeSheetBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
