/*
 * Binds a wallet screen to its base class. It covers a header (back button, title, help card), a
 * scroll view with a coin balance block and a cashback wallet block, a barrier, a tab bar with its
 * underline line and a recycler list. The root ConstraintLayout (slot 0) is itself a base
 * constructor argument. After construction the binding is stored on the root and marked dirty. It
 * declares no variables, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prinelix.novel.R;

public class WalletBinding extends TabbedRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids map to slots 1 to 18; view_help at 3 is cast to a CardView and barrier_layout
     * at 15 to a Barrier.
     */
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.iv_back, 1);
        sViewIdsMap.put(R.id.tv_title, 2);
        sViewIdsMap.put(R.id.view_help, 3);
        sViewIdsMap.put(R.id.nested_scroll_view, 4);
        sViewIdsMap.put(R.id.balance_layout, 5);
        sViewIdsMap.put(R.id.iv_coin, 6);
        sViewIdsMap.put(R.id.tv_coin, 7);
        sViewIdsMap.put(R.id.iv_coin_help, 8);
        sViewIdsMap.put(R.id.tv_current_balance, 9);
        sViewIdsMap.put(R.id.wallet_layout, 10);
        sViewIdsMap.put(R.id.iv_cashback, 11);
        sViewIdsMap.put(R.id.tv_cashback, 12);
        sViewIdsMap.put(R.id.tv_wallet_title, 13);
        sViewIdsMap.put(R.id.tv_cashback_balance, 14);
        sViewIdsMap.put(R.id.barrier_layout, 15);
        sViewIdsMap.put(R.id.tab_line, 16);
        sViewIdsMap.put(R.id.tab_layout, 17);
        sViewIdsMap.put(R.id.recycler_view, 18);
    }
    private long mDirtyFlags = -1L;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root at 0 plus the eighteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewIdsMap));
    }
    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: the balance block (5) and barrier (15) come first,
        // the root (0) eleventh and the wallet block (10) last. The list holds four ImageViews and
        // six TextViews, so a swapped index compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (Barrier) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (NestedScrollView) bindings[4]
            , (RecyclerView) bindings[18]
            , (TabLayout) bindings[17]
            , (View) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (CardView) bindings[3]
            , (ConstraintLayout) bindings[10]
            );
        // Here the root ConstraintLayout is a base class field, so its tag is cleared through
        // contentLayout rather than a local field.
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
        // Every variable id is rejected, so no data can be set through this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
