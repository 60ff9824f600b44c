/*
 * Binds a constraint layout with ten child views: an edit text, two buttons, two text views, two
 * linear layouts, a frame layout, an image view and a progress bar. Each is found by ID in one
 * pass over the view tree and handed to the superclass. No variables or observable fields are
 * declared, so the binding's only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class LoginBinding extends ActivityPhoneNumberLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ten IDs fill slots 1 to 10 and slot 0 is the root, hence the array size 11 below.
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.login_label, 3);
        sViewsWithIds.put(R.id.country_picker_view, 4);
        sViewsWithIds.put(R.id.country_code, 5);
        sViewsWithIds.put(R.id.phone_number_edit_text, 6);
        sViewsWithIds.put(R.id.login_button, 7);
        sViewsWithIds.put(R.id.login_overlay, 8);
        sViewsWithIds.put(R.id.progress_overlay, 9);
        sViewsWithIds.put(R.id.generic_main_progressbar, 10);

    }

    private final ConstraintLayout mRoot;

    public LoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed out of order. For example, the back_button image in slot 2 comes first
        // and the progress_overlay frame in slot 9 comes last, so a wrong index either fails its
        // cast with a ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (ProgressBar) bindings[10]
                , (LinearLayout) bindings[1]
                , (Button) bindings[7]
                , (TextView) bindings[3]
                , (Button) bindings[8]
                , (EditText) bindings[6]
                , (FrameLayout) bindings[9]);


        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable IDs are recognized, so any attempt to set one reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
