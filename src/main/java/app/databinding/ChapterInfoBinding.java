/*
 * Binds a chapter info sheet with no variables. Nine slots come from mapBindings, and eight child
 * views are cast and passed to ImplicitPlaylistBottomSheetBinding in its parameter order. The
 * LinearLayout root is kept here. Setup of content or clicks is left to other code, because
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ChapterInfoBinding extends ImplicitPlaylistBottomSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0. It is cast to LinearLayout, and its layout tag is cleared in the
     * constructor.
     */
    private final android.widget.LinearLayout mRoot;

    /**
     * Set to 1 by the constructor's invalidateAll and reset to 0 by executeBindings.
     */
    private long mDirtyFlags = -1;
    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.episode_image, 2);
        sViewsWithIds.put(R.id.chapter_title, 3);
        sViewsWithIds.put(R.id.chapter_author, 4);
        // divider is cast to plain View, so any view type under this id passes the cast.
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.more_info_button, 6);
        sViewsWithIds.put(R.id.add_to_library_button, 7);
        // add_to_library is the highest slot at 8, which makes the array size 9. It is also the
        // first superclass argument, cast to TextView.
        sViewsWithIds.put(R.id.add_to_library, 8);
    }

    public ChapterInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 must be one more than the highest slot in sViewsWithIds. Adding a view means
        // raising both.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
    private ChapterInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments run 8, 7, 4, 3, 1, 5, 2, 6. Each index appears once, and slot 0 is left to the
        // root field below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this sheet, so each id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
