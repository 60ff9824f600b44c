/*
 * Concrete binding for a layout with a LinearLayout root and one id-mapped FrameLayout, which it
 * passes to SingleFrameBinding. The public constructor has mapBindings fill a two-slot array. The
 * private one takes slot 1 for the superclass and slot 0 as the root, tags the root view and then
 * calls invalidateAll to schedule a rebind. The binding takes no variables: setVariable and
 * onFieldChange return false, and executeBindings only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class GetPocketVipBinding extends SingleFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * The array has two slots: 0 holds the root and 1 the view registered under get_pocket_vip_btn
     * in the static block.
     */
    public GetPocketVipBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        2,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, and requestRebind() is called after it is released.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private GetPocketVipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (FrameLayout) bindings[1]
        );
        rootLayout = (LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on view, so the
        // binding tag is not overwritten when view and bindings[0] are the same object.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.ViewIds.get_pocket_vip_btn, 1);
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
