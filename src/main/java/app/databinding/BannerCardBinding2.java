/*
 * Binds a banner card layout with no variables. mapBindings fills three slots; the image and card
 * slots go to LibRecoViewBinding and the LinearLayout root stays in a field here. executeBindings
 * only clears the dirty flag, so the views are set up by other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class BannerCardBinding2 extends LibRecoViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root from slot 0. The superclass gets only the card and image, so the root is cast and kept
     * here.
     */
    private final android.widget.LinearLayout mRoot;

    /**
     * The constructor's invalidateAll sets this to 1. It stays nonzero until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_root_holder, 1);
        // banner_root is the ImageView nested in the card, not the binding root, which is the
        // untagged slot 0.
        sViewsWithIds.put(R.id.banner_root, 2);
    }

    public BannerCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
    private BannerCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 2 (the image) is passed before slot 1 (the card) to match the superclass parameter
        // order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so the library is told each id is unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
