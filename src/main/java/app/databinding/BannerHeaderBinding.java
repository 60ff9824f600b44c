/*
 * Binds a banner header layout of one rounded image inside a ConstraintLayout root. Both slots
 * from mapBindings go to ItemModalBannerBinding. A BannerHeaderModel can be stored through
 * setBannerHeader, but executeBindings only clears the dirty flag and does not read it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;
import com.prinelix.novel.model.mystore.BannerHeaderModel;

public class BannerHeaderBinding extends ItemModalBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds 2 after invalidateAll. Only zero versus nonzero is ever tested.
     */
    private long mDirtyFlags = -1;

    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one child is mapped, so the two-entry array is root at 0 and imageview_banner at 1.
        sViewsWithIds.put(R.id.imageview_banner, 1);
    }

    public BannerHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBannerHeader(BannerHeaderModel BannerHeader) {
        this.bannerHeader = BannerHeader;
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
            // Other bindings in this set use 1 here. hasPendingBindings treats any nonzero value
            // the same way.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    private BannerHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The root ConstraintLayout (slot 0) is a superclass parameter here, which is why the
        // constructor reaches it through rootLayout.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false even for the banner header id, so setting the model through setVariable
        // has no effect; only setBannerHeader stores it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
