/*
 * Connects a layout with thirteen id'd views to ReportContentFragmentBinding: app bar, collapsing
 * toolbar, image card and image, name text, toolbar, content RecyclerView, load ProgressBar, back
 * button and background views. mapBindings builds a fourteen-slot array with the root
 * ConstraintLayout at slot 0. The private constructor casts slots 1 to 13 into the parent and
 * keeps the root privately. The root is then tagged and a rebind scheduled, and with no variables
 * or observed fields, dirtyFlags only records whether that pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class ShowDetailBindingImpl extends ReportContentFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the CoordinatorLayout show_detail_root, a descendant of the root at slot 0.
        // Every index here must match the slot the constructor reads for that view.
        sViewsWithIds.put(R.id.show_detail_root, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_show, 3);
        sViewsWithIds.put(R.id.root_bg, 4);
        sViewsWithIds.put(R.id.image_wrapper, 5);
        sViewsWithIds.put(R.id.novel_image, 6);
        sViewsWithIds.put(R.id.show_name, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.content_item_recycler, 9);
        sViewsWithIds.put(R.id.data_load_progressbar, 10);
        sViewsWithIds.put(R.id.show_completion_toolbar, 11);
        sViewsWithIds.put(R.id.show_toolbar_bg, 12);
        sViewsWithIds.put(R.id.report_back_button, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public ShowDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 counts slot 0 plus the thirteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order, not slot order. For example, report_back_button
     * from slot 13 is passed seventh as a FrameLayout, and root_bg from slot 4 is passed eighth as
     * a ConstraintLayout, separate from the root.
     */
    private ShowDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1L with 0x1L and schedules the first executeBindings
        // pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
