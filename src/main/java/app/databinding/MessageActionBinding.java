package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no inflate helpers, holding an icon, title, message and one action button.
 */
public abstract class MessageActionBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final Button actionButton;

  public final TextView messageText;

  /**
   * Views are stored exactly as passed; nothing here checks for null.
   */
  protected MessageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, Button actionButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
}
