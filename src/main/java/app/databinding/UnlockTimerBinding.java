/*
 * Binds a small unlock panel: mapBindings fills five slots, and the constructor passes the root
 * ConstraintLayout first, then the check icon, the button and two texts, to the parent, which
 * exposes the root as rootLayout. With no variables, the rebind cycle only sets mDirtyFlags to 0x1
 * and back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class UnlockTimerBinding extends ConstraintButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.circle_check, 1);
        sViewsWithIds.put(R.ViewIds.unlock_msg, 2);
        sViewsWithIds.put(R.ViewIds.timer_txt, 3);
        sViewsWithIds.put(R.ViewIds.play_now_btn, 4);
    }

    private long mDirtyFlags = -1L;

    public UnlockTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: four ids plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UnlockTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes first; the Button at bindings[4] (play_now_btn) comes before timer_txt (3)
        // and unlock_msg (2), following the parent's parameters.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // rootLayout holds bindings[0] from super; its tag is cleared before setRootTag attaches
        // this binding to the same root view.
        this.rootLayout.setTag(null);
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
        // Refuses every variable with false, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked with a local field count of 0.
        return false;
    }
}
