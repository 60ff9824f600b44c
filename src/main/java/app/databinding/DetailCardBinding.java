/*
 * Binds a layout that has ten view slots and no data variables. The public constructor has the
 * binding library map the inflated view tree into an array. The private constructor casts each
 * slot to its view type, passes the views to the parent binding, tags the root with this binding
 * and marks everything dirty. Because nothing is bound, a rebind only resets mDirtyFlags,
 * setVariable declines every id and no field change is ever observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds typed references to eleven views of one card layout, so callers reach each view directly
 * instead of looking it up by id.
 */
public abstract class DetailCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    /**
     * Passes the component, root view and observed-field count up to ViewDataBinding, then stores
     * each view argument in the final field of the same name; a subclass must supply the views in
     * exactly this parameter order.
     */
    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView text
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView image
        , android.widget.ProgressBar progress
        , android.widget.ImageView badge
        , android.widget.ImageView thumbnail
        , android.widget.TextView subtitle
        , android.widget.TextView caption
        , android.widget.FrameLayout container
        , android.widget.ImageView icon
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.card = card;
        this.image = image;
        this.progress = progress;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.caption = caption;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
