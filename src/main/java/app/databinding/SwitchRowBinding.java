/*
 * Abstract binding holder that keeps a SwitchCompat, a plain View and a FrameLayout from one
 * layout as final public fields, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SwitchRowBinding extends androidx.databinding.ViewDataBinding {
  public final SwitchCompat batterySaverSwitch;

  public final View gradientSep;

  public final FrameLayout subPrefs;

  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat batterySaverSwitch, View gradientSep, FrameLayout subPrefs) {
    // Each view is stored exactly as passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.batterySaverSwitch = batterySaverSwitch;
    this.gradientSep = gradientSep;
    this.subPrefs = subPrefs;
  }
}
