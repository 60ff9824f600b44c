/*
 * Exposes the trial plan's three texts as final TextView fields that a concrete subclass fills
 * through the constructor. The root view and the local field count go straight to ViewDataBinding.
 */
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
  public final TextView trialText1;

  @NonNull
  public final TextView trialText2;

  @NonNull
  public final TextView trialText3;

  /**
   * Fields are assigned in parameter order, so the first TextView argument becomes trialText1.
   */
  protected TrialPlanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView trialText1,
      TextView trialText2,
      TextView trialText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trialText1 = trialText1;
    this.trialText2 = trialText2;
    this.trialText3 = trialText3;
  }
}
