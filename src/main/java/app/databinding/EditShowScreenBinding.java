/*
 * Binds the create/edit show screen. mapBindings fills 22 slots from the view ids below and from
 * the included category_select_bottomsheet layout, whose own binding becomes a child of this one.
 * A rebind does no view work of its own: executeBindings clears the local flags and then runs the
 * child's bindings. hasPendingBindings and invalidateAll consult and reset both levels, so the
 * parent and the included layout stay in step.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinelix.novel.R;

public class EditShowScreenBinding extends CreateEditShowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size matches the 22 binding slots. The view in slot 1 hosts the include, and the
        // included layout's binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1
                , new String[]{"category_select_bottomsheet"}
                , new int[]{2}
                , new int[]{R.layout.category_select_bottomsheet});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 3 because slots 0 to 2 are taken by the root, the include host and the
        // included binding.
        sViewsWithIds.put(R.id.fake_toolbar, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.parent_scroll, 6);
        sViewsWithIds.put(R.id.bg_cover, 7);
        sViewsWithIds.put(R.id.show_image, 8);
        sViewsWithIds.put(R.id.prog_loader, 9);
        sViewsWithIds.put(R.id.show_title_label, 10);
        sViewsWithIds.put(R.id.edt_show_title, 11);
        sViewsWithIds.put(R.id.language_label1, 12);
        sViewsWithIds.put(R.id.edt_episode_langauge, 13);
        sViewsWithIds.put(R.id.view4, 14);
        sViewsWithIds.put(R.id.category_label1, 15);
        sViewsWithIds.put(R.id.edt_episode_category, 16);
        sViewsWithIds.put(R.id.view5, 17);
        sViewsWithIds.put(R.id.view3, 18);
        sViewsWithIds.put(R.id.desrciption_label, 19);
        sViewsWithIds.put(R.id.edt_show_description, 20);
        sViewsWithIds.put(R.id.save, 21);
    }

    /**
     * All bits are set at start, so work is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EditShowScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the local flags are cleared, so the included layout's views are brought up to
        // date in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked too, so a change waiting only in the included layout still counts as
        // pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding uses 2 where the single-level bindings in this package use 1. Here the
            // value is only ever compared against zero.
            mDirtyFlags = 2;
        }
        // The child is invalidated before the rebind is requested, so the scheduled pass also
        // refreshes it through executeBindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    private EditShowScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the bindings without includes in this package
        // pass 0. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[7]
                , (RecyclerCardBinding) bindings[2]
                , (CoordinatorLayout) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[16]
                , (AppCompatSpinner) bindings[13]
                , (EditText) bindings[20]
                , (EditText) bindings[11]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[12]
                , (ScrollView) bindings[6]
                , (ProgressBar) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[21]
                , (ImageView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (View) bindings[18]
                , (View) bindings[14]
                , (View) bindings[17]
        );
        // Links the included binding to this one as its container, so rebinds of the child are
        // driven from the parent.
        this.setContainedBinding(this.toolbar);
        // Clears the tags that mapBindings used to locate these two views.
        this.coordinatorLayout.setTag(null);
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
