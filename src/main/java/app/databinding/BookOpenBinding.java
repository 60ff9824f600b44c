/*
 * Binds a layout of an image and a button under a FrameLayout root, with no variables. mapBindings
 * fills three slots; the button and image go to ButtonImageBinding and the root is kept here.
 * executeBindings clears the dirty flag and sets nothing on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class BookOpenBinding extends ButtonImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root from slot 0, kept locally because the superclass constructor receives only the button
     * and the image.
     */
    private final android.widget.FrameLayout mRoot;

    /**
     * Nonzero while a rebind is outstanding. It is set to 1 during construction and cleared by
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_open_image, 1);
        // add_book_button is slot 2 and is the first superclass argument, so it must be a Button
        // in the layout.
        sViewsWithIds.put(R.id.add_book_button, 2);
    }

    public BookOpenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
    private BookOpenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 2 before slot 1 follows the superclass parameter order. Swapping them would make a
        // Button cast receive an ImageView and fail.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is bindable by variable in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
