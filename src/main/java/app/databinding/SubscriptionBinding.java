/*
 * Binds a subscription management screen to its base class fields. These are a logo and welcome
 * text, a plan block (description, amount, duration) and a renew section (label, button, next
 * billing date). The rest are a premium upgrade section, two separators, transaction history and
 * cancel actions, and a progress bar. The root ConstraintLayout is kept in a private field with
 * its layout tag cleared. No variables are declared, so the dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings just marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SubscriptionBinding extends ManageSubscriptionLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids take slots 1 to 19; sep_1 and sep1 are distinct ids and land in separate slots,
     * 7 and 16.
     */
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.pocket_vip_logo, 1);
        sViewIdsMap.put(R.id.welcome_text, 2);
        sViewIdsMap.put(R.id.plan_details_container, 3);
        sViewIdsMap.put(R.id.plan_desc, 4);
        sViewIdsMap.put(R.id.plan_amount, 5);
        sViewIdsMap.put(R.id.plan_duration, 6);
        sViewIdsMap.put(R.id.sep_1, 7);
        sViewIdsMap.put(R.id.renew_container, 8);
        sViewIdsMap.put(R.id.manage_label, 9);
        sViewIdsMap.put(R.id.renew_btn, 10);
        sViewIdsMap.put(R.id.next_billing_label, 11);
        sViewIdsMap.put(R.id.next_billing_tv, 12);
        sViewIdsMap.put(R.id.premium_upgrade_layout, 13);
        sViewIdsMap.put(R.id.upgrade_to_label, 14);
        sViewIdsMap.put(R.id.premium_upgrade_cta, 15);
        sViewIdsMap.put(R.id.sep1, 16);
        sViewIdsMap.put(R.id.transaction_history_action, 17);
        sViewIdsMap.put(R.id.cancel_subscription_action, 18);
        sViewIdsMap.put(R.id.generic_progressbar, 19);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root at 0 plus the nineteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewIdsMap));
    }
    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: the cancel action (18) and
        // progress bar (19) come first and the welcome text (2) last. Many arguments are TextViews
        // or FrameLayouts, so a swapped index compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[18]
            , (ProgressBar) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (Button) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[8]
            , (View) bindings[7]
            , (View) bindings[16]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[14]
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
        // Returns false for every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
