/*
 * Holds a typed reference to a single image view of a layout and inflates that layout. The shorter
 * inflate overload delegates to the longer one with a null component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextSelectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores the one
     * image view.
     */
    protected TextSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    /**
     * Inflates through the component-taking overload with null as the component.
     */
    @NonNull
    public static TextSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // default component is looked up, but no component is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static TextSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root; the result is cast to this
        // binding type.
        return (TextSelectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.text_selection, root, attachToRoot, component);
    }
}
