/*
 * Binds a LinearLayout-rooted layout holding a title TextView, a ProgressBar and a RecyclerView,
 * and has no variables or observable fields. The public constructor has mapBindings walk the view
 * tree into a slot array. The private constructor casts each slot, hands the views to the
 * superclass, tags the root and marks everything dirty so a rebind is queued.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class BankListBinding extends NetbankingBanksBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because mapBindings puts the root view in slot 0; for example
        // toolbar_title lands in bindings[1] and is passed as the third view.
        viewIndices.put(R.id.toolbar_title, 1);
        viewIndices.put(R.id.all_banks_pg, 2);
        viewIndices.put(R.id.all_banks_rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BankListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three ids mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIndices));
    }
    private BankListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 (all bits set), but this initializer runs right after super returns, before
     * invalidateAll in the constructor sets it to 0x1; any nonzero value means a rebind is
     * pending.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so a pass only clears the flags, and hasPendingBindings stays
                // false until the next invalidateAll.
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers this binding recognizes no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
