/*
 * Holds typed references to six views of one list layout: two images, a progress bar, a title, a
 * recycler list and a linear layout. A subclass assigns them once in its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.LinearLayout layout;
    /**
     * Forwards the component, root and observed-field count to ViewDataBinding before storing the
     * views; subclasses must pass the views in this parameter order.
     */
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.ImageView icon
        , android.widget.ProgressBar progress
        , android.widget.TextView title
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.icon = icon;
        this.progress = progress;
        this.title = title;
        this.list = list;
        this.layout = layout;
    }
}
