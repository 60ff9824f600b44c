/*
 * Binds a layout that has ten view slots and no data variables. The public constructor has the
 * binding library map the inflated view tree into an array. The private constructor casts each
 * slot to its view type, passes the views to the parent binding, tags the root with this binding
 * and marks everything dirty. Because nothing is bound, a rebind only resets mDirtyFlags,
 * setVariable declines every id and no field change is ever observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FreeNovelItemBinding extends ContentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinelix.novel.R.id.upper_row_holder, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.free_novel_img, 2);
        sViewsWithIds.put(com.prinelix.novel.R.id.item_titile, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.title_txt, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.timer_layout, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.free_novel_timer_img, 6);
        sViewsWithIds.put(com.prinelix.novel.R.id.timer_txt, 7);
        sViewsWithIds.put(com.prinelix.novel.R.id.view_more, 8);
        sViewsWithIds.put(com.prinelix.novel.R.id.item_list, 9);
    }

    public FreeNovelItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 entries, which is the 9 id slots plus the root at slot
        // 0, so this count must stay one above the largest index in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FreeNovelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // slot 2 comes first and the root at slot 0 is fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            );
        // Clears the tag on the parent's headerLayout view before setRootTag stores this binding
        // on the root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Runs after all views are set so requestRebind() sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags is read and written only under this binding's lock, so a concurrent
        // invalidateAll cannot interleave with the reset.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The all-ones initializer runs after the parent constructor but before this class's
     * constructor body, so the invalidateAll call at the end of construction replaces it with 0x1.
     */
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
        // The layout declares no variables, so every variableId is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever triggers a
        // rebind.
        return false;
    }
}
