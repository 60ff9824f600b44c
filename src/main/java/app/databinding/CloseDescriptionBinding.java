/*
 * Wraps a three-view layout (a ConstraintLayout root, an AppCompatImageView and an
 * AppCompatTextView) and sets no data on any of them. The public constructor has mapBindings walk
 * the root into a three-slot array, with the root in slot 0 and the ids from the static table in
 * slots 1 and 2. The private constructor then casts those slots in the superclass's parameter
 * order. The only state is mDirtyFlags: construction and invalidateAll make it nonzero,
 * executeBindings zeroes it, and hasPendingBindings reads it, each under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class CloseDescriptionBinding extends LongTextBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so ids at 1 and 2 need the 3 slots passed below; a new id needs a new slot and a
     * higher count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.description, 2);
    }


    private long mDirtyFlags;

    public CloseDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CloseDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ConstraintLayout from slot 0 goes in last and is read back just below through
        // sheetLayout to clear its tag.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        // invalidateAll below replaces this all-bits value with 1L; either value is nonzero, so
        // hasPendingBindings reports true until the first rebind runs.
        this.mDirtyFlags = -1L;

        this.sheetLayout.setTag((Object) null);

        setRootTag(root);
        invalidateAll();
    }


    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
