/*
 * Holds typed references to two frame layouts of an options layout and inflates that layout. The
 * shorter inflate overload forwards a null component to the longer one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UpdateCardsOptionsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout first;
    @NonNull
    public final android.widget.FrameLayout second;
    /**
     * Stores the first and second frame layouts after ViewDataBinding has set up the root; a
     * subclass passes them in this order.
     */
    protected UpdateCardsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout first
        , android.widget.FrameLayout second
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.second = second;
    }
    /**
     * Forwards to the component-taking overload with null, so the binding gets no
     * DataBindingComponent.
     */
    @NonNull
    public static UpdateCardsOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // default component is looked up, but no component is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static UpdateCardsOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource with the given parent and attach flag, then casts the
        // binding to this type; the cast fails if the layout's binding is of another type.
        return (UpdateCardsOptionsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.upadte_cards_options, root, attachToRoot, component);
    }
}
