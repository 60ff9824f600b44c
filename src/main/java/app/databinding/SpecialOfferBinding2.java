/*
 * Wraps a store-plan card with a detail ConstraintLayout, an offer label, a coin image, coin and
 * bonus texts and a button, and binds no data to them. mapBindings fills seven slots: the CardView
 * root in 0 and the six ids from the static table in 1 to 6. The private constructor passes slots
 * 1 to 6 to the superclass and keeps the root. It then clears the root's tag, registers the
 * binding and requests a first rebind. mDirtyFlags records whether that rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SpecialOfferBinding2 extends ItemStorePlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids in slots 1 to 6 plus the root at 0 give the 7 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_container, 1);
        sViewsWithIds.put(R.id.tv_special_offer, 2);
        sViewsWithIds.put(R.id.iv_coin, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.tv_bonus, 5);
        sViewsWithIds.put(R.id.button, 6);
    }


    /**
     * Root CardView from slot 0, held here because the six views passed to the superclass are
     * slots 1 to 6 only.
     */
    private final CardView mRootView;
    private long mDirtyFlags;

    public SpecialOfferBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpecialOfferBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is button (6), detail_container (1), iv_coin (3), then tv_bonus (5), tv_coins
        // (4) and tv_special_offer (2). The three TextView slots are told apart only by position.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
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
