/*
 * Binds a three-slot view tree: mapBindings finds the root LinearLayout and two identified
 * children, and the private constructor casts them and hands the icon and label views to the
 * parent before marking the binding dirty. There are no variables or observed fields, so a rebind
 * does nothing beyond clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prinelix.novel.R;

public class AppInfoBinding extends ShareSheetItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * app_icon lands in bindings[1] and app_name in bindings[2].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.app_icon, 1);
        sViewsWithIds.put(R.ViewIds.app_name, 2);
    }

    private final LinearLayout mBoundView0;
    /**
     * Starts as -1L, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AppInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 is one more than the highest slot in sViewsWithIds, which leaves room for
        // slots 0 to 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mBoundView0 = (android.widget.LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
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
