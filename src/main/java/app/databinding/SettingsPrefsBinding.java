/*
 * Binds on top of SwitchRowBinding a layout whose LinearLayout root holds a gradient separator, a
 * sub-preferences FrameLayout and a SwitchCompat. mapBindings fills four slots: the root at 0 and
 * the three views with ids at 1 to 3. The constructor passes those three up and keeps the root in
 * mboundView0. invalidateAll, hasPendingBindings and executeBindings share the dirty flag under
 * the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SettingsPrefsBinding extends SwitchRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.gradient_sep, 1);
        sViewsWithIds.put(R.id.sub_prefs, 2);
        sViewsWithIds.put(R.id.battery_saver_switch, 3);
    }

    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * Root from slot 0; within this class it is used only to clear its tag during construction.
     */
    private final LinearLayout mboundView0;

    public SettingsPrefsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is switch (slot 3), separator (slot 1), then container (slot 2).
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[3], (View) bindings[1], (FrameLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag links this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so the pass only zeroes the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
