/*
 * Binds a ConstraintLayout item with a checkbox, an image, text views and a container, plus one
 * included layout that becomes a child binding; it takes no variables. The include is linked with
 * setContainedBinding. invalidateAll, executeBindings and hasPendingBindings each forward to it,
 * so parent and child rebind together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class WalletItemBinding extends ItemWalletMoneyBinding  {

    /**
     * 8 slots: the root, the include in slot 1, and six ids in slots 2 to 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // The root (slot 0) contains the include item_nudge, whose binding object goes into slot
        // 1.
        includes.setIncludes(0
            , new String[] {"item_nudge"}
            , new int[] {1}
            , new int[] {R.layout.item_nudge});
        viewIndices.put(R.id.check_box, 2);
        viewIndices.put(R.id.text_view, 3);
        viewIndices.put(R.id.block, 4);
        viewIndices.put(R.id.iv_wallet, 5);
        viewIndices.put(R.id.tv_wallet_money, 6);
        viewIndices.put(R.id.text_view_info, 7);
    }

    public WalletItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndices));
    }
    private WalletItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here. Slot 1 is a binding object, not a view, and is cast to
        // CardActionsBinding, so the include must produce that type or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (app.databinding.CardActionsBinding) bindings[1]
            );
        this.contentLayout.setTag(null);
        // Must come before invalidateAll, which calls extraLayout.invalidateAll() and would throw
        // if extraLayout were null.
        setContainedBinding(extraLayout);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
        // Runs the child's pending work within this same pass, so both layouts update together.
        androidx.databinding.ViewDataBinding.executeBindingsOn(extraLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included binding is dirty.
        if (extraLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1; any nonzero value counts as pending.
                dirtyFlags = 0x2L;
            }
        // Marks the child dirty as well, so one full rebind covers both layouts.
        extraLayout.invalidateAll();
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
