/*
 * Holds the views of the item_wallet_money layout, each set once by a subclass constructor. One of
 * them, extraLayout, is a CardActionsBinding rather than a view, so that layout's own views are
 * reached through it. The static inflate methods inflate the layout and return the binding that
 * ViewDataBinding.inflateInternal creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItemWalletMoneyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final CardActionsBinding extraLayout;

  /**
   * textView, textViewInfo and detailText are three TextView arguments in a row, so only their
   * order ties each one to its field.
   */
  protected ItemWalletMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, CheckBox selectCheckBox, ConstraintLayout contentLayout,
      ImageView ivWallet, TextView textView, TextView textViewInfo, TextView detailText,
      CardActionsBinding extraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.selectCheckBox = selectCheckBox;
    this.contentLayout = contentLayout;
    this.ivWallet = ivWallet;
    this.textView = textView;
    this.textViewInfo = textViewInfo;
    this.detailText = detailText;
    this.extraLayout = extraLayout;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ItemWalletMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWalletMoneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
