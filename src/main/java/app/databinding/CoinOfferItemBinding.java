/*
 * Wraps a card layout with a radio button and four text views and binds no data to them.
 * mapBindings fills six slots: the CardView root in 0 and the ids from the static table in 1 to 5.
 * The private constructor hands slots 1 to 5 to the superclass and keeps the root itself. The
 * constructor sets mDirtyFlags and invalidateAll sets it again, a rebind clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class CoinOfferItemBinding extends ItemCoinUnlockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds the root CardView from slot 0. None of the five views passed to the superclass comes
     * from slot 0.
     */
    private final CardView mRootView;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.radio_button, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_coin, 3);
        sViewsWithIds.put(R.id.tv_offer, 4);
        sViewsWithIds.put(R.id.tv_strike_coin, 5);
    }


    public CoinOfferItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CoinOfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order. tv_coin (slot 3)
        // goes second, tv_offer (4) third, tv_strike_coin (5) fourth and tv_title (2) last. The
        // four TextView slots share a type, so only their position tells them apart.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;

        this.mRootView = (CardView) bindings[0];
        this.mRootView.setTag((Object) null);

        setRootTag(root);
        invalidateAll();
    }


    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
