/*
 * Declares the views of the webview_tab_fragment layout, a ConstraintLayout container and an
 * AdvancedWebView, as public final fields. It also offers static inflate methods that build a
 * binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public abstract class WebviewTabFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.prinelix.novel.app.mobile.utils.AdvancedWebView webView;

    /**
     * Subclasses pass in the views they found; the local field count goes straight to
     * ViewDataBinding.
     */
    protected WebviewTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.prinelix.novel.app.mobile.utils.AdvancedWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.webView = webView;
    }

    @NonNull
    public static WebviewTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding cast to this type; a different binding type throws
        // ClassCastException.
        return (WebviewTabFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.webview_tab_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WebviewTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

}
