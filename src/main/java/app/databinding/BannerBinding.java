/*
 * Wraps a layout whose root is a FrameLayout holding one RecyclerView, and hands the RecyclerView
 * to RecyclerViewBinding3. The public constructor runs ViewDataBinding.mapBindings over the
 * inflated tree, which fills a two-slot array: slot 0 is the root and slot 1 is the view
 * registered in sViewsWithIds. The private constructor unpacks that array. There are no variables
 * or observable fields, so binding work is only clearing a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class BannerBinding extends RecyclerViewBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final android.widget.FrameLayout root;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings pass sets it to zero.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's view id to slot 1 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.banner_rv, 1);
    }

    public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // decompose the views in the layout file
    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
