/*
 * Binds a sheet layout to ReadAllCommentsSheetBinding. The layout holds a header row, a
 * swipe-refresh body with a list, a progress bar and separators, and three included layouts. Every
 * pass, pending check and invalidation is forwarded to the three included bindings, so they
 * refresh together with this one. The layout declares no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prinelix.novel.R;

public class CommentsBinding2 extends ReadAllCommentsSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll sets this to 8, which is 1 << 3, the bit just above the three local-field
     * slots declared in the constructor; -1 keeps it pending until then.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout6;

    static {
        // Sized to the same 14 slots as mapBindings. setIncludes(0, ...) says the three layouts
        // sit under the root in slot 0 and land in slots 1, 2 and 3 as bindings rather than plain
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"layout_shimmer_loading_comments", "layout_no_comments",
                        "layout_input_edit_comment_box"
                }
                , new int[]{1, 2, 3}
                , new int[]{R.layout.layout_shimmer_loading_comments,
                        R.layout.layout_no_comments,
                        R.layout.layout_input_edit_comment_box
                });
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 4 because slots 1 to 3 are taken by the included layouts.
        sViewsWithIds.put(R.id.headerLayoutCL, 4);
        sViewsWithIds.put(R.id.backIconIV, 5);
        sViewsWithIds.put(R.id.headerTitleTV, 6);
        sViewsWithIds.put(R.id.closeIconIV, 7);

        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.swipeRefreshView, 9);
        sViewsWithIds.put(R.id.bodyContainerCl, 10);
        sViewsWithIds.put( R.id.recycler_view, 11 );
        sViewsWithIds.put( R.id.progress_bar, 12 );
        sViewsWithIds.put( R.id.separator2, 13 );

    }

    public CommentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 14 slots: the root in 0, includes in 1 to 3, ids in 4 to 13.
        this( bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings( bindingComponent, view, 14, sIncludes, sViewsWithIds ) );
    }

    private CommentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the local field count. Included slots are cast to binding types following
        // setIncludes: slot 3 (layout_input_edit_comment_box) to CommentInputBinding, slot 1
        // (layout_shimmer_loading_comments) to CommentsFooterBinding, slot 2 (layout_no_comments)
        // to TitleIconRowBinding. A mismatched index throws ClassCastException here.
        super( bindingComponent, view, 3, (ShapeableImageView) bindings[5],
                (FrameLayout) bindings[ 10], (ShapeableImageView) bindings[ 7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (TextView) bindings[6],
                (CommentInputBinding) bindings[3],
                (CommentsFooterBinding) bindings[1],
                (TitleIconRowBinding) bindings[2],
                (ProgressBar) bindings[12],
                (RecyclerView) bindings[11],
                (View) bindings[8],
                (View) bindings[13]
                ,(SwipeRefreshLayout) bindings[9] );
        // Attaches the included bindings to this one, so their rebind requests route through this
        // container and run in its pass.
        setContainedBinding( this.headerInclude );
        setContainedBinding( this.footerInclude );
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag( null );
        // The third included binding is attached before invalidateAll below, so its own
        // invalidation is routed to this container as well.
        setContainedBinding( this.emptyInclude );
        setRootTag( view );
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs each included binding's pending work inside this pass, after this binding's own
        // flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn( this.footerInclude );
        androidx.databinding.ViewDataBinding.executeBindingsOn( this.emptyInclude );
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under the lock. The included bindings are checked after the
            // lock is released, and the first one found pending short-circuits the rest.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }

        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 marks this binding's own state as fully dirty.
            this.dirtyFlags = 8L;
        }
        // Each included binding is invalidated too, so a full refresh reaches them; requestRebind
        // comes last and schedules one pass for all four.
        this.footerInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no change to a local field is treated as requiring a rebind.
        return false;
    }
}
