package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a constraint Barrier. The barrier is exposed so code can adjust which
 * views it tracks.
 */
public abstract class BarrierProgressBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final AppCompatImageView iconView;

    public final ConstraintLayout rootLayout;

    public final ProgressBar loadingBar;

    public final Barrier contentBarrier;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView badgeIcon;

    /**
     * The two AppCompatTextView and two AppCompatImageView parameters can be swapped without a
     * compile error. Keep this order matched to what subclasses pass.
     */
    protected BarrierProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatTextView titleText, AppCompatImageView iconView,
                                     ConstraintLayout rootLayout, ProgressBar loadingBar,
                                     Barrier contentBarrier, AppCompatTextView subtitleText,
                                     AppCompatImageView badgeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.contentBarrier = contentBarrier;
        this.subtitleText = subtitleText;
        this.badgeIcon = badgeIcon;
    }
}
