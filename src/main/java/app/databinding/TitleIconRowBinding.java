/*
 * Abstract binding for an empty-state block. It exposes a description text, an image, a title text
 * and the LinearLayout around them as final fields, filled by a concrete subclass through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleIconRowBinding extends ViewDataBinding {
    public final TextView noCommentsDescription;
    public final ImageView noCommentsImageView;
    public final TextView noCommentsTextView;
    public final LinearLayout contentLayout;

    protected TitleIconRowBinding(Object bindingComponent, View root, int localFieldCount, TextView noCommentsDescription, ImageView noCommentsImageView, TextView noCommentsTextView, LinearLayout contentLayout) {
        // Super first, then the four views in parameter order. The two TextViews are easy to swap
        // by mistake, and a swap would still compile.
        super(bindingComponent, root, localFieldCount);
        this.noCommentsDescription = noCommentsDescription;
        this.noCommentsImageView = noCommentsImageView;
        this.noCommentsTextView = noCommentsTextView;
        this.contentLayout = contentLayout;
    }
}
