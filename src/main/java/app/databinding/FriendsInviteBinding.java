/*
 * Binds a CoordinatorLayout screen to the fields of DualListBinding. The screen holds two
 * RecyclerViews, friends_rv and invite_rv, plus header, back-button and row-holder frames. Views
 * are located once by a six-slot scan and passed to the superclass by type. The binding carries no
 * variables, so rebinding only clears its dirty flag.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class FriendsInviteBinding extends DualListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Each ID's value is its slot in the scanned array; slot 0 is left for the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.upper_row_holder, 1);
        viewsWithIds.put(R.id.friends_rv, 2);
        viewsWithIds.put(R.id.friends_header, 3);
        viewsWithIds.put(R.id.invite_rv, 4);
        viewsWithIds.put(R.id.back_button, 5);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FriendsInviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FriendsInviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: back_button from slot 5 comes first and
        // upper_row_holder from slot 1 comes last.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
        );
        // Slot 0 is the CoordinatorLayout root. Its tag is cleared before setRootTag attaches this
        // binding.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // clear on one thread is seen by a check on another.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
