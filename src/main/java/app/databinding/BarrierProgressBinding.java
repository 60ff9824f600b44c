/*
 * Holds final references to seven views of one layout: two AppCompatImageViews, two
 * AppCompatTextViews, a ProgressBar, a Barrier and a ConstraintLayout. The class is abstract, so a
 * subclass supplies the views through the protected constructor, which sets up ViewDataBinding
 * before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierProgressBinding extends ViewDataBinding {
    public final AppCompatTextView continueReadBookTitle;

    public final AppCompatImageView continueReadCover;

    public final ConstraintLayout rootLayout;

    public final ProgressBar continueReadProgress;

    public final Barrier ctaBarrier;

    public final AppCompatTextView openMyLib;

    public final AppCompatImageView subscribedImage;

    /**
     * continueReadBookTitle and openMyLib are both AppCompatTextView, and continueReadCover and
     * subscribedImage are both AppCompatImageView, so swapping either pair of arguments compiles
     * but puts each view in the wrong field.
     */
    protected BarrierProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatTextView continueReadBookTitle, AppCompatImageView continueReadCover,
                                     ConstraintLayout rootLayout, ProgressBar continueReadProgress,
                                     Barrier ctaBarrier, AppCompatTextView openMyLib,
                                     AppCompatImageView subscribedImage) {
        super(bindingComponent, root, localFieldCount);
        this.continueReadBookTitle = continueReadBookTitle;
        this.continueReadCover = continueReadCover;
        this.rootLayout = rootLayout;
        this.continueReadProgress = continueReadProgress;
        this.ctaBarrier = ctaBarrier;
        this.openMyLib = openMyLib;
        this.subscribedImage = subscribedImage;
    }
}
