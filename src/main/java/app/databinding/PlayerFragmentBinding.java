/*
 * Holds the views of a player screen: a media PlayerView, a paging view for book pages, an overlay
 * frame, a strip ad container and its parent, a Compose loader, an animated progress indicator, a
 * close button, a comment stub and a popup view. A subclass resolves these views and passes them
 * to the protected constructor, which only stores them.
 */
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

public abstract class PlayerFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout bottomLayout;

  public final FrameLayout novelOverlay;

  public final ComposeView interstitialAdLoader;

  /**
   * Wraps a ViewStub, so its view is present only after inflation; check isInflated first.
   */
  public final ViewStubProxy commentViewMoreStub;

  public final FrameLayout stripAdContainer;

  public final PlayerView player;

  public final LottieAnimationView genericProgressbar;

  public final ConstraintLayout stripAdParentContainer;

  public final View numberLoginPopup;

  public final DirectionalViewpager folioPageViewPager;

  public final TextView closeBtn;

  /**
   * Parameter order differs from field order. novelOverlay and stripAdContainer are both
   * FrameLayouts, and bottomLayout and stripAdParentContainer are both ConstraintLayouts, so
   * either pair can be swapped without a compile error.
   */
  protected PlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeBtn, ViewStubProxy commentViewMoreStub, DirectionalViewpager folioPageViewPager,
      LottieAnimationView genericProgressbar, ComposeView interstitialAdLoader, ConstraintLayout bottomLayout,
      FrameLayout novelOverlay, View numberLoginPopup, PlayerView player,
      FrameLayout stripAdContainer, ConstraintLayout stripAdParentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.novelOverlay = novelOverlay;
    this.interstitialAdLoader = interstitialAdLoader;
    this.commentViewMoreStub = commentViewMoreStub;
    this.stripAdContainer = stripAdContainer;
    this.player = player;
    this.genericProgressbar = genericProgressbar;
    this.stripAdParentContainer = stripAdParentContainer;
    this.numberLoginPopup = numberLoginPopup;
    this.folioPageViewPager = folioPageViewPager;
    this.closeBtn = closeBtn;
  }
}
