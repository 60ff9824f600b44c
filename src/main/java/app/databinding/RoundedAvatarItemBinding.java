/*
 * Holds typed, final references to a check icon, a rounded story image and a plain overlay View,
 * set by the protected constructor after ViewDataBinding takes the component, root and local field
 * count; with no inflate method, only a concrete subclass can create it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedAvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final RoundedImageView storyImage;

  @NonNull
  public final View storyImageOverlay;

  protected RoundedAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, RoundedImageView storyImage, View storyImageOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.storyImage = storyImage;
    this.storyImageOverlay = storyImageOverlay;
  }
}
