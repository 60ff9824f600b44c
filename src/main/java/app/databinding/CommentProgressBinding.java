/*
 * Binds a LinearLayout that wraps one ProgressBar and passes that bar to the superclass.
 * mapBindings builds a two-slot array: slot 0 for the root and slot 1 for the bar found by id. The
 * private constructor casts both slots, clears the root's tag, records this binding on the root
 * and calls invalidateAll. The layout binds no expressions, so invalidateAll is the only code that
 * sets the dirty flag and executeBindings the only code that clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class CommentProgressBinding extends LoaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.generic_comment_progressbar, 1);
    }
    // views
    private final android.widget.LinearLayout root;

    public CommentProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 must stay one above the highest slot in viewsWithIds, here 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private CommentProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // mapBindings locates the root through its tag; once the array is built, that marker is
        // removed from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Until a rebind runs, mDirtyFlags is 1, so hasPendingBindings reports true.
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
