/*
 * Binds on top of WalletActivityBinding a layout whose ConstraintLayout root holds a FrameLayout
 * container and a LottieAnimationView. mapBindings fills a three-slot array: the root goes in slot
 * 0, and the two views with ids go in slots 1 and 2 as registered in sViewsWithIds. The private
 * constructor casts those slots for the superclass. mDirtyFlags is shared under the object lock by
 * the invalidate, pending and execute methods and only records whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

public class LottieLoadingBinding extends WalletActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the indexes cast below. For example,
        // generic_main_progressbar is slot 2, which is cast to LottieAnimationView.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.generic_main_progressbar, 2);
    }

    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public LottieLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LottieLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: container (slot 1), animation (slot 2), then root
        // layout (slot 0).
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1], (LottieAnimationView) bindings[2],
                (ConstraintLayout) bindings[0]);
        // rootLayout is the slot 0 root, and its marker tag is cleared before setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first pass.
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass applies nothing and only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
