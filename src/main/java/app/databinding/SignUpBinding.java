/*
 * Binds a sign-up screen with a background image, a top gradient, back and skip controls, message
 * labels, several sign-up and login controls, a continue button and a privacy text; none of these
 * is tied to a bound variable. The public constructor maps eighteen views, and the private one
 * passes seventeen of them to the parent constructor and keeps the root constraint layout in
 * rootLayout. Construction ends by tagging the root and queueing a first rebind. After that,
 * executeBindings() clears the dirty flag, and setVariable() and onFieldChange() decline
 * everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class SignUpBinding extends WalkthroughBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seventeen ids take slots 1 to 17 in listed order and slot 0 is the root, which gives the
        // 18 slots requested from mapBindings.
        sViewsWithIds.put(R.id.imageView5, 1);
        sViewsWithIds.put(R.id.top_gradient, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.skip, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.msg_label, 6);
        sViewsWithIds.put(R.id.sub_text_msg_label, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.btn_signUp, 9);
        sViewsWithIds.put(R.id.btn_phone_signUp, 10);
        sViewsWithIds.put(R.id.phone_number_text, 11);
        sViewsWithIds.put(R.id.btn_google_signUp, 12);
        sViewsWithIds.put(R.id.google_login_image, 13);
        sViewsWithIds.put(R.id.google_login_text, 14);
        sViewsWithIds.put(R.id.btn_login, 15);
        sViewsWithIds.put(R.id.btn_continue, 16);
        sViewsWithIds.put(R.id.privacy_policy_text, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public SignUpBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The back button (3) and
        // barrier (5) come first, the top gradient (2) comes last as a plain View, and the root
        // (0) is left out.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (View) bindings[2]
            );
        // The root is cast to ConstraintLayout here, so a root of any other type would throw
        // ClassCastException during construction.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locks on this so that hasPendingBindings() and invalidateAll() never see a half-written value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; this layout has no bound variables, so only bit 0
            // is ever set, and that happens in invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole flag set with bit 0 rather than OR-ing into it, then calls requestRebind()
            // outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false: no variable id is recognised, so a variable set on this binding is
        // not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind. With
        // zero local fields, none is ever reported.
        return false;
    }
}
