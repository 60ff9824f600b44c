/*
 * Concrete binding for a ranking user row. It maps eight id-bearing views plus the root into a
 * nine-slot array and passes the casts to the PopularUsersFeedRowBinding constructor. The static
 * table, the array size and the cast indexes in the private constructor must match. Binding state
 * is reduced to dirtyFlags, guarded by the instance lock, and the binding accepts no variables and
 * watches no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class RankingUserRowBindingImpl extends PopularUsersFeedRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 go to the ids below, and slot 0 is taken by the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.ranking_text, 1);
        sViewsWithIds.put(R.ViewIds.ranking_image, 2);
        sViewsWithIds.put(R.ViewIds.user_image, 3);
        sViewsWithIds.put(R.ViewIds.dot, 4);
        sViewsWithIds.put(R.ViewIds.number_of_books, 5);
        sViewsWithIds.put(R.ViewIds.number_of_plays, 6);
        sViewsWithIds.put(R.ViewIds.user_name, 7);
        sViewsWithIds.put(R.ViewIds.user_bio, 8);
    }

    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RankingUserRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus eight ids. For example, R.ViewIds.dot fills bindings[4], which
        // becomes the first view argument, a LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RankingUserRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass signature: slot 4 first, then 5, 6, 2, 1, 8, 3, 7. Adding
        // an id means extending the table, raising the size and inserting the cast at the right
        // position.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping; setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending and asks for a rebind, which here only clears dirtyFlags.
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
