/*
 * Binds a bank row layout made of a logo and a name and has no variables. mapBindings fills three
 * slots, and the logo and name slots are cast and passed to PaymentNetbankingRowBinding. The root
 * is kept in a field here. The dirty-flag overrides only record whether executeBindings has run
 * since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class BankItemBinding extends PaymentNetbankingRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0, held here because the superclass constructor takes only the two child
     * views. It is cast to FrameLayout, so a layout with a different root type fails while the
     * binding is being built.
     */
    private final android.widget.FrameLayout mRoot;

    /**
     * Any nonzero value counts as pending; executeBindings resets it to 0 and invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1;
    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bank_logo_iv, 1);
        // The highest slot is 2, so mapBindings is asked for 3 entries: root, logo and name.
        sViewsWithIds.put(R.id.bank_name_tv, 2);
    }

    public BankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    private BankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // bank_logo_iv must be a CircularImageView and bank_name_tv a TextView, or the cast fails
        // during construction.
        super(bindingComponent, root, 0
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this row, so any variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
