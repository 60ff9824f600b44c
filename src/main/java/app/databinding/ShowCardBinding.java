/*
 * Binds a show card layout with seven view slots and no data variables. The public constructor
 * maps the view tree into an array. The private constructor passes six views, including an image
 * wrapper card and rating and play-count texts, to the parent binding, and keeps the
 * constraint-layout root. It then tags the root with this binding and marks the binding dirty. A
 * rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShowCardBinding extends PlayerFeedCreatorRowBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six ids map to slots 1 through 6; slot 0 is left for the root, giving the 7-entry array
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinelix.novel.R.id.show_image_wrapper, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_image, 2);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_name, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_rating, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.number_of_plays, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.subscribed_image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ShowCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must match the largest slot index plus one, or the casts below would read
        // past the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShowCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: the number_of_plays text at slot 5 comes first
        // and the subscribed_image at slot 6 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // The root sits at slot 0 and is not passed to the parent, so it is kept here and its tag
        // is cleared.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Must stay after the root is stored and tagged so requestRebind() sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the entire rebind, because no view depends on a
        // bound value.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports whether invalidateAll has run since the last executeBindings; the initial
        // all-ones value is replaced during construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
