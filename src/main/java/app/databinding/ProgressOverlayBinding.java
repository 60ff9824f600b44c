/*
 * Wraps a layout of a content FrameLayout, a progress overlay FrameLayout and a ProgressBar under
 * a FrameLayout root, and sets no data on them. mapBindings fills four slots: the root in 0 and
 * the three ids from the static table in 1 to 3. The private constructor passes slots 1 to 3 to
 * the superclass, keeps the root and clears its tag. It then registers the binding and requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ProgressOverlayBinding extends FragmentWalkthroughBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.progress_overlay, 2);
        sViewsWithIds.put(R.id.generic_main_progressbar, 3);
    }


    /**
     * Root FrameLayout from slot 0, kept here because the superclass receives only slots 1 to 3.
     */
    private final FrameLayout mRootView;
    private long mDirtyFlags;

    public ProgressOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is container (1), generic_main_progressbar (3) and then progress_overlay (2).
        // Swapping the two FrameLayout slots would still compile but wire the wrong views.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ProgressBar) bindings[3]
                , (FrameLayout) bindings[2]
        );
        this.mDirtyFlags = -1L;

        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag((Object) null);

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
