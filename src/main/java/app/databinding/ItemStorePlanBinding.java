/*
 * Holds the views of one store plan entry from item_store_plan: a Button, the plan's
 * ConstraintLayout, a coin image, and TextViews for the bonus, duration and special offer. Every
 * field is final and is assigned once in the protected constructor, which first passes the
 * component, root and local field count to ViewDataBinding. The three-argument inflate passes a
 * null component to the four-argument inflate, which inflates R.layout.item_store_plan and casts
 * the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItemStorePlanBinding extends ViewDataBinding {
  public final Button button;

  public final ConstraintLayout planLayout;

  public final ImageView ivCoin;

  public final TextView tvBonus;

  public final TextView durationText;

  public final TextView tvSpecialOffer;

  /**
   * tvBonus, durationText and tvSpecialOffer are all TextViews, so their order here must match the
   * order of the caller's arguments exactly.
   */
  protected ItemStorePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout planLayout, ImageView ivCoin, TextView tvBonus,
      TextView durationText, TextView tvSpecialOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.planLayout = planLayout;
    this.ivCoin = ivCoin;
    this.tvBonus = tvBonus;
    this.durationText = durationText;
    this.tvSpecialOffer = tvSpecialOffer;
  }

  public static ItemStorePlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemStorePlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller is
    // responsible for adding the view to a parent.
    return (ItemStorePlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_store_plan, root, attachToRoot, component);
  }
}
