/*
 * Binds a layout of five icon-and-text rows, a separator and a trailing container to the view
 * fields of NetBankingTopBanksBinding. The public constructor maps the inflated hierarchy into a
 * 19-slot array. The private constructor casts each slot to its view type, hands the views to the
 * superclass, then stores this binding on the root and schedules a first pass. The layout declares
 * no variables, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class BankListBinding2 extends NetBankingTopBanksBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so the binding reads as pending; the constructor's invalidateAll
     * replaces it with 1 before any pass runs.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banks, 1);
        sViewsWithIds.put(R.id.top_bank_1, 2);
        sViewsWithIds.put(R.id.bank_icon_iv_1, 3);
        sViewsWithIds.put(R.id.bank_name_tv_1, 4);
        sViewsWithIds.put(R.id.top_bank_2, 5);
        sViewsWithIds.put(R.id.bank_icon_iv_2, 6);
        sViewsWithIds.put(R.id.bank_name_tv_2, 7);
        sViewsWithIds.put(R.id.top_bank_3, 8);
        sViewsWithIds.put(R.id.bank_icon_iv_3, 9);
        sViewsWithIds.put(R.id.bank_name_tv_3, 10);
        sViewsWithIds.put(R.id.top_bank_4, 11);
        sViewsWithIds.put(R.id.bank_icon_iv_4, 12);
        sViewsWithIds.put(R.id.bank_name_tv_4, 13);
        sViewsWithIds.put(R.id.top_bank_5, 14);
        sViewsWithIds.put(R.id.bank_icon_iv_5, 15);
        sViewsWithIds.put(R.id.bank_name_tv_5, 16);
        sViewsWithIds.put(R.id.top_bank_sep, 17);
        sViewsWithIds.put(R.id.more_banks, 18);
    }

    public BankListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 19 is the root in slot 0 plus the 18 id slots 1 to 18, so every index put in
        // sViewsWithIds must stay below it.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private BankListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass constructor's parameters, not slot order: for
        // example the icons come from slots 3, 6, 9, 12 and 15 and the names from 4, 7, 10, 13 and
        // 16. The 0 is the count of observed local fields.
        super(bindingComponent, view, 0
                , (CircularImageView) bindings[3]
                , (CircularImageView) bindings[6]
                , (CircularImageView) bindings[9]
                , (CircularImageView) bindings[12]
                , (CircularImageView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (android.view.View) bindings[17]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag before this binding stores itself on the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Queues the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just marks the binding clean, under the same lock that
            // hasPendingBindings reads.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling the caller this layout has no variable by that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change is reported as needing a rebind.
        return false;
    }
}
