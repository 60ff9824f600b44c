package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with one icon and one label, both fixed at construction.
 */
public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView labelText;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
