/*
 * Binds a rating header to its base class: a top image, a show image in a card wrapper and a
 * rating bar, with the root LinearLayout passed in as a base field. Construction maps five slots,
 * clears the root's layout tag, stores the binding on the root and requests the first rebind. The
 * binding has no variables, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class TopShowRatingBinding extends RatingRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four child ids fill slots 1 to 4 and the root takes slot 0, which is why mapBindings is
     * asked for five slots.
     */
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.top_image, 1);
        sViewIdsMap.put(R.id.show_image_wrapper, 2);
        sViewIdsMap.put(R.id.show_image, 3);
        sViewIdsMap.put(R.id.default_rating_bar, 4);
    }
    private long mDirtyFlags = -1L;

    public TopShowRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIdsMap));
    }
    private TopShowRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class order: rating bar, root as contentLayout, show image, card wrapper, top image.
        super(bindingComponent, root, 0
            , (RatingBar) bindings[4]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (CardView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The root tag is cleared through contentLayout because the base class owns that field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this binding's lock, in invalidateAll,
        // hasPendingBindings and executeBindings alike.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
