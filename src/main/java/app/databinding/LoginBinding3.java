/*
 * Binds a sign-in screen to the fields of its base class: a toolbar, back button, label, an email
 * field with its container, hint text, a login button, and a progress overlay holding a progress
 * bar. The root ConstraintLayout stays in a private field and only has its layout tag cleared. No
 * variables are declared, so setVariable rejects every id. executeBindings only resets the dirty
 * flag that invalidateAll and hasPendingBindings share.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

public class LoginBinding3 extends ActivityRowSignUpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.toolbar, 1);
        sViewIdsMap.put(R.id.back_button, 2);
        sViewIdsMap.put(R.id.login_label, 3);
        sViewIdsMap.put(R.id.email_layout, 4);
        sViewIdsMap.put(R.id.email_editText, 5);
        sViewIdsMap.put(R.id.hint_view, 6);
        sViewIdsMap.put(R.id.login_button, 7);
        sViewIdsMap.put(R.id.progress_overlay, 8);
        sViewIdsMap.put(R.id.generic_main_progressbar, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LoginBinding3(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine mapped ids at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewIdsMap));
    }
    private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's order, starting with the back button (slot 2) and
        // ending with the toolbar (slot 1). Two slots of the same type, such as the LinearLayouts
        // at 4 and 1, could be swapped without a compile error and would bind the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextInputEditText) bindings[5]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
