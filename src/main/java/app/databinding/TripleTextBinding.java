/*
 * Holds three TextViews, named for coins, a date and a title, that a subclass passes to the
 * protected constructor. All three share one type, so only their order tells them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
  public final TextView tvCoins;

  public final TextView tvDate;

  public final TextView tvTitle;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoins, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoins = tvCoins;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }
}
