/*
 * Binds a recommendation card to the fields of its base class: a show image in a card wrapper, a
 * VIP tag, the name, rating, creator name, a dot separator, the play count and a description. The
 * root ConstraintLayout is held privately. Its layout tag is cleared before the binding is stored
 * on the root. There are no variables, so the shared dirty flag only records that a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class RecommendShowBinding extends DetailCardRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.show_image_wrapper, 1);
        sViewIdsMap.put(R.id.show_image, 2);
        sViewIdsMap.put(R.id.vip_tag, 3);
        sViewIdsMap.put(R.id.show_name, 4);
        sViewIdsMap.put(R.id.show_rating, 5);
        sViewIdsMap.put(R.id.creator_name, 6);
        sViewIdsMap.put(R.id.dot_sub, 7);
        sViewIdsMap.put(R.id.number_of_plays, 8);
        sViewIdsMap.put(R.id.recommend_show_desc, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecommendShowBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine mapped ids at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewIdsMap));
    }
    private RecommendShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in base constructor order, starting with creator name (6), the dot view (7) and
        // play count (8). Six arguments are TextViews, so a wrong index still compiles and binds
        // the wrong text.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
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
