/*
 * Holds the views of a media card: a show image with its CardView container, download state views,
 * a played-progress bar, labels and a tag image. A subclass constructor passes each view in. The
 * fields are declared after the constructor, but being final, each is assigned exactly once there.
 * The class is abstract, so instances come only from subclasses.
 */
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

public abstract class MediaCardBinding extends ViewDataBinding {
  /**
   * downloadCompleteImg, popupMenuInner, subscribedShowImage and vipTag are all ImageViews, and
   * downloadProgressBar and playedProgress are both ProgressBars. Argument order alone places each
   * of them.
   */
  protected MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadCompleteImg, ProgressBar downloadProgressBar, FrameLayout downloadViewContainer,
      TextView newEpisodeLabel, ProgressBar playedProgress, ImageView popupMenuInner,
      ConstraintLayout infoLayout, FrameLayout shimmer, ImageView subscribedShowImage, CardView subscribedShowImageContainer,
      ImageView vipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadCompleteImg = downloadCompleteImg;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadViewContainer = downloadViewContainer;
    this.newEpisodeLabel = newEpisodeLabel;
    this.playedProgress = playedProgress;
    this.popupMenuInner = popupMenuInner;
    this.infoLayout = infoLayout;
    this.shimmer = shimmer;
    this.subscribedShowImage = subscribedShowImage;
    this.subscribedShowImageContainer = subscribedShowImageContainer;
    this.vipTag = vipTag;
  }

  @NonNull
  public final ImageView downloadCompleteImg;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final FrameLayout downloadViewContainer;

  @NonNull
  public final TextView newEpisodeLabel;

  @NonNull
  public final ProgressBar playedProgress;

  @NonNull
  public final ImageView popupMenuInner;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout shimmer;

  @NonNull
  public final ImageView subscribedShowImage;

  @NonNull
  public final CardView subscribedShowImageContainer;

  @NonNull
  public final ImageView vipTag;
}
