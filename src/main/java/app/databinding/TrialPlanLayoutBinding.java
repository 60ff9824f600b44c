package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three benefit texts of the trial_plan_layout layout.
 */
public abstract class TrialPlanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstBenefit;

  @NonNull
  public final TextView secondBenefit;

  @NonNull
  public final TextView thirdBenefit;

  protected TrialPlanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstBenefit,
      TextView secondBenefit,
      TextView thirdBenefit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBenefit = firstBenefit;
    this.secondBenefit = secondBenefit;
    this.thirdBenefit = thirdBenefit;
  }
}
