/*
 * Binds a layout whose root is a FrameLayout that holds a SwipeRefreshLayout, a RecyclerView and a
 * ProgressBar, and hands those three views to the superclass. The public constructor builds an
 * index array with mapBindings. The private one casts each slot, clears the root's tag and calls
 * invalidateAll. mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the instance lock. The layout declares no variables
 * or observable fields, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ChartsBinding extends PopularBooksBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array returned by mapBindings. Slot 0 holds the root, so
        // the table starts at 1.
        viewsWithIds.put(R.id.charts_swpr, 1);
        viewsWithIds.put(R.id.popular_rv, 2);
        viewsWithIds.put(R.id.generic_progressbar, 3);
    }
    // views
    private final android.widget.FrameLayout frame;

    public ChartsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 is the array size: the root plus three ids. It must stay one above the
        // highest slot in viewsWithIds, here 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ChartsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot 1
        // comes first, then 3, then 2. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks the bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // runs the pending bindings; this layout binds no expressions
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
