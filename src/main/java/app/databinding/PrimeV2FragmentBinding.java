/*
 * Holds typed references to six views of a screen that includes a web view and a progress bar, and
 * inflates that screen's layout. Both inflate overloads end in inflateInternal with the same
 * layout. The shorter overload passes a null component after the default-component lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PrimeV2FragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.ProgressBar progress;
    /**
     * Stores each view argument in its final field after ViewDataBinding has set up the root;
     * subclasses supply the views in this order.
     */
    protected PrimeV2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.FrameLayout frame
        , android.widget.LinearLayout layout
        , android.webkit.WebView webView
        , android.widget.ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.frame = frame;
        this.layout = layout;
        this.webView = webView;
        this.progress = progress;
    }
    /**
     * With attachToRoot true, the inflated view is added to root; root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static PrimeV2FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // default component is looked up, but no component is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static PrimeV2FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout is this type or a subclass of it;
        // otherwise it throws ClassCastException.
        return (PrimeV2FragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.prime_v2_fragment, root, attachToRoot, component);
    }
}
