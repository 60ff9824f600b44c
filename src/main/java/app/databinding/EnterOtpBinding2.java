/*
 * Binds a ConstraintLayout screen of eleven identified views, including an OtpView, a ProgressBar
 * and several labels, to the fields of EnterOtpBinding. The public constructor scans the root into
 * twelve slots. The private constructor casts each slot and passes it to the superclass in that
 * class's parameter order, then attaches itself to the root and requests a first rebind. No
 * variable or observable field is bound, so the dirty flag only records whether a rebind is still
 * pending.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class EnterOtpBinding2 extends EnterOtpBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slot numbers run from 1 to 11 in the order listed; slot 0 holds the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.back_button_from_enter_otp_fragment, 1);
        viewsWithIds.put(R.id.textView8, 2);
        viewsWithIds.put(R.id.otp_view, 3);
        viewsWithIds.put(R.id.otp_not_received_label, 4);
        viewsWithIds.put(R.id.textView9, 5);
        viewsWithIds.put(R.id.wrong_otp_label, 6);
        viewsWithIds.put(R.id.resend_time_text_parent, 7);
        viewsWithIds.put(R.id.resend_time_text, 8);
        viewsWithIds.put(R.id.edit_number, 9);
        viewsWithIds.put(R.id.contact_us, 10);
        viewsWithIds.put(R.id.enter_otp_progress, 11);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EnterOtpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eleven mapped views plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private EnterOtpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a different view type than its cast, the constructor throws
        // ClassCastException. For example, otp_view in slot 3 is cast to com.mukesh.OtpView and
        // passed sixth.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (com.mukesh.OtpView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flag to one bit. hasPendingBindings treats any nonzero value as pending
            // until executeBindings runs.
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

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
