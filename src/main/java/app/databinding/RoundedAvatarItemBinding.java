package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding with an avatar ImageView, a RoundedImageView and an overlay view. No inflate method is
 * declared here, so instances come only from a subclass constructor.
 */
public abstract class RoundedAvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final View overlayView;

  protected RoundedAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RoundedImageView roundedImage, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.roundedImage = roundedImage;
    this.overlayView = overlayView;
  }
}
