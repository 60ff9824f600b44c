/*
 * Binds an icon-and-text row (image, title, coin amount, subtitle) to its base class fields. It
 * declares no bindable variables, so rebinding only clears a dirty flag. The root ConstraintLayout
 * is kept in a private field instead of being passed to the base constructor. Its layout tag is
 * cleared before setRootTag attaches the binding to the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class CoinsItemBinding extends IconTextRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.image_view, 1);
        sViewIdsMap.put(R.id.tv_title, 2);
        sViewIdsMap.put(R.id.tv_coins, 3);
        sViewIdsMap.put(R.id.tv_sub_title, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CoinsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIdsMap));
    }
    private CoinsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order, so 3 (coins) comes
        // before 4 (subtitle) and 2 (title) is last. Each cast fails at construction if the layout
        // holds a different view type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
