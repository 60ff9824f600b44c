/*
 * Binds a layout holding one title TextView under a LinearLayout root, with no variables.
 * mapBindings fills two slots; the title goes to SingleTextBinding2 and the root is kept here. The
 * overrides only record whether executeBindings has run since invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class NovelTitleBinding extends SingleTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root from slot 0. The superclass only takes the title, so the root is cast to LinearLayout
     * and held here.
     */
    private final android.widget.LinearLayout mRoot;

    /**
     * Reset to 0 by executeBindings and set to 1 by invalidateAll. Only zero versus nonzero
     * matters.
     */
    private long mDirtyFlags = -1;
    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single mapped child occupies slot 1, which gives an array of 2 with the root.
        sViewsWithIds.put(R.id.novel_title, 1);
    }

    public NovelTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
    private NovelTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // novel_title has to be a TextView in the layout, or construction fails on this cast.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
