/*
 * Binds a library row to its base class fields: a show image inside a card view and an outer
 * frame, the show name, creator name, play count and a subscribed icon. The root ConstraintLayout
 * is kept privately and has its layout tag cleared. setRootTag then attaches the binding to it.
 * With no variables, the rebind pass only resets the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ShowItemBinding2 extends OthersLibraryRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.show_image_wrapper, 1);
        sViewIdsMap.put(R.id.show_image_card_view, 2);
        sViewIdsMap.put(R.id.show_image, 3);
        sViewIdsMap.put(R.id.show_name, 4);
        sViewIdsMap.put(R.id.creator_name, 5);
        sViewIdsMap.put(R.id.number_of_plays, 6);
        sViewIdsMap.put(R.id.subscribed_image, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ShowItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven mapped ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIdsMap));
    }
    private ShowItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order starts with creator name (5) and play count (6) and ends with the name (4)
        // and the subscribed icon (7). The image sits at 3, its card at 2 and the outer frame at
        // 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (CardView) bindings[2]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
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
