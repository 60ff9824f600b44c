/*
 * Binds a share sheet with a ConstraintLayout root, a FrameLayout header and a RecyclerView.
 * mapBindings fills a three-slot array; the two children go to the superclass and the root stays
 * here. The binding takes no variables, so the dirty flag set at construction is its only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class ShareAppBinding extends UniversalShareSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.ViewIds.header_share_to, 1);
        // Slots 1 and 2 plus the root in slot 0 make the 3 passed to mapBindings.
        viewIdMap.put(R.ViewIds.share_app_rv, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ShareAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private ShareAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the parameter order happens to match slot order: the header in slot 1, then the
        // list in slot 2.
        super(bindingComponent, root
            , 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is refused, so setting a layout variable on this binding has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
