package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a media card. It has no inflate helpers, so instances come only from subclasses.
 */
public abstract class MediaCardBinding extends ViewDataBinding {
  /**
   * The argument order puts two ProgressBars, three ImageViews and two FrameLayouts in fixed
   * slots. A caller that reorders any of them binds the wrong view without a compile error.
   */
  protected MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, ProgressBar thumbnailProgress, FrameLayout thumbnailFrame,
      TextView titleText, ProgressBar loadingProgress, ImageView playIcon,
      ConstraintLayout infoLayout, FrameLayout overlayFrame, ImageView badgeImage, CardView cardView,
      ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.thumbnailProgress = thumbnailProgress;
    this.thumbnailFrame = thumbnailFrame;
    this.titleText = titleText;
    this.loadingProgress = loadingProgress;
    this.playIcon = playIcon;
    this.infoLayout = infoLayout;
    this.overlayFrame = overlayFrame;
    this.badgeImage = badgeImage;
    this.cardView = cardView;
    this.moreIcon = moreIcon;
  }

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ProgressBar thumbnailProgress;

  @NonNull
  public final FrameLayout thumbnailFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView moreIcon;
}
