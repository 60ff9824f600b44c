/*
 * Binds a layout to FeedGenericLayoutBinding: a FrameLayout root holding an
 * AdjustableSwipeRefreshLayout, a MediaPlayerRecyclerView and a plain View. It maps 4 slots, keeps
 * the root in this class and forwards the other three in the superclass's order. Passes only clear
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.AdjustableSwipeRefreshLayout;
import com.prinelix.novel.app.mobile.views.MediaPlayerRecyclerView;

public class FeedBinding extends FeedGenericLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set; the constructor's invalidateAll sets 1.
     */
    private long dirtyFlags = -1;
    private final FrameLayout frameRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.feed_generic_swpr, 1);
        sViewsWithIds.put(R.id.feed_generic_rv, 2);
        sViewsWithIds.put( R.id.alpha_latch, 3);
    }

    public FeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 is the root in slot 0 plus ids 1 to 3.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is a plain View, slot 2 a MediaPlayerRecyclerView and slot 1 an
        // AdjustableSwipeRefreshLayout; if the layout changes these view types, the casts throw at
        // construction.
        super(bindingComponent, view, 0
                , (android.view.View) bindings[3]
                , (MediaPlayerRecyclerView) bindings[2]
                , (AdjustableSwipeRefreshLayout) bindings[1]
        );
        this.frameRoot = (FrameLayout) bindings[0];
        // Clears the root's existing tag before the binding is stored on it.
        this.frameRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
