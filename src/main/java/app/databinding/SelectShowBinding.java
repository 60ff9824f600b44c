/*
 * Binds the show selection screen: a ConstraintLayout root with an action bar and back button, a
 * label, a search bar container, two RecyclerViews, a button container with a continue button, and
 * a ProgressBar. mapBindings fills a ten-slot array, and the private constructor passes the nine
 * id slots to the superclass. The root stays private with its tag cleared. invalidateAll then
 * queues a rebind that only resets mDirtyFlags, because the layout binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class SelectShowBinding extends RecyclerPanelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9, leaving slot 0 for the root.
        viewsWithIds.put(R.id.action_bar, 1);
        viewsWithIds.put(R.id.back_button, 2);
        viewsWithIds.put(R.id.select_show_label, 3);
        viewsWithIds.put(R.id.search_bar_container, 4);
        viewsWithIds.put(R.id.selected_show_rv, 5);
        viewsWithIds.put(R.id.super_show_rv, 6);
        viewsWithIds.put(R.id.button_container, 7);
        viewsWithIds.put(R.id.continue_btn, 8);
        viewsWithIds.put(R.id.show_like_pg, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public SelectShowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids, ending with show_like_pg at 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private SelectShowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The two RecyclerViews (slots 5 and 6)
        // and the three FrameLayouts (slots 1, 4 and 7) share types, so swapping one with another
        // compiles but binds the wrong list or container.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Only the root is kept here; every other view is exposed through the superclass.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks the bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // runs the pending bindings; this layout binds no expressions
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
