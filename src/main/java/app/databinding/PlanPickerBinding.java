/*
 * Binds a plan picker layout with no bound variables: a constraint root holding a progress bar, a
 * plan label, a grid of plans, an info label and a payment button. The public constructor gathers
 * six views, and the private one passes all of them, root included, to the parent constructor,
 * then tags the root and queues a first rebind. The remaining methods keep a dirty flag that only
 * records whether that rebind has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class PlanPickerBinding extends ProgressGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five ids fill slots 1 to 5 after the root in slot 0, matching the six slots
        // requested below.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.plan_label, 2);
        sViewsWithIds.put(R.id.grid_plans, 3);
        sViewsWithIds.put(R.id.info_label, 4);
        sViewsWithIds.put(R.id.payment_btn, 5);
    }
    /**
     * Starts at -1 so that hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public PlanPickerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root constraint layout, slot 0, is passed first, followed by the grid (3), info
        // label (4), button (5), plan label (2) and progress bar (1).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.GridLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // rootLayout is declared in the parent class, not here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
