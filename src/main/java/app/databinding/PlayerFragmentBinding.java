package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.app.gallelio.ui.view.DirectionalViewpager;

/**
 * Holds the views of the player fragment layout. Fields are assigned once in the constructor and
 * never change for the life of the binding.
 */
public abstract class PlayerFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout bottomLayout;

  public final FrameLayout contentFrame;

  public final ComposeView composeView;

  public final ViewStubProxy includedBinding;

  public final FrameLayout overlayFrame;

  public final PlayerView playerView;

  public final LottieAnimationView lottieView;

  public final ConstraintLayout rootLayout;

  public final View separatorView;

  public final DirectionalViewpager viewPager;

  public final TextView titleView;

  /**
   * The constructor parameter order differs from the field order, so subclasses must pass views by
   * position in this exact sequence or the wrong view lands in a field.
   */
  protected PlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ViewStubProxy includedBinding, DirectionalViewpager viewPager,
      LottieAnimationView lottieView, ComposeView composeView, ConstraintLayout bottomLayout,
      FrameLayout contentFrame, View separatorView, PlayerView playerView,
      FrameLayout overlayFrame, ConstraintLayout rootLayout) {
    // The superclass must be initialised before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentFrame = contentFrame;
    this.composeView = composeView;
    this.includedBinding = includedBinding;
    this.overlayFrame = overlayFrame;
    this.playerView = playerView;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
    this.separatorView = separatorView;
    this.viewPager = viewPager;
    this.titleView = titleView;
  }
}
