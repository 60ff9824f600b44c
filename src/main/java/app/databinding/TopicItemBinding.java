/*
 * Binds a small topic card holding an image and a name for its parent binding class, with no
 * expressions. The constructor maps three slots: the card root at 0, the image at 1 and the name
 * at 2. It passes slots 1 and 2 to the parent, keeps the root and marks itself dirty. mDirtyFlags
 * is shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class TopicItemBinding extends CategoryUploadItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The CardView root from slot 0, kept here because the parent receives only the image and the
     * name.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = -1L;

    public TopicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus topic_image at 1 and topic_name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the mapped views, an ImageView at 1 and a TextView at 2, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's mapping tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, which keeps hasPendingBindings true until the next
                // rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only rebind work, since the card has no expressions.
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        // Only these two IDs receive slots; other children stay out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(com.prinelix.novel.R.id.topic_image, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.topic_name, 2);
    }
}
