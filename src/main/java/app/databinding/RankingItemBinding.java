/*
 * Binds a ranking list item: a ConstraintLayout root holding a rank text, an image inside a
 * CardView, a VIP tag image, and name, rating and play-count texts. mapBindings fills an
 * eight-slot array with the root at 0 and the seven ids at 1 to 7. The private constructor passes
 * those seven to the superclass and keeps the root privately with its tag cleared. It then stores
 * this binding on the root and calls invalidateAll, whose flag executeBindings later clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class RankingItemBinding extends PlayerFeedTopRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in this table; slot 0 is kept for the root.
        viewsWithIds.put(R.id.ranking_text, 1);
        viewsWithIds.put(R.id.show_image_wrapper, 2);
        viewsWithIds.put(R.id.show_image, 3);
        viewsWithIds.put(R.id.vip_tag, 4);
        viewsWithIds.put(R.id.show_name, 5);
        viewsWithIds.put(R.id.show_rating, 6);
        viewsWithIds.put(R.id.number_of_plays, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public RankingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids, the highest being number_of_plays at 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private RankingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, starting with slot 7 (play
        // count) and slot 1 (rank text). Five of the seven are TextViews or ImageViews, so
        // misordering them would compile and bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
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
     * There are no variables in this layout, so every id is rejected.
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
