/*
 * Binds a FrameLayout holding a RoundedImageView and a selection overlay frame to
 * RoundedImageFrameBinding. Unlike the other bindings here, it keeps no root field: the root from
 * slot 0 goes to the superclass as a view argument. The constructor clears the tag on the
 * superclass's leftContainer before attaching itself to the root.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class ShowSelectableBinding extends RoundedImageFrameBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.show_image, 1);
        viewsWithIds.put(R.id.show_selected_overlay, 2);
    }

    public ShowSelectableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ShowSelectableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root (slot 0) is the second argument, between show_image from slot 1 and
        // show_selected_overlay from slot 2.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
        );
        // leftContainer is a superclass field. Its tag is cleared before setRootTag attaches this
        // binding to the root.
        this.leftContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds all ones until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
