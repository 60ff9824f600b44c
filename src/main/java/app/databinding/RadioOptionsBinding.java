package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding with no inflate helper; only subclasses create it.
 */
public abstract class RadioOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RadioGroup optionGroup;

  /**
   * Views are passed positionally by the subclass; the order here must stay in step.
   */
  protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView descriptionText, RadioGroup optionGroup, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.descriptionText = descriptionText;
    this.optionGroup = optionGroup;
    this.footerText = footerText;
  }
}
