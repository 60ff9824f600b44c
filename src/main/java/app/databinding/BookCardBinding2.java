package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Base binding for a book card; all eight views are marked non-null.
 */
public abstract class BookCardBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final CardView cardView;
    /**
     * Subclasses must pass the views in this order; nothing checks for null here, despite the
     * annotations.
     */
    protected BookCardBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout headerContainer,
            TextView titleText,
            TextView subtitleText,
            FrameLayout coverContainer,
            TextView durationText,
            FrameLayout footerContainer,
            ImageView coverImage,
            CardView cardView
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverContainer = coverContainer;
        this.durationText = durationText;
        this.footerContainer = footerContainer;
        this.coverImage = coverImage;
        this.cardView = cardView;
    }
}
