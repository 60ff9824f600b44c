/*
 * Holds three typed view references for a row layout. A subclass finds the views and passes them
 * up through this constructor, which stores them in final fields once the library base has been
 * set up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of the onboarding_selected_shows_row layout.
 */
public abstract class RoundedImageFrameBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView showImage;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout showSelectedOverlay;

  /**
   * _localFieldCount goes straight to the base class, which sizes its tracking of observed local
   * fields from it.
   */
  protected RoundedImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView showImage,
      FrameLayout leftContainer,
      FrameLayout showSelectedOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showImage = showImage;
    this.leftContainer = leftContainer;
    this.showSelectedOverlay = showSelectedOverlay;
  }
}
