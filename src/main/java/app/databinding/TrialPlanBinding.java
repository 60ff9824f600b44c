/*
 * Concrete binding for a trial plan layout. It fills sixteen slots (the root ConstraintLayout,
 * fourteen other views and the TrialPlanLayoutBinding of one included layout) and hands all but
 * the root to PocketVipNativeFragmentBinding. Its rebind cycle spans two bindings: invalidateAll
 * marks this one dirty and invalidates loadingInclude, and executeBindings clears the flag and
 * then runs loadingInclude's bindings. hasPendingBindings is true while either one has work.
 * setContainedBinding routes loadingInclude's rebind requests through this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TrialPlanBinding extends PocketVipNativeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // 16 is the slot count, matching mapBindings below. The view in slot 1 contains an include
        // of trial_plan_layout; mapBindings builds its binding into slot 2, the slot later cast to
        // TrialPlanLayoutBinding.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1,
                new String[]{"trial_plan_layout"},
                new int[]{2},
                new int[]{R.layout.trial_plan_layout});
        // Slots 3 to 15 are assigned by view id. Slots 0 to 2 are left to the root, the include's
        // parent and the include itself.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frameLayout2, 3);
        viewsWithIds.put(R.id.back_button, 4);
        viewsWithIds.put(R.id.main_scroll_view, 5);
        viewsWithIds.put(R.id.plan_main_heading, 6);
        viewsWithIds.put(R.id.plan_sub_heading, 7);
        viewsWithIds.put(R.id.continue_to_payment_btn_old, 8);
        viewsWithIds.put(R.id.trial_desc, 9);
        viewsWithIds.put(R.id.plan_image_container, 10);
        viewsWithIds.put(R.id.start_trial_strip, 11);
        viewsWithIds.put(R.id.plan_bottom_strip, 12);
        viewsWithIds.put(R.id.plan_rv, 13);
        viewsWithIds.put(R.id.continue_to_payment_btn, 14);
        viewsWithIds.put(R.id.prime_wv_prog, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks everything as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public TrialPlanBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the flag is cleared, so the included layout's pending bindings are flushed in
        // the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(loadingInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, so a caller waiting for a clean state
        // waits for both bindings.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value here is 2, while the bindings in this package that pass 0 local fields use
            // 1; this one passes 1 as its local field count to super. Any nonzero value keeps
            // hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 2L;
        }
        // Invalidating the include here means the next executeBindings pass refreshes both
        // layouts.
        loadingInclude.invalidateAll();
        requestRebind();
    }

    private TrialPlanBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The three
        // LoadingButtons from slots 14, 8 and 11 share a type, so their positions decide which
        // field each becomes.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (com.kusu.loadingbutton.LoadingButton) bindings[14]
                , (com.kusu.loadingbutton.LoadingButton) bindings[8]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ScrollView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[15]
                , (com.kusu.loadingbutton.LoadingButton) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (app.databinding.TrialPlanLayoutBinding) bindings[2]
        );
        // Clears the tags on buttonsLayout and rootLayout after mapBindings has used them to find
        // these views.
        this.buttonsLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.loadingInclude);
        setRootTag(root);
        // Called last, after setContainedBinding, so the rebind request that
        // loadingInclude.invalidateAll makes is forwarded through this binding.
        invalidateAll();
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
