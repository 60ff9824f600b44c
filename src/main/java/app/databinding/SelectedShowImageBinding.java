/*
 * Resolves a CardView root, a rounded image and an overlay frame, and passes all three to
 * AvatarCardBinding. mapBindings fills three slots: the root in slot 0, and the image and overlay
 * in slots 1 and 2 from sViewsWithIds. The root has no field of its own here; it is handed to the
 * superclass and reached as flRoot. Binding only toggles a dirty flag, because there are no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SelectedShowImageBinding extends AvatarCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_image, 1);
        sViewsWithIds.put(R.id.show_selected_overlay, 2);
    }

    public SelectedShowImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    // decompose the views in the layout file
    private SelectedShowImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
        );
        // Clears the root's tag, which mapBindings read, before setRootTag stores this binding on
        // that same view.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
