/*
 * Binds a category sheet: mapBindings fills six slots from the root ConstraintLayout and five
 * identified views, two of them RecyclerViews, and the constructor passes all six to the parent,
 * which exposes the root as layoutRoot. After construction the binding stays dirty until a rebind
 * runs executeBindings, which only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class CategorySheetBinding extends RecyclerCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.card_parent, 1);
        sViewsWithIds.put(R.ViewIds.select_cat_sheet_label, 2);
        sViewsWithIds.put(R.ViewIds.sheet_back_button, 3);
        sViewsWithIds.put(R.ViewIds.categories_tag_rv, 4);
        sViewsWithIds.put(R.ViewIds.sub_categories_tag_rv, 5);
    }

    private long mDirtyFlags = -1L;

    public CategorySheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 plus card_parent through sub_categories_tag_rv at 1 to 5;
        // adding a sixth id at slot 6 would need this count raised to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CategorySheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the parent's: card_parent (slot 1), categories_tag_rv (4), the
        // root (0), the label (2), the back button (3), then sub_categories_tag_rv (5).
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.layoutRoot.setTag(null);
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
            // Sets a single bit, 0x1; requestRebind then schedules a pass that calls
            // executeBindings, which sets the flag back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
