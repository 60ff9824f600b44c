package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Holds the fourteen views of a user episode row, including two separate progress bars.
 */
public abstract class UserEpisodeRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order fixes which view goes where. Because several arguments share a type,
   * swapping two TextViews or the two ProgressBars would still compile but bind the wrong views.
   */
  protected UserEpisodeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView coverImage, TextView authorText, TextView durationText,
      CardView cardView, LinearLayout infoLayout, ProgressBar progressBar,
      RelativeLayout overlayLayout, TextView viewsText, TextView likesText, TextView commentsText,
      TextView dateText, ProgressBar downloadProgress, TextView statusText) {
    // With no observables the local field count is expected to be zero, though the caller passes
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.durationText = durationText;
    this.cardView = cardView;
    this.infoLayout = infoLayout;
    // This is a different ProgressBar from downloadProgress. The two must not be used
    // interchangeably.
    this.progressBar = progressBar;
    this.overlayLayout = overlayLayout;
    this.viewsText = viewsText;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.dateText = dateText;
    this.downloadProgress = downloadProgress;
    this.statusText = statusText;
  }

  @NonNull
  public static UserEpisodeRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only while user_episode_row produces this binding type.
    return (UserEpisodeRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_episode_row, parent, attachToParent, component);
  }

  @NonNull
  public static UserEpisodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component from DataBindingUtil, which may be null.
    return UserEpisodeRowBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
