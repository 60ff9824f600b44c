/*
 * Gives feed-row code typed, final access to a video row's views: the bottom bar layout, the media
 * frame, the preview image and texts, the progress bar and the show image. A concrete subclass
 * finds them in the inflated tree and supplies them through the constructor. The constructor first
 * hands the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the video_show_feed_item_row layout.
 */
public abstract class VideoShowFeedItemRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView previewPlays;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView showImage;

  /**
   * Parameters are taken in a fixed order. The two ImageViews or the two TextViews could be
   * swapped without a compile error.
   */
  protected VideoShowFeedItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView,
      FrameLayout mediaContainer,
      ImageView previewImage,
      TextView previewPlays,
      TextView previewTitle,
      ProgressBar progressBar,
      ImageView showImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.mediaContainer = mediaContainer;
    this.previewImage = previewImage;
    this.previewPlays = previewPlays;
    this.previewTitle = previewTitle;
    this.progressBar = progressBar;
    this.showImage = showImage;
  }
}
