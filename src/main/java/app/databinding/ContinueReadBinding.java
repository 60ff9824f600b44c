/*
 * Binds a continue-reading card made of a cover, a title, progress, a barrier and two more views,
 * with no variables. Seven slots from mapBindings are all passed, root included, to
 * BarrierProgressBinding. executeBindings only zeroes the dirty flag, so the views are populated
 * elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ContinueReadBinding extends BarrierProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero until executeBindings runs. The constructor's invalidateAll sets it to 1 first.
     */
    private long mDirtyFlags = -1;

    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continue_read_progress, 1);
        sViewsWithIds.put(R.id.continue_read_cover, 2);
        sViewsWithIds.put(R.id.continue_read_book_title, 3);
        // cta_barrier is a ConstraintLayout Barrier, a helper the layout keeps in its view tree,
        // so it gets a slot and a cast like any other view.
        sViewsWithIds.put(R.id.cta_barrier, 4);
        sViewsWithIds.put(R.id.subscribed_image, 5);
        // open_my_lib is slot 6, the highest, so mapBindings is asked for 7 entries.
        sViewsWithIds.put(R.id.open_my_lib, 6);
    }

    public ContinueReadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings looks up each id in sViewsWithIds and stores the view at the mapped index,
        // with slot 0 for the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private ContinueReadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The arguments go 3, 2, 0, 1, 4, 6, 5. The root (slot 0) is third, which is why the
        // constructor clears its tag through rootLayout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules a rebind. That rebind does nothing but clear
        // the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so false is returned for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
