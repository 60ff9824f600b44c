/*
 * Abstract binding holder that keeps eleven views of one card layout as final public fields: four
 * ImageViews, two ProgressBars, two FrameLayouts, a TextView, a ConstraintLayout and the CardView.
 * A subclass constructor fills each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FollowSuggestionsAdapter extends androidx.databinding.ViewDataBinding {
  public final ImageView coverImage;

  public final ProgressBar loadingBar;

  public final FrameLayout overlayContainer;

  public final TextView titleText;

  public final ProgressBar secondaryBar;

  public final ImageView badgeImage;

  public final ConstraintLayout infoLayout;

  public final FrameLayout actionContainer;

  public final ImageView playIcon;

  public final CardView cardContainer;

  public final ImageView menuIcon;

  /**
   * Only subclasses can call this. Four parameters are ImageViews and two are ProgressBars, so
   * swapping same-typed arguments compiles silently and binds the wrong view to a field. Keep the
   * order exact.
   */
  protected FollowSuggestionsAdapter(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ProgressBar loadingBar, FrameLayout overlayContainer,
      TextView titleText, ProgressBar secondaryBar, ImageView badgeImage,
      ConstraintLayout infoLayout, FrameLayout actionContainer, ImageView playIcon,
      CardView cardContainer, ImageView menuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.loadingBar = loadingBar;
    this.overlayContainer = overlayContainer;
    this.titleText = titleText;
    this.secondaryBar = secondaryBar;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.actionContainer = actionContainer;
    this.playIcon = playIcon;
    this.cardContainer = cardContainer;
    this.menuIcon = menuIcon;
  }
}
