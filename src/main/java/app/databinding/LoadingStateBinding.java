/*
 * Holds nine views for a loading layout. They are a spinner and loading text in a frame container,
 * retry and empty texts, an error image, action and info linear layouts, and a constraint content
 * layout. No inflate method is declared, so instances are built only by subclasses through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingStateBinding extends ViewDataBinding {
    public final ProgressBar loadingSpinner;
    public final TextView loadingText;
    public final FrameLayout loadingContainer;
    public final TextView retryText;
    public final ImageView errorImage;
    public final LinearLayout actionLayout;
    public final LinearLayout infoLayout;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;

    /**
     * Parameter order matches the field declaration order; several arguments share a type (three
     * TextView, two LinearLayout), so changing either list can misplace views without a compile
     * error.
     */
    protected LoadingStateBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ProgressBar loadingSpinner,
            TextView loadingText,
            FrameLayout loadingContainer,
            TextView retryText,
            ImageView errorImage,
            LinearLayout actionLayout,
            LinearLayout infoLayout,
            ConstraintLayout contentLayout,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingSpinner = loadingSpinner;
        this.loadingText = loadingText;
        this.loadingContainer = loadingContainer;
        this.retryText = retryText;
        this.errorImage = errorImage;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
    }
}
