/*
 * Holds references to a player screen's controls overlay, preview pager, play-pause button,
 * seek-back and seek-forward buttons and loading indicator. A subclass finds these views and
 * passes them to the protected constructor, which stores them in final public fields for callers
 * to read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.prinelix.novel.app.mobile.views.widgets.PlayPauseViewRedRound;

public abstract class PlayerPagerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout controlsOverlay;

    public final ViewPager2 previewPager;
    public final PlayPauseViewRedRound playPauseButton;
    public final ImageView seekBackButton;
    public final ImageView seekForwardButton;
    public final ProgressBar loadingProgress;
    protected PlayerPagerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        FrameLayout controlsOverlay, ViewPager2 previewPager,
        PlayPauseViewRedRound playPauseButton,
        ImageView seekBackButton, ImageView seekForwardButton,
        ProgressBar loadingProgress
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.controlsOverlay = controlsOverlay;
        this.previewPager = previewPager;
        this.playPauseButton = playPauseButton;
        this.seekBackButton = seekBackButton;
        this.seekForwardButton = seekForwardButton;
        this.loadingProgress = loadingProgress;
    }
}
