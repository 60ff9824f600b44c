/*
 * Holds typed references to a nested scroll view, a custom recycler list, an icon and a title for
 * one layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ScrollableListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.prinelix.novel.app.mobile.views.CustomRecyclerView list;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Stores the four views in order after ViewDataBinding has set up the root; subclasses must
     * pass them in this parameter order.
     */
    protected ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollView
        , com.prinelix.novel.app.mobile.views.CustomRecyclerView list
        , android.widget.ImageView icon
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.list = list;
        this.icon = icon;
        this.title = title;
    }
}
