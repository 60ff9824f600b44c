/*
 * Binds a ConstraintLayout card holding a FrameLayout container, an ImageView, four TextViews and
 * a ScratchView widget, and takes no variables. mapBindings fills eight slots. The private
 * constructor casts each slot to its type and forwards them, then tags the root and queues a
 * rebind whose pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class ScratchCardItemBinding extends ScratchCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // The seven ids take slots 1 through 7 in the order listed, after the root in slot 0.
        viewIndices.put(R.id.scratch_container, 1);
        viewIndices.put(R.id.show_thumb, 2);
        viewIndices.put(R.id.unlocked_episode_count, 3);
        viewIndices.put(R.id.free_episode_count_tv, 4);
        viewIndices.put(R.id.scratch_point_view, 5);
        viewIndices.put(R.id.next_scratch_label, 6);
        viewIndices.put(R.id.timer_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScratchCardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the root plus the seven mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndices));
    }
    private ScratchCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: free_episode_count_tv (slot 4) comes first and
        // next_scratch_label (slot 6) second. Slot 5 must be the layout's ScratchView, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.prinelix.novel.app.mobile.views.widgets.scratchcard.ScratchView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to -1 after super returns, then to 0x1 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions are evaluated; the pass only marks the binding clean.
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a prior invalidateAll makes this nonzero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
