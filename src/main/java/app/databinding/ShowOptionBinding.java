/*
 * Binds an options row: mapBindings fills six slots, and the constructor passes the five
 * identified views to the parent while keeping the root ConstraintLayout as mBoundView0. With no
 * variables, invalidateAll, executeBindings and hasPendingBindings only set, clear and read a
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class ShowOptionBinding extends ShowLongClickOptionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indexes the constructor reads, so renumbering an entry needs
     * the matching bindings[] index changed too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.show_option_image, 1);
        sViewsWithIds.put(R.ViewIds.show_option_title, 2);
        sViewsWithIds.put(R.ViewIds.show_option_creator, 3);
        sViewsWithIds.put(R.ViewIds.options_row_1, 4);
        sViewsWithIds.put(R.ViewIds.options_row_2, 5);
    }

    private final ConstraintLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public ShowOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShowOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two option rows at slots 4 and 5 go first, then the creator (3), the image (1) and
        // the title (2), matching the parent's parameters.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        // Attaches this binding to the root view for later lookup.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since this layout has nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
