/*
 * Binds a header layout (a container, user image, badge, title, view-more text, header text and a
 * RecyclerView) on top of CreatorFeedBinding. The public constructor has the data binding library
 * walk the inflated tree into an eight-slot array. The root goes in slot 0, and the views listed
 * in sViewsWithIds go in slots 1 to 7. The private constructor then casts each slot and hands it
 * to the superclass. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object lock. No variables are bound, so a pass only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class CarouselHeaderBinding extends CreatorFeedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. For example, R.id.user_image
     * goes to slot 2, which the private constructor casts to CircularImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.user_badge, 3);
        sViewsWithIds.put(R.id.more_from_title, 4);
        sViewsWithIds.put(R.id.view_more, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.viewholder_carousel_bg_parallax_rv, 7);
    }

    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public CarouselHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: the root at 0 plus the seven ids registered above. It must stay
        // larger than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CarouselHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type found at its slot.
        super(bindingComponent, root, 0
                , (TextView) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[4],
                (FrameLayout) bindings[0], (ImageView) bindings[3], (CircularImageView) bindings[2],
                (TextView) bindings[5], (RecyclerView) bindings[7]);
        // Clears the binding marker tag on the root FrameLayout (slot 0) before setRootTag records
        // this binding on the root view.
        this.bodyContainer.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a first pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass just resets the flag to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; false tells the caller the id does not belong to this
        // layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so no change notification leads to a rebind.
        return false;
    }
}
