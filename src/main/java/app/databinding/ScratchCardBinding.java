/*
 * Binds a scratch card layout. It has a FrameLayout container, a ScratchView, a thumbnail, and
 * text views for free and unlocked episode counts, a timer and the next-scratch label. There is no
 * inflate helper; the protected constructor stores the views it receives in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.app.mobile.views.widgets.scratchcard.ScratchView;

public abstract class ScratchCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView freeEpisodeCountTv;

  @NonNull
  public final TextView unlockedEpisodeCount;

  @NonNull
  public final FrameLayout scratchContainer;

  @NonNull
  public final ImageView showThumb;

  /**
   * Typed as ScratchView, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final ScratchView scratchPointView;

  @NonNull
  public final TextView nextScratchLabel;

  protected ScratchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freeEpisodeCountTv, TextView nextScratchLabel, FrameLayout scratchContainer,
      ScratchView scratchPointView, ImageView showThumb, TextView timerText, TextView unlockedEpisodeCount) {
    // Parameters are in alphabetical order rather than field order; each view is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.freeEpisodeCountTv = freeEpisodeCountTv;
    this.nextScratchLabel = nextScratchLabel;
    this.scratchContainer = scratchContainer;
    this.scratchPointView = scratchPointView;
    this.showThumb = showThumb;
    this.timerText = timerText;
    this.unlockedEpisodeCount = unlockedEpisodeCount;
  }
}
