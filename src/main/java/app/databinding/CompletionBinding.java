/*
 * Binds a coordinator-layout screen to nine child views for its parent binding class, with no
 * variables and no expressions to evaluate. The constructor has mapBindings walk the view tree
 * into a ten-slot array, using the static ID table to place each child in its slot. It then hands
 * the slots to the parent constructor and marks itself dirty. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the instance lock: invalidateAll sets a bit and
 * requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class CompletionBinding extends DailyScheduleUnlockScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CompletionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover index 0 for the root plus indexes 1 through 9 from sViewsWithIds; the
        // count must exceed the highest mapped index or mapBindings has nowhere to put that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CompletionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the app bar
        // comes from slot 1 but the back button from slot 6. Each cast must match the view type
        // found at that slot, or a ClassCastException is thrown. The 0 declares no observable
        // local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then stores this binding
        // on the root view so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to the single invalidate-all bit; any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions depend on the flags, so a rebind only resets them to zero.
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; sIncludes stays null, so no
        // included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(com.prinelix.novel.R.id.app_bar, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.header_type_1, 2);
        sViewsWithIds.put(com.prinelix.novel.R.id.unlock_daily_schedule_view, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_completion_toolbar, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_toolbar_bg, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.back_button, 6);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_toolbar_title, 7);
        sViewsWithIds.put(com.prinelix.novel.R.id.done_btn, 8);
        sViewsWithIds.put(com.prinelix.novel.R.id.continue_button, 9);
    }
}
