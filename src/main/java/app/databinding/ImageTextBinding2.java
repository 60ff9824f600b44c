/*
 * Abstract binding holder that keeps one ImageView and two TextViews of a layout as final public
 * fields, set once by a subclass constructor. tvPlayCount and tvTitle share a type, so argument
 * order decides which is which.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {
  public final ImageView ivShowImage;

  public final TextView tvPlayCount;

  public final TextView tvTitle;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShowImage, TextView tvPlayCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShowImage = ivShowImage;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }
}
