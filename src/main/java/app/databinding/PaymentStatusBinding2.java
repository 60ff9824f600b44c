/*
 * Binds on top of FragmentPaymentStatusBinding a payment status layout. It has an info bar with a
 * back button and plan text, plus success, failed, processing and pending groups with their
 * labels, progress bar and buttons. mapBindings fills a sixteen-slot array: the root
 * ConstraintLayout goes in slot 0 and fifteen views with ids go in slots 1 to 15. The private
 * constructor casts each slot and passes them in the superclass's parameter order. The invalidate,
 * pending and execute methods share mDirtyFlags under the object lock. With no variables or
 * observed fields, a pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class PaymentStatusBinding2 extends FragmentPaymentStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; each index here is read back by a cast in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.info_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.selected_plan_tv, 3);
        sViewsWithIds.put(R.id.payment_success_group, 4);
        sViewsWithIds.put(R.id.payment_failed_group, 5);
        sViewsWithIds.put(R.id.payment_processing_group, 6);
        sViewsWithIds.put(R.id.payment_processing_pb, 7);
        sViewsWithIds.put(R.id.payment_processing_label_1, 8);
        sViewsWithIds.put(R.id.dont_close_app_label, 9);
        sViewsWithIds.put(R.id.payment_failed_group_bottom, 10);
        sViewsWithIds.put(R.id.retry_payment_btn, 11);
        sViewsWithIds.put(R.id.contact_support_btn, 12);
        sViewsWithIds.put(R.id.payment_pending_group, 13);
        sViewsWithIds.put(R.id.care_action, 14);
        // 15 is the highest slot, so the array built in the public constructor needs sixteen
        // entries.
        sViewsWithIds.put(R.id.lazy_okay_button, 15);
    }

    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public PaymentStatusBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 is root slot 0 plus the fifteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PaymentStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass, not the slots. For example, the first argument is slot 2
        // (back_button, cast to ImageView), and the root in slot 0 is the seventh argument. If a
        // view's type changes in the layout, its cast here must change too.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (TextView) bindings[14], (Button) bindings[12],
                (TextView) bindings[9], (FrameLayout) bindings[1], (Button) bindings[15],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[5], (LinearLayout) bindings[10],
                (LinearLayout) bindings[13], (LinearLayout) bindings[6], (TextView) bindings[8],
                (ProgressBar) bindings[7], (LinearLayout) bindings[4], (Button) bindings[11],
                (TextView) bindings[3]);
        // contentLayout is the slot 0 root; its binding marker tag is cleared before setRootTag.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings is true right after construction.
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
            // Read under the lock that invalidateAll and executeBindings use for their writes.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just returns the flag to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; false signals the id is unknown here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can request a rebind.
        return false;
    }
}
