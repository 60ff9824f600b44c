/*
 * Holds typed references to an image and its card for a slider layout, and inflates that layout.
 * Both inflate overloads reach inflateInternal; the shorter one passes a null component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SliderViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    protected SliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.cardview.widget.CardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
    }
    /**
     * When attachToRoot is true, the inflated view is added to root; otherwise root can still be
     * used for layout parameters, or it can be null.
     */
    @NonNull
    public static SliderViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // default component is looked up, but no component is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static SliderViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for this layout being this type or a subclass of
        // it.
        return (SliderViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.slider_view, root, attachToRoot, component);
    }
}
