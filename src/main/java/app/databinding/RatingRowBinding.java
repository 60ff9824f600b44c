/*
 * Abstract binding for a rating row. It exposes a RatingBar, a content LinearLayout, a show image
 * inside a CardView and a top image as final fields, filled by a concrete subclass through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RatingRowBinding extends ViewDataBinding {
    public final RatingBar defaultRatingBar;
    public final LinearLayout contentLayout;
    public final ImageView showImage;
    public final CardView showImageWrapper;
    public final ImageView topImage;

    protected RatingRowBinding(Object bindingComponent, View root, int localFieldCount, RatingBar defaultRatingBar, LinearLayout contentLayout, ImageView showImage,
                            CardView showImageWrapper, ImageView topImage) {
        // Super first; the five views are then stored in parameter order, and null arguments stay
        // null.
        super(bindingComponent, root, localFieldCount);
        this.defaultRatingBar = defaultRatingBar;
        this.contentLayout = contentLayout;
        this.showImage = showImage;
        this.showImageWrapper = showImageWrapper;
        this.topImage = topImage;
    }
}
