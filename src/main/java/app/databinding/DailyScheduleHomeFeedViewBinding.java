/*
 * Gives typed, final references to the seventeen views of the daily_schedule_home_feed_view
 * layout: a thumbnail and play, pause and check icons, a Lottie animation, day, time, title and
 * status texts, a progress bar, a shimmer frame, three CardViews and a plain separator View. A
 * concrete subclass passes the resolved views to the protected constructor once ViewDataBinding
 * has the component, root and local field count. The three-argument inflate funnels into the
 * four-argument one, which inflates the layout and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

public abstract class DailyScheduleHomeFeedViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LottieAnimationView currentlyPlayingAnimation;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout scheduleFrame;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout shimmer;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final CardView showImageWrapper;

  @NonNull
  public final CardView middleCard;

  @NonNull
  public final CardView bottomCard;

  /**
   * Typed as plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View timeBreak;

  /**
   * Arguments are positional and many share a type (four TextViews, four ImageViews, three
   * FrameLayouts, three CardViews); the order must match the fields, since a swap of two
   * same-typed views still compiles.
   */
  protected DailyScheduleHomeFeedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, LottieAnimationView currentlyPlayingAnimation, TextView dayText, TextView timeText,
      TextView titleText, FrameLayout scheduleFrame, TextView statusText, ProgressBar progressBar,
      FrameLayout shimmer, FrameLayout rightFrame, ImageView playIcon, ImageView pauseIcon, ImageView checkIcon,
      CardView showImageWrapper, CardView middleCard, CardView bottomCard, View timeBreak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.currentlyPlayingAnimation = currentlyPlayingAnimation;
    this.dayText = dayText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.scheduleFrame = scheduleFrame;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.shimmer = shimmer;
    this.rightFrame = rightFrame;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.checkIcon = checkIcon;
    this.showImageWrapper = showImageWrapper;
    this.middleCard = middleCard;
    this.bottomCard = bottomCard;
    this.timeBreak = timeBreak;
  }

  /**
   * Inflates R.layout.daily_schedule_home_feed_view through ViewDataBinding.p. The parent and attachToParent
   * arguments are forwarded unchanged.
   */
  @NonNull
  public static DailyScheduleHomeFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    // attachToParent true adds the root to parent; false uses parent only for layout params. The
    // result is cast to this class, so the layout must map to a subclass of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_home_feed_view, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static DailyScheduleHomeFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called first, then the call delegates with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
