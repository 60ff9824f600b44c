/*
 * Binds a LinearLayout with four TextViews (two labels plus the stay and leave actions) to the
 * fields of FourLabelsBinding. A five-slot scan finds the views. The constructor passes them up in
 * the superclass's parameter order and requests one rebind. No variables are bound, so the dirty
 * flag is the only state.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class LeaveConfirmBinding extends FourLabelsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Uses the same four IDs and slots as LeaveDialogBinding2; only the superclass differs.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.textView12, 1);
        viewsWithIds.put(R.id.textView13, 2);
        viewsWithIds.put(R.id.stay, 3);
        viewsWithIds.put(R.id.leave, 4);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public LeaveConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private LeaveConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leave (slot 4) goes first and stay (slot 3) second, ahead of the two labels in slots 1
        // and 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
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
                // Stays true from construction until executeBindings first resets the flag to 0.
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no layout variable exists to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
