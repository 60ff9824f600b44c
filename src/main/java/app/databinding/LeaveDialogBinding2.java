/*
 * Binds a LinearLayout with textView12, textView13, stay and leave to the fields of
 * ItsAlmostDoneVideoFeedBinding, using the same IDs and slots as LeaveConfirmBinding. A five-slot
 * scan finds the views once, and the constructor hands them up and requests a first rebind. A
 * dirty flag, guarded by the instance lock, records whether that rebind is still pending.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class LeaveDialogBinding2 extends ItsAlmostDoneVideoFeedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.textView12, 1);
        viewsWithIds.put(R.id.textView13, 2);
        viewsWithIds.put(R.id.stay, 3);
        viewsWithIds.put(R.id.leave, 4);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public LeaveDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private LeaveDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the root's tag before setRootTag leaves only this binding attached to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only resets the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
