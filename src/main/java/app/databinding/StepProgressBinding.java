/*
 * Wraps a step-progress layout of a title, two image containers with images and count texts, and a
 * knob holder with incomplete and complete knobs, and binds no data to them. mapBindings fills
 * twelve slots: the ConstraintLayout root in 0 and the eleven ids from the static table in 1 to
 * 11. The private constructor passes slots 1 to 11 to the superclass and keeps the root here. It
 * then clears the root's tag, registers the binding and requests a rebind. mDirtyFlags, under the
 * object lock, tracks whether that rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class StepProgressBinding extends DailyScheduleUnlockFinalStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids take slots 1 to 11, giving the 12 passed to mapBindings once the root's slot 0 is
     * counted.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root ConstraintLayout from slot 0, held here because the eleven views passed to the
     * superclass skip slot 0.
     */
    private final ConstraintLayout mRootView;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.step_title, 1);
        sViewsWithIds.put(R.id.block_holder, 2);
        sViewsWithIds.put(R.id.image_container_1, 3);
        sViewsWithIds.put(R.id.show_image_1, 4);
        sViewsWithIds.put(R.id.show_one_count, 5);
        sViewsWithIds.put(R.id.image_container_2, 6);
        sViewsWithIds.put(R.id.show_image_2, 7);
        sViewsWithIds.put(R.id.show_two_count, 8);
        sViewsWithIds.put(R.id.knob_holder, 9);
        sViewsWithIds.put(R.id.incomplete_knob, 10);
        sViewsWithIds.put(R.id.complete_knob, 11);
    }


    public StepProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StepProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // incomplete_knob (slot 10) is cast only to View, while complete_knob (11) must be an
        // ImageView. The order follows the superclass's parameters: block_holder (2) first,
        // step_title (1) last. The three FrameLayout, two ImageView and three TextView slots are
        // told apart only by position.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[11]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[6]
                , (View) bindings[10]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;

        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag((Object) null);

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
