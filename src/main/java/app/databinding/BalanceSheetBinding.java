/*
 * Wraps an inflated balance-sheet layout that has no binding variables. The public constructor has
 * the data binding library collect six views into an array by id. The private constructor casts
 * each slot and hands it to the FragmentMyStoreBinding superclass. The remaining overrides only
 * keep a dirty flag, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class BalanceSheetBinding extends FragmentMyStoreBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll replaces the initial -1
     * with 1 before construction returns, so -1 is only seen between the field initializer and
     * that call.
     */
    private long mDirtyFlags = -1;

    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root view, so ids start at 1. The highest slot here is 5,
        // which is why mapBindings is asked for 6 entries.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.tv_current_balance, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public BalanceSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    private BalanceSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots go in the order the superclass constructor declares its parameters, not in slot
        // order; for example, slot 5 (progress_bar) comes before slot 4. A cast throws
        // ClassCastException if the layout holds another view type under that id.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tag the root view carried from the layout, so that setRootTag can then store
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
