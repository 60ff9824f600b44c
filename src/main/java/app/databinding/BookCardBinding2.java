/*
 * Holds direct references to the eight views of a card layout (an image wrapper and image, a
 * background slate, and book-change and show-select overlays with their texts) so callers reach
 * them without lookups. The class is abstract: a subclass finds the views and hands them to the
 * protected constructor, which runs the data-binding base constructor first and then stores each
 * view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public abstract class BookCardBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout changeBookContainer;
    @NonNull
    public final TextView changeBookText;
    @NonNull
    public final TextView episodeCountMid;
    @NonNull
    public final FrameLayout selectShowContainer;
    @NonNull
    public final TextView selectShowNumberText;
    @NonNull
    public final FrameLayout showBackgroundSlate;
    @NonNull
    public final ImageView showImage;
    @NonNull
    public final CardView showImageWrapper;
    /**
     * Each argument goes into the field of the same name. The fields are final, so these are the
     * only writes, and the references stay fixed for the binding's life.
     */
    protected BookCardBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout changeBookContainer,
            TextView changeBookText,
            TextView episodeCountMid,
            FrameLayout selectShowContainer,
            TextView selectShowNumberText,
            FrameLayout showBackgroundSlate,
            ImageView showImage,
            CardView showImageWrapper
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.changeBookContainer = changeBookContainer;
        this.changeBookText = changeBookText;
        this.episodeCountMid = episodeCountMid;
        this.selectShowContainer = selectShowContainer;
        this.selectShowNumberText = selectShowNumberText;
        this.showBackgroundSlate = showBackgroundSlate;
        this.showImage = showImage;
        this.showImageWrapper = showImageWrapper;
    }
}
