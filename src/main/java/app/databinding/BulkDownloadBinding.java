/*
 * Binds a layout of ten identified views under a ConstraintLayout root to the fields of
 * SelectableListBinding, with no variables and no observed data. The public constructor scans the
 * root once into an eleven-slot array. The private constructor then casts each slot, hands the
 * views to the superclass, attaches itself to the root and schedules a first rebind. dirtyFlags
 * records whether that rebind is still pending: invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class BulkDownloadBinding extends SelectableListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Each layout ID maps to its slot in the array mapBindings returns. Slot 0 holds the root,
        // so numbering starts at 1.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.sep1, 1);
        viewsWithIds.put(R.id.episode_count_parent, 2);
        viewsWithIds.put(R.id.back_button, 3);
        viewsWithIds.put(R.id.episode_count, 4);
        viewsWithIds.put(R.id.gradient_sep, 5);
        viewsWithIds.put(R.id.bulk_download_rv, 6);
        viewsWithIds.put(R.id.button_container, 7);
        viewsWithIds.put(R.id.select_all, 8);
        viewsWithIds.put(R.id.all_selected_check_box, 9);
        viewsWithIds.put(R.id.download_selected, 10);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BulkDownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 covers the ten mapped IDs plus the root in slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private BulkDownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, all_selected_check_box sits in slot 9 and goes first, cast to CheckBox.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    /**
     * The all-ones initializer runs after super() returns. The constructor's later invalidateAll
     * call then narrows the value to 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
