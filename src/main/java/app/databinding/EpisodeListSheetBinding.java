/*
 * Wraps a layout of a header row, a count text, a close image and a RecyclerView, and sets no data
 * on them. mapBindings fills five slots: the ConstraintLayout root in 0 and the four ids from the
 * static table in 1 to 4. The private constructor casts each slot into the superclass's
 * parameters. It then clears the root's tag, registers the binding on the root and calls
 * invalidateAll. mDirtyFlags is the only state; it is nonzero until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class EpisodeListSheetBinding extends EpisodeNavigationSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.episode_count, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.navigation_sheet, 4);
    }


    private long mDirtyFlags;

    public EpisodeListSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EpisodeListSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 comes first here, and its tag is then cleared through the
        // superclass field container. header_view (slot 1) is cast to LinearLayout and
        // navigation_sheet (slot 4) to RecyclerView, so those ids must name widgets of those
        // types.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[4]
        );
        this.mDirtyFlags = -1L;

        // mapBindings recognised the root by its layout tag. Clearing the tag once mapping is done
        // leaves it free.
        this.container.setTag((Object) null);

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
