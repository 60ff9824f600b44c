/*
 * Concrete binding for the profile editing screen. It locates 24 identified views plus the root in
 * one pass over the inflated tree, casts each to its widget type and hands them to the
 * UserProfileEditBinding constructor. It declares no variables and observes no fields, so its
 * dirty flag only records whether a rebind was requested, and executeBindings merely clears it.
 * Construction goes through the public constructor, which builds the bindings array that the
 * private one indexes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class EditProfileBinding extends UserProfileEditBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root. For
     * example, edt_name maps to 6, so bindings[6] is passed on as an EditText.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootView;
    /**
     * Starts at -1 so a new binding reports pending bindings before its first execution. It
     * becomes 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.change_cover, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.user_image_container, 4);
        sViewsWithIds.put(R.id.name_label, 5);
        sViewsWithIds.put(R.id.edt_name, 6);
        sViewsWithIds.put(R.id.layout1, 7);
        sViewsWithIds.put(R.id.dob_label, 8);
        sViewsWithIds.put(R.id.dob_container, 9);
        sViewsWithIds.put(R.id.edt_dob, 10);
        sViewsWithIds.put(R.id.gender_label, 11);
        sViewsWithIds.put(R.id.edt_gender, 12);
        sViewsWithIds.put(R.id.about_label, 13);
        sViewsWithIds.put(R.id.edt_about, 14);
        sViewsWithIds.put(R.id.social_label, 15);
        sViewsWithIds.put(R.id.instagram_social_edt, 16);
        sViewsWithIds.put(R.id.instagram_social_edt_main, 17);
        sViewsWithIds.put(R.id.facebook_social_edt, 18);
        sViewsWithIds.put(R.id.facebook_social_edt_main, 19);
        sViewsWithIds.put(R.id.mobile_label, 20);
        sViewsWithIds.put(R.id.edt_phone, 21);
        sViewsWithIds.put(R.id.prog_loader, 22);
        sViewsWithIds.put(R.id.back_button, 23);
        sViewsWithIds.put(R.id.save_profile, 24);
    }

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 25 slots: the root plus the 24 ids registered above. mapBindings fills each slot by
        // walking the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing the bindings only resets the
            // flag, under the same lock that hasPendingBindings reads.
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
            mDirtyFlags = 1L;
        }
        // Marks the binding dirty first, then has the base class schedule executeBindings.
        requestRebind();
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must hold a view of the cast type; a mismatch between the layout and these
        // casts throws ClassCastException during construction.
        super(bindingComponent, root, 0
        , (TextView) bindings[13]
                , (FrameLayout) bindings[23]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[8]
                , (EditText) bindings[14]
                , (TextView) bindings[10]
                , (Spinner) bindings[12]
                , (EditText) bindings[6]
                , (TextView) bindings[21]
                , (FrameLayout) bindings[18]
                , (EditText) bindings[19]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[16]
                , (EditText) bindings[17]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[5]
                , (CircularImageView) bindings[3]
                , (ProgressBar) bindings[22]
                , (FrameLayout) bindings[24]
                , (TextView) bindings[15]
                , (ImageView) bindings[4]
        );
        this.mRootView = (FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so it can be
        // found from that view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Requests an initial pass, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }
}
