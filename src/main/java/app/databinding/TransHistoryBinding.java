/*
 * Binds a transaction history screen: mapBindings fills six slots, and the constructor passes all
 * of them, including the root as contentLayout, to the parent. A RecyclerView sits in slot 4 and a
 * ProgressBar in slot 5; this class only wires them up, and its dirty-flag methods have nothing to
 * bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class TransHistoryBinding extends TransactionHistoryLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.frameLayout2, 1);
        sViewsWithIds.put(R.ViewIds.back_button, 2);
        sViewsWithIds.put(R.ViewIds.toolbar_title, 3);
        sViewsWithIds.put(R.ViewIds.trans_history_rv, 4);
        sViewsWithIds.put(R.ViewIds.prime_wv_prog, 5);
    }

    private long mDirtyFlags = -1L;

    public TransHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus ids 1 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's: back_button (2), frameLayout2 (1), prime_wv_prog (5), the
        // root (0), toolbar_title (3), then trans_history_rv (4).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // contentLayout is the parent's field holding the root, so it is usable only after super
        // returns.
        this.contentLayout.setTag(null);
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
                // Any non-zero flag, including the initial -1L, counts as a pending rebind.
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
