/*
 * Binds the checkout_option_netbanking_all_banks layout, exposing the bank list RecyclerView, its
 * ProgressBar and the toolbar title. inflateView creates the binding unattached, and the protected
 * constructor stores the views the data binding library found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class NetbankingBanksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allBanksRv;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ProgressBar allBanksPg;

  protected NetbankingBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar allBanksPg, RecyclerView allBanksRv, TextView toolbarTitle) {
    // Parameter order is progress bar, list, then title, which differs from the field declaration
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.allBanksPg = allBanksPg;
    this.allBanksRv = allBanksRv;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static NetbankingBanksBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToParent false, so the root's layout attributes get no
    // LayoutParams until the caller adds the root to a container.
    return ViewDataBinding.<NetbankingBanksBinding>inflateInternal(inflater, R.layout.checkout_option_netbanking_all_banks, null, false, component);
  }

  @NonNull
  public static NetbankingBanksBinding inflateView(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }
}
