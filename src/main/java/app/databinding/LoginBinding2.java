/*
 * Wraps a login screen of a toolbar, back image, email and password fields, hint and
 * forgot-password views, login and mail buttons and a progress overlay, and sets no data on any of
 * them. mapBindings fills eighteen slots: the ConstraintLayout root in 0 and the seventeen ids
 * from the static table in 1 to 17. The private constructor passes slots 1 to 17 to the superclass
 * and keeps the root in mRootView. It then clears the root's tag, registers the binding and
 * requests a first rebind. mDirtyFlags records whether that rebind has run.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

public class LoginBinding2 extends ActivityRowLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seventeen ids take slots 1 to 17, which with the root gives the 18 passed to mapBindings.
     * The table is filled once in the static block and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.login_label, 3);
        sViewsWithIds.put(R.id.email_layout, 4);
        sViewsWithIds.put(R.id.email_editText, 5);
        sViewsWithIds.put(R.id.password_layout, 6);
        sViewsWithIds.put(R.id.password_editText, 7);
        sViewsWithIds.put(R.id.hint_view, 8);
        sViewsWithIds.put(R.id.text_forget_password, 9);
        sViewsWithIds.put(R.id.forget_password_button, 10);
        sViewsWithIds.put(R.id.login_button, 11);
        sViewsWithIds.put(R.id.progress_overlay, 12);
        sViewsWithIds.put(R.id.generic_main_progressbar, 13);
        sViewsWithIds.put(R.id.mail_parent_view, 14);
        sViewsWithIds.put(R.id.mail_img, 15);
        sViewsWithIds.put(R.id.mail_title, 16);
        sViewsWithIds.put(R.id.mail_button, 17);
    }


    /**
     * Root ConstraintLayout from slot 0, kept here because none of the seventeen views passed to
     * the superclass is slot 0.
     */
    private final ConstraintLayout mRootView;
    private long mDirtyFlags;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's parameters. back_button (2) is first, email_editText
        // (5) and email_layout (4) come next and toolbar (1) is last. Two TextInputEditText slots
        // (5, 7), two Button slots (10, 11) and three LinearLayout slots (4, 6, 1) share types, so
        // only position keeps them apart.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextInputEditText) bindings[5]
                , (LinearLayout) bindings[4]
                , (Button) bindings[10]
                , (ProgressBar) bindings[13]
                , (TextView) bindings[8]
                , (Button) bindings[11]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[17]
                , (AppCompatImageView) bindings[15]
                , (ConstraintLayout) bindings[14]
                , (AppCompatTextView) bindings[16]
                , (TextInputEditText) bindings[7]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[12]
                , (AppCompatTextView) bindings[9]
                , (LinearLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;

        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag((Object) null);

        // Registers this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }


    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
