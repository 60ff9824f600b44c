/*
 * Binds a payment screen layout with eight view slots and no data variables. The public
 * constructor maps the view tree into an array indexed by sViewsWithIds. The private constructor
 * casts each slot, passes seven views to the parent binding in its parameter order and keeps the
 * constraint-layout root. It then tags the root with this binding and marks the binding dirty. A
 * rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentPlanBinding extends PaytmWalletErrorFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids map to slots 1 through 7; slot 0 is the root, so the array passed to
        // mapBindings has 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinelix.novel.R.id.info_bar, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.back_button, 2);
        sViewsWithIds.put(com.prinelix.novel.R.id.selected_plan_tv, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.payment_failed_group, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.payment_failed_group_bottom, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.add_to_wallet, 6);
        sViewsWithIds.put(com.prinelix.novel.R.id.retry_payment_btn, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public PaymentPlanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the parent's parameters, not by slot numbers: the add_to_wallet
        // button at slot 6 is the first view, and the selected_plan_tv text at slot 3 is the last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root is not one of the parent's parameters, so it is cast from slot 0 and kept here;
        // its tag is cleared once it has been mapped.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only marks them clean.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the nonzero test matters; with a single flag bit, any value other than 0 means
            // a rebind is still owed.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout defines no binding variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
