/*
 * Binds a NestedScrollView support screen to SupportFragmentBinding. The screen holds faq and
 * direct_chat TextViews, two dividers and the recyclerview_support list. A six-slot scan finds the
 * views, and the constructor passes them up by type and requests a first rebind. Because no
 * variable is bound, the dirty flag is the only state kept.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class SupportBinding extends SupportFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.faq, 1);
        viewsWithIds.put(R.id.divider1, 2);
        viewsWithIds.put(R.id.direct_chat, 3);
        viewsWithIds.put(R.id.divider2, 4);
        viewsWithIds.put(R.id.recyclerview_support, 5);
    }

    // views
    private final androidx.core.widget.NestedScrollView rootLayout;

    public SupportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SupportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // direct_chat from slot 3 is passed before faq from slot 1, with the two dividers between
        // them.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Slot 0 is the scroll-view root; its tag is cleared before setRootTag runs.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clearing to 0 makes hasPendingBindings report false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change requests a rebind.
        return false;
    }
}
