/*
 * Abstract binding holder for the on_boarding_steps layout with a single FrameLayout field,
 * stepsContainer. Its static inflate methods create the concrete binding with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class OnBoardingStepsBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout stepsContainer;

  protected OnBoardingStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout stepsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsContainer = stepsContainer;
  }

  public static OnBoardingStepsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached. The caller
    // must add it to a parent or window before it can be shown.
    return androidx.databinding.ViewDataBinding.<OnBoardingStepsBinding>inflateInternal(inflater, com.prinelix.novel.R.layout.on_boarding_steps, null, false, component);
  }

  public static OnBoardingStepsBinding inflate(LayoutInflater inflater) {
    // result unused; the binding is inflated without a component
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
}
