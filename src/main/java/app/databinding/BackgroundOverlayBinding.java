/*
 * Exposes a background image view and an overlay view as final fields; with no inflate method
 * here, instances come only from a subclass that passes both views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BackgroundOverlayBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final View overlay;

  protected BackgroundOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.overlay = overlay;
  }
}
