/*
 * Binds a book cover layout in which an image sits inside a card inside a FrameLayout root, with
 * no variables. All three slots from mapBindings, including the root, are cast and passed to
 * NovelsExploreBookViewBinding. The overrides only track whether executeBindings has run since the
 * last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class BookImageBinding extends NovelsExploreBookViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts nonzero and is set to 1 by the constructor's invalidateAll. Only executeBindings
     * brings it to 0.
     */
    private long mDirtyFlags = -1;

    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card, 1);
        // book_image is slot 2 but is the first view the superclass receives, ahead of image_card
        // at slot 1.
        sViewsWithIds.put(R.id.book_image, 2);
    }

    public BookImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    private BookImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The root FrameLayout from slot 0 is the third argument, so the superclass holds it as
        // overlayContainer, whose tag is cleared next.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        this.overlayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are bound, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
