/*
 * Gives typed access to the nine views of full_screen_rating_layout: title, description and
 * feedback text, a RatingBar, close, star and background images, and two FrameLayout containers.
 * Instances come from inflate, which routes through a single inflateInternal call and uses a null
 * component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class FullScreenRatingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView ratingDescription;

  @NonNull
  public final RatingBar defaultRatingBar;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final FrameLayout submitContainer;

  @NonNull
  public final TextView yourFeedback;

  @NonNull
  public final ImageView starImage;

  /**
   * Parameters come in a different order from the field declarations, with ratingTitle first and
   * yourFeedback last, so a subclass must follow this signature rather than the field order. Two
   * FrameLayout parameters and several ImageView parameters share types, so a swapped pair would
   * still compile but land in the wrong fields.
   */
  protected FullScreenRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ratingTitle, ImageView closeButton, TextView ratingDescription, RatingBar defaultRatingBar,
      FrameLayout frameLayout2, FrameLayout submitContainer, ImageView starImage,
      ImageView backgroundImage, TextView yourFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingTitle = ratingTitle;
    this.closeButton = closeButton;
    this.ratingDescription = ratingDescription;
    this.defaultRatingBar = defaultRatingBar;
    this.frameLayout2 = frameLayout2;
    this.submitContainer = submitContainer;
    this.starImage = starImage;
    this.backgroundImage = backgroundImage;
    this.yourFeedback = yourFeedback;
  }

  @NonNull
  public static FullScreenRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FullScreenRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that inflateInternal builds for full_screen_rating_layout.
    return (FullScreenRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.full_screen_rating_layout, root, attachToRoot, component);
  }
}
