/*
 * Binds a ConstraintLayout to AudioPlayerControlsBinding. The layout holds two LinearLayout
 * controls, playback_speed_control and sleep_controls, and two TextViews, selected_spped and
 * selected_sleep_timer. A five-slot scan locates them, and the constructor passes them up by type,
 * tags the root and requests a first rebind. No variable feeds the views, so rebinding just clears
 * the dirty flag.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class PlaybackSpeedControlBinding extends AudioPlayerControlsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow this listing, leaving slot 0 for the root.
        viewsWithIds.put(R.id.playback_speed_control, 1);
        viewsWithIds.put(R.id.selected_spped, 2);
        viewsWithIds.put(R.id.sleep_controls, 3);
        viewsWithIds.put(R.id.selected_sleep_timer, 4);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlaybackSpeedControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PlaybackSpeedControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, not slot order: selected_sleep_timer in slot 4 is
        // passed before selected_spped in slot 2.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier flag bits are replaced by 1, then requestRebind schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
