package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.prinelix.novel.app.mobile.views.widgets.PlayPauseViewRedRound;

/**
 * Base binding for a player pager. It only stores the views it receives and does no lookup itself.
 */
public abstract class PlayerPagerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout playerControls;

    public final ViewPager2 previewFeedPager;
    public final PlayPauseViewRedRound previewPlayPause;
    public final ImageView previewPlayerBackward10;
    public final ImageView previewPlayerForward10;
    public final ProgressBar previewProgressbar;
    /**
     * Views are taken in this fixed order; subclasses must cast their bindings to match it.
     */
    protected PlayerPagerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        FrameLayout playerControls, ViewPager2 previewFeedPager,
        PlayPauseViewRedRound previewPlayPause,
        ImageView previewPlayerBackward10, ImageView previewPlayerForward10,
        ProgressBar previewProgressbar
                                ) {
        // The component, root and local field count go to the parent untouched.
        super(bindingComponent, root, localFieldCount);
        this.playerControls = playerControls;
        this.previewFeedPager = previewFeedPager;
        this.previewPlayPause = previewPlayPause;
        this.previewPlayerBackward10 = previewPlayerBackward10;
        this.previewPlayerForward10 = previewPlayerForward10;
        this.previewProgressbar = previewProgressbar;
    }
}
