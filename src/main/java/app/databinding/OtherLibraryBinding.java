/*
 * Wraps a library-list screen of a FrameLayout back control, a title text and a SwipeRefreshLayout
 * holding a RecyclerView, and binds no data to them. mapBindings fills five slots: the
 * LinearLayout root in 0 and the four ids from the static table in 1 to 4. The private constructor
 * casts every slot into the superclass's parameters. It then clears the root's tag through the
 * superclass field emptyLayout and registers the binding. The lone mDirtyFlags word tracks whether
 * a rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.novel.R;

public class OtherLibraryBinding extends OthersLibraryFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.other_book_swpr, 3);
        sViewsWithIds.put(R.id.other_library_rv, 4);
    }


    private long mDirtyFlags;

    public OtherLibraryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OtherLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout (slot 0) is the fourth argument and is read back through
        // emptyLayout below. back_button (slot 1) is cast to FrameLayout, so that id must name a
        // FrameLayout in the layout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Any nonzero value marks a pending bind; invalidateAll narrows this to 1L straight after.
        this.mDirtyFlags = -1L;

        this.emptyLayout.setTag((Object) null);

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
