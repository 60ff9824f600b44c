/*
 * Binds a topic card layout with three view slots and no data variables. The public constructor
 * maps the view tree into an array. The private constructor passes the image and the name text to
 * the parent binding and keeps the card root. It then tags the root with this binding and marks
 * the binding dirty. Since nothing is bound, a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TopicItemBinding2 extends IconTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image maps to slot 1 and the name to slot 2; slot 0 holds the root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinelix.novel.R.id.topic_image, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.topic_name, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public TopicItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the two ids plus the root at slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image from slot 1 and the text from slot 2 go to the parent constructor in that
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The parent binding does not take the card root, so it is cast from slot 0, kept here,
        // and its tag is cleared.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so requestRebind() never sees a half-built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // A rebind evaluates no expressions, so it only resets the flag under the lock that
        // invalidateAll also uses.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is declined, since this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }
}
