/*
 * Card binding with no variables. The public constructor has mapBindings fill a six-slot array:
 * the root plus five views found by id. The private constructor passes those views to
 * BookCardBinding, and invalidateAll marks the binding dirty and requests a rebind. The only work
 * executeBindings then does is clear that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class ShowCardItemBinding extends BookCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.ViewIds.show_image_wrapper, 1);
        sViewsWithIds.put(R.ViewIds.show_image, 2);
        sViewsWithIds.put(R.ViewIds.vip_tag, 3);
        sViewsWithIds.put(R.ViewIds.show_name, 4);
        sViewsWithIds.put(R.ViewIds.number_of_plays, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll. It is read and written only under this instance's lock.
     */
    private long mDirtyFlags = -1L;
    public ShowCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShowCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the BookCardBinding constructor: slot 5 (number_of_plays) first,
        // then slots 2, 1, 4 and 3. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a binding pass only clears the flag that hasPendingBindings
            // reads.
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
