package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base binding for the multiple_plan_row_v2 layout, with static inflate helpers that create the
 * concrete binding.
 */
public abstract class PlanRowBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView billDesc;

  public final TextView billDuration;

  public final TextView planDesc;

  public final ConstraintLayout planLayout;

  public final AppCompatImageView planImage;

  public final TextView planValidity;

  public final LinearLayout priceLayout;

  protected PlanRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView billDesc, TextView billDuration,
      TextView planDesc, ConstraintLayout planLayout, AppCompatImageView planImage,
      TextView planValidity, LinearLayout priceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.billDesc = billDesc;
    this.billDuration = billDuration;
    this.planDesc = planDesc;
    this.planLayout = planLayout;
    this.planImage = planImage;
    this.planValidity = planValidity;
    this.priceLayout = priceLayout;
  }

  /**
   * Inflates multiple_plan_row_v2 through the data binding runtime; with attachToRoot true the new
   * view is added to root.
   */
  public static PlanRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<PlanRowBinding>inflateInternal(inflater, com.prinelix.novel.R.layout.multiple_plan_row_v2, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null component.
   */
  public static PlanRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // result unused; the binding is inflated without a component
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passing null means no binding component is supplied to the inflated binding.
    return inflate(inflater, root, attachToRoot, null);
  }
}
