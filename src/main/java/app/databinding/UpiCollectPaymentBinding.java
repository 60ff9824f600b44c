/*
 * Binds the UPI collect payment section: a toggle frame with an expand-state icon, and an
 * expandable view holding the VPA text field and a loading pay button. mapBindings fills six
 * slots, with the root LinearLayout in slot 0 and five id entries. The private constructor passes
 * the five views on while keeping the root. No variables are bound, so rebinds only clear a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.kusu.loadingbutton.LoadingButton;
import com.prinelix.novel.R;

public class UpiCollectPaymentBinding extends CheckoutUpiCollectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upi_collect_toggle_view, 1);
        sViewsWithIds.put(R.id.expand_state_iv, 2);
        sViewsWithIds.put(R.id.upi_collect_expanded_view, 3);
        sViewsWithIds.put(R.id.vpa_id_edt, 4);
        sViewsWithIds.put(R.id.upi_collect_pay_now_btn, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so work is reported pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public UpiCollectPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
        // Schedules a rebind; with nothing bound, it only resets the flag.
        requestRebind();
    }

    private UpiCollectPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LoadingButton) bindings[5]
                , (FrameLayout) bindings[1]
                , (TextInputEditText) bindings[4]
        );
        // Slot 0 is the root. Casting it to LinearLayout throws ClassCastException if the layout's
        // root element is of another type.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
