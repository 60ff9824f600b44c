/*
 * Binds a ConstraintLayout screen with a header ImageView, an inner ConstraintLayout, three
 * TextViews and a Button, and accepts no variables. mapBindings fills seven slots from the ids
 * below. The private constructor then forwards the views to the superclass, tags the root with
 * this binding and queues a first rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

/**
 * The root ConstraintLayout (slot 0) is passed up as rootLayout, so no separate root field
 * exists.
 */
public class LoginPromptBinding extends IntermediateLoginScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // header_image through later take slots 1 to 6 in the order listed; slot 0 is the root.
        viewIndices.put(R.id.header_image, 1);
        viewIndices.put(R.id.login_info_holder, 2);
        viewIndices.put(R.id.listen_to, 3);
        viewIndices.put(R.id.suno_text, 4);
        viewIndices.put(R.id.login_button_container, 5);
        viewIndices.put(R.id.later, 6);
    }

    public LoginPromptBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIndices));
    }
    private LoginPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order; slot 0 appears sixth as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag through rootLayout because that field is the root view.
        this.rootLayout.setTag(null);
        // Runs after the tag is cleared, so the root ends up tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to -1 after super returns, then to 0x1 by invalidateAll at the end of the constructor.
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
                // Marks a pending rebind; executeBindings resets it to 0.
                dirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so the answer is always false.
        return false;
    }
}
