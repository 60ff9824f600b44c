/*
 * Abstract binding holder that keeps a Button, an ImageView and two TextViews of one layout as
 * final public fields, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ButtonTextBinding extends androidx.databinding.ViewDataBinding {
  public final Button primaryButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView messageText;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ImageView iconImage, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText and messageText share a type, so only the order of the arguments keeps them apart.
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
