/*
 * Binds a user row (a circular avatar, a name and a follow button) to its base class fields, and
 * keeps the root FrameLayout in a private field. Construction maps four slots and passes three of
 * them to the base constructor. It then clears the root's layout tag and registers the binding on
 * the root. There are no variables, so executeBindings simply clears the flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class FollowUserItemBinding extends FollowItemRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.user_image, 1);
        sViewIdsMap.put(R.id.user_name, 2);
        sViewIdsMap.put(R.id.follow_btn, 3);
    }
    // views
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FollowUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then avatar, name and button at 1 to 3 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdsMap));
    }
    private FollowUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is button (slot 3), avatar (1), name (2), matching the base constructor
        // rather than the slot numbers.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (CircularImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
