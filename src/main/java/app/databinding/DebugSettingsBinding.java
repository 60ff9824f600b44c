/*
 * Binds a ConstraintLayout settings screen with twenty id-mapped views, and holds no variables or
 * observables. Those views include text fields, buttons, a spinner, a switch and several
 * FrameLayout sections. The public constructor collects them through mapBindings, and the private
 * one casts each slot to its widget type and passes them to the superclass before tagging the root
 * and scheduling a rebind. executeBindings only clears the dirty flag, so this binding never
 * writes to the views itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class DebugSettingsBinding extends AdminControlsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // The ids fill slots 1 through 20 in the order listed; slot 0 is reserved for the root.
        viewIndices.put(R.id.frameLayout2, 1);
        viewIndices.put(R.id.comment_count, 2);
        viewIndices.put(R.id.impersonate_layout, 3);
        viewIndices.put(R.id.enter_uid_btn, 4);
        viewIndices.put(R.id.enter_device_id_btn, 5);
        viewIndices.put(R.id.endpoint_layout, 6);
        viewIndices.put(R.id.endpoint_live, 7);
        viewIndices.put(R.id.endpoint_qa, 8);
        viewIndices.put(R.id.qa_ip_layout, 9);
        viewIndices.put(R.id.qa_ip_text, 10);
        viewIndices.put(R.id.set_custom_qa_ip, 11);
        viewIndices.put(R.id.random_device_layout, 12);
        viewIndices.put(R.id.random_device_label, 13);
        viewIndices.put(R.id.random_device_toggle, 14);
        viewIndices.put(R.id.locale_preference_layout, 15);
        viewIndices.put(R.id.locale_spinner, 16);
        viewIndices.put(R.id.writer_tab_url, 17);
        viewIndices.put(R.id.save_writer_page_url, 18);
        viewIndices.put(R.id.current_config, 19);
        viewIndices.put(R.id.restore_default, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DebugSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus the twenty mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIndices));
    }
    private DebugSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: comment_count (slot
        // 2) is passed first and current_config (slot 19) second. Every cast must match the widget
        // declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the root is tagged, so the scheduled rebind can find this binding.
        invalidateAll();
    }
    /**
     * Set to -1 once super returns, then to 0x1 by the invalidateAll call above.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
