package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Base binding for a row holding a switch, a divider and a frame container.
 */
public abstract class SwitchRowBinding extends androidx.databinding.ViewDataBinding {
  public final SwitchCompat toggleSwitch;

  public final View divider;

  public final FrameLayout container;

  /**
   * The divider is typed as a plain View, so any view type in the layout fits.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggleSwitch, View divider, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
    this.divider = divider;
    this.container = container;
  }
}
