/*
 * Binds an empty-state block (an image, a title and a description) to its base class, and the root
 * LinearLayout itself becomes one of the base fields. After construction the binding is registered
 * on the root and marked dirty. It declares no variables and observes no fields, so a rebind only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class NoCommentsBinding extends TitleIconRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three child ids take slots 1 to 3; slot 0 holds the root, so four slots are mapped.
     */
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.noCommentsImageView, 1);
        sViewIdsMap.put(R.id.noCommentsTextView, 2);
        sViewIdsMap.put(R.id.noCommentsDescription, 3);
    }
    /**
     * All bits are set at first, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NoCommentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdsMap));
    }
    private NoCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base class constructor: description, image, title, then the root as
        // contentLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // The root is exposed as contentLayout, so its layout tag is cleared through that field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns false for every id, so setting any data variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to react to.
        return false;
    }
}
