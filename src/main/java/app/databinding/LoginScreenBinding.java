/*
 * Binds a login screen: mapBindings fills thirteen slots from the root ConstraintLayout and twelve
 * identified views, and the private constructor passes all thirteen, root included, to the parent
 * in the parent's parameter order. With no variables, the only state is mDirtyFlags: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class LoginScreenBinding extends ExistingUserActivityBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12. Slot 0 is the root, which the parent exposes as rootLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.header_image, 1);
        sViewsWithIds.put(R.ViewIds.top_gradient, 2);
        sViewsWithIds.put(R.ViewIds.mid_gradient, 3);
        sViewsWithIds.put(R.ViewIds.login_info_holder, 4);
        sViewsWithIds.put(R.ViewIds.listen_to, 5);
        sViewsWithIds.put(R.ViewIds.suno_text, 6);
        sViewsWithIds.put(R.ViewIds.login_button_container, 7);
        sViewsWithIds.put(R.ViewIds.login_button, 8);
        sViewsWithIds.put(R.ViewIds.privacy_section, 9);
        sViewsWithIds.put(R.ViewIds.not_user, 10);
        sViewsWithIds.put(R.ViewIds.privacy_policy_text, 11);
        sViewsWithIds.put(R.ViewIds.progressBar, 12);
    }

    private long mDirtyFlags = -1L;

    public LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 equals the twelve identified slots plus the root; this count and the highest slot in
        // sViewsWithIds must change together.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameters: header_image (1) first, then listen_to (5),
        // login_button (8) and its container (7), and so on, with the root (0) eleventh.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[2]
        );
        // rootLayout is assigned in super, so its tag is cleared only after super returns.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so that the library can return it for that view
        // later.
        setRootTag(root);
        // Marks the new binding dirty so that its first rebind is scheduled.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every setVariable call is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
