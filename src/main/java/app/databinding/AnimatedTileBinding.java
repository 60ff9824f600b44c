/*
 * Abstract holder for eight views of a tile, including a LottieAnimationView; a subclass supplies
 * the views through the protected constructor, and each one is exposed as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedTileBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView backgroundImage;

  /**
   * Each argument is copied into the field of the same name. firstFrame and secondFrame are both
   * FrameLayout, firstIcon and secondIcon both ImageView, and titleText and subtitleText both
   * TextView, so a subclass that swaps two of them in its super call compiles but binds the wrong
   * view.
   */
  protected AnimatedTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, FrameLayout firstFrame, FrameLayout secondFrame,
      ImageView firstIcon, ImageView secondIcon, TextView titleText, TextView subtitleText,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
  }

  @NonNull
  public final android.widget.FrameLayout firstFrame;
  @NonNull
  public final android.widget.FrameLayout secondFrame;
  @NonNull
  public final android.widget.ImageView firstIcon;
  @NonNull
  public final android.widget.ImageView secondIcon;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;
}
