/*
 * Exposes an image view and a FrameLayout as final fields; without an inflate method, a subclass
 * passes both views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconFrameBinding extends ViewDataBinding {
  public final ImageView showImage;

  public final FrameLayout frame;

  protected IconFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView showImage, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showImage = showImage;
    this.frame = frame;
  }
}
