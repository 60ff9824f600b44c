/*
 * Binds on top of PlanRowBinding a plan detail layout with a FrameLayout root. Inside are a
 * details container, an image, validity text, a price layout with amount and actual amount, and
 * billing and description text. mapBindings fills ten slots: the root at 0 and nine views with ids
 * at 1 to 9. The private constructor casts the nine views for the superclass and keeps the root in
 * its own field, mboundView0, instead of passing it up. A dirty flag under the object lock tracks
 * pending passes, and a pass applies nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class PlanDetailsBinding2 extends PlanRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index here is the slot the constructor casts. For example, plan_image is slot 2,
        // cast to AppCompatImageView.
        sViewsWithIds.put(R.id.plan_details_container, 1);
        sViewsWithIds.put(R.id.plan_image, 2);
        sViewsWithIds.put(R.id.plan_validity, 3);
        sViewsWithIds.put(R.id.price_layout, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.actual_amount, 6);
        sViewsWithIds.put(R.id.bill_desc, 7);
        sViewsWithIds.put(R.id.bill_duration, 8);
        sViewsWithIds.put(R.id.plan_desc, 9);
    }

    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * Root taken from slot 0; within this class it is used only to clear its tag during
     * construction.
     */
    private final FrameLayout mboundView0;

    public PlanDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlanDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts actual_amount (slot 6) before amount (slot 5). Swapping those two
        // indexes would hand each price text to the other field.
        super(bindingComponent, root, 0
                , (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[2], (TextView) bindings[3],
                (LinearLayout) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's marker tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
