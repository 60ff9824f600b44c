/*
 * Gives typed access to the fourteen views of the user episode row layout: an image and its card
 * wrapper; title, show name, duration, play count and time-ago texts; an options layout; a
 * RelativeLayout progressParent; two progress bars with a progress value text; a retry text; and a
 * scheduled-for label. inflate passes the default component to inflateWithComponent, which
 * inflates R.layout.user_episode_row under the optional parent and casts the result. Each field is
 * final and is set once in the constructor.
 */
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

public abstract class UserEpisodeRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodePlayCount;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final CardView imageWrapper;

  @NonNull
  public final LinearLayout optionMenuStory;

  @NonNull
  public final ProgressBar progButton;

  @NonNull
  public final RelativeLayout progressParent;

  @NonNull
  public final TextView progressVal;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView scheduledForTv;

  @NonNull
  public final TextView timeAgo;

  @NonNull
  public final ProgressBar userEpisodeProgress;

  @NonNull
  public final TextView userShowName;

  /**
   * Eight of these parameters are TextViews and two are ProgressBars, so subclasses must keep this
   * exact order. A swap would still compile and would bind the wrong view.
   */
  protected UserEpisodeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodeDuration, ImageView episodeImage, TextView episodePlayCount, TextView episodeTitle,
      CardView imageWrapper, LinearLayout optionMenuStory, ProgressBar progButton,
      RelativeLayout progressParent, TextView progressVal, TextView retry, TextView scheduledForTv,
      TextView timeAgo, ProgressBar userEpisodeProgress, TextView userShowName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDuration = episodeDuration;
    this.episodeImage = episodeImage;
    this.episodePlayCount = episodePlayCount;
    this.episodeTitle = episodeTitle;
    this.imageWrapper = imageWrapper;
    this.optionMenuStory = optionMenuStory;
    // This is a different ProgressBar from userEpisodeProgress. The two must not be used
    // interchangeably.
    this.progButton = progButton;
    this.progressParent = progressParent;
    this.progressVal = progressVal;
    this.retry = retry;
    this.scheduledForTv = scheduledForTv;
    this.timeAgo = timeAgo;
    this.userEpisodeProgress = userEpisodeProgress;
    this.userShowName = userShowName;
  }

  @NonNull
  public static UserEpisodeRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Throws ClassCastException if the layout's binding is not a subclass of this type. With
    // attachToParent true, the root is added to parent during inflation.
    return (UserEpisodeRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_episode_row, parent, attachToParent, component);
  }

  @NonNull
  public static UserEpisodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return UserEpisodeRowBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
