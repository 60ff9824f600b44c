/*
 * Binds a frame that holds one image. mapBindings returns two slots, the FrameLayout root at 0 and
 * the image view at 1, and both go to the superclass. The root tag is then cleared through the
 * inherited frame field. No variables are bound, so each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ShowImageBinding2 extends IconFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only show_image gets a slot, slot 1; with the root that makes 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_image, 1);
    }
    private long mDirtyFlags;

    public ShowImageBinding2(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShowImageBinding2(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // The image comes first and the root second, following the superclass parameter order.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // Clears the inflation marker tag on the root before setRootTag stores this binding there.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor; the next executeBindings clears it.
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
