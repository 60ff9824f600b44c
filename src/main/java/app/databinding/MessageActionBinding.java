/*
 * Exposes an image, a completion label, a continue button and a name label as final fields;
 * without an inflate method, a subclass supplies the four views in constructor order ageImage,
 * completeLabel, continueButton, nameText.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageActionBinding extends ViewDataBinding {
  public final ImageView ageImage;

  public final TextView completeLabel;

  public final Button continueButton;

  public final TextView nameText;

  protected MessageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ageImage, TextView completeLabel, Button continueButton, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageImage = ageImage;
    this.completeLabel = completeLabel;
    this.continueButton = continueButton;
    this.nameText = nameText;
  }
}
