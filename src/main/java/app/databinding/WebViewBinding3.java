/*
 * Binds a layout whose root is itself a WebView to WebViewItemBinding. Only slot 0 is mapped, and
 * a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class WebViewBinding3 extends WebViewItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null: no child view has an id to map.
        sViewsWithIds = null;
    }

    public WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // A count of 1, so the array holds just the root.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, so the cast throws if the layout's root is not a WebView.
        super(bindingComponent, view, 0
                , (android.webkit.WebView) bindings[0]
        );
        // Clears the tag on the superclass's webView field before the binding is stored on the
        // root.
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
