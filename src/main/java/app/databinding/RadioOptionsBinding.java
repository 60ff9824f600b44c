/*
 * Exposes a title, a RadioGroup of options, and cancel and action TextViews. It has no inflate
 * helper, and its protected constructor takes the views in the order action, cancel, group, title.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final RadioGroup listOfDropDown;

  protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView cancelButton, RadioGroup listOfDropDown, TextView title) {
    // Each view is stored once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.listOfDropDown = listOfDropDown;
    this.title = title;
  }
}
