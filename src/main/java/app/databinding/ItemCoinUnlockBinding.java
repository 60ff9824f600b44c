/*
 * Holds the views of one coin unlock option from item_coin_unlock: a selection RadioButton and
 * four TextViews for the title, offer, strike coin and bonus. The fields are set once in the
 * protected constructor, after ViewDataBinding has received the component, root and local field
 * count. Instances come from the inflate overloads. The three-argument one passes a null component
 * to the four-argument one, which inflates R.layout.item_coin_unlock through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItemCoinUnlockBinding extends ViewDataBinding {
  public final RadioButton selectRadio;

  public final TextView titleText;

  public final TextView tvOffer;

  public final TextView tvStrikeCoin;

  public final TextView bonusText;

  /**
   * The four TextView parameters in a row are matched by position only. Swapping titleText and
   * bonusText, for example, would compile but would cross the two fields.
   */
  protected ItemCoinUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton selectRadio, TextView titleText, TextView tvOffer, TextView tvStrikeCoin,
      TextView bonusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectRadio = selectRadio;
    this.titleText = titleText;
    this.tvOffer = tvOffer;
    this.tvStrikeCoin = tvStrikeCoin;
    this.bonusText = bonusText;
  }

  public static ItemCoinUnlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemCoinUnlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemCoinUnlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coin_unlock, root, attachToRoot, component);
  }
}
