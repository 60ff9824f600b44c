/*
 * Binds a stats strip: a ConstraintLayout root holding a views icon and count, a rating star and
 * rating text, and two dividers, all found by id. mapBindings fills a seven-slot array. The
 * private constructor passes the six id slots to the superclass in its parameter order, keeps the
 * root with its tag cleared, stores this binding on the root and calls invalidateAll. The dirty
 * flag, shared by the three overrides under the instance lock, is the only mutable state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ShowStatsBinding extends LikesAndViewsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order in this table; slot 0 is the root.
        viewsWithIds.put(R.id.views_icon, 1);
        viewsWithIds.put(R.id.number_of_views, 2);
        viewsWithIds.put(R.id.divider_1, 3);
        viewsWithIds.put(R.id.rate_star, 4);
        viewsWithIds.put(R.id.ratings, 5);
        viewsWithIds.put(R.id.divider_2, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ShowStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids, the highest being divider_2 at 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private ShowStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass's: the two dividers (slots 3 and 6) come first, then the view
        // count (2), star (4), ratings (5) and icon (1). Four of these are TextViews, so a
        // reordering among them would compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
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

    /**
     * The layout declares no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
