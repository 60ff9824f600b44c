/*
 * Wraps one ImageView in a final field set by a protected constructor; with no inflate method,
 * only a concrete subclass can create it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected SingleImageBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
