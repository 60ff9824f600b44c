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

    public final FrameLayout container;

    public final ViewPager2 pager;
    public final PlayPauseViewRedRound playPauseView;
    public final ImageView previewImage;
    public final ImageView showImage;
    public final ProgressBar progressBar;
    /**
     * Views are taken in this fixed order; subclasses must cast their bindings to match it.
     */
    protected PlayerPagerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        FrameLayout container, ViewPager2 pager,
        PlayPauseViewRedRound playPauseView,
        ImageView previewImage, ImageView showImage,
        ProgressBar progressBar
                                ) {
        // The component, root and local field count go to the parent untouched.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.pager = pager;
        this.playPauseView = playPauseView;
        this.previewImage = previewImage;
        this.showImage = showImage;
        this.progressBar = progressBar;
    }
}
