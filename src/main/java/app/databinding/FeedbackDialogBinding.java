/*
 * Concrete binding for a layout with a LinearLayout root and thirteen id-mapped views, which it
 * passes up to RatingPopupBinding. Construction follows a fixed path. The public constructor has
 * mapBindings fill a fourteen-slot array. The private constructor casts slots 1 to 13 into the
 * superclass arguments, keeps slot 0 as the root, tags it and calls invalidateAll, which schedules
 * one rebind. executeBindings only clears dirtyFlags, because the binding accepts no variables:
 * setVariable and onFieldChange both return false.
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

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class FeedbackDialogBinding extends RatingPopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so a fresh binding reports pending work. invalidateAll sets it to 1 and
     * executeBindings resets it to 0, after which hasPendingBindings returns false.
     */
    private long dirtyFlags = -1L;

    /**
     * The array has fourteen slots: index 0 for the root and indexes 1 to 13 for the ids
     * registered in the static block. An index registered there at 14 or above would not fit
     * unless this count grows with it.
     */
    public FeedbackDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        14,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The casts are positional. bindings[12], the feedback_edittext view, becomes the first view
     * argument as an EditText, and bindings[1], imageview_close, the second, so the argument order
     * must follow RatingPopupBinding's constructor rather than the slot numbers.
     */
    private FeedbackDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (EditText) bindings[12],
                (ImageView) bindings[1],
                (TextView) bindings[11],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[10],
                (ProgressBar) bindings[3],
                (FrameLayout) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (AppCompatRatingBar) bindings[8],
                (Button) bindings[13],
                (TextView) bindings[9],
                (ImageView) bindings[5]
        );
        rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag runs. If view is the same object as bindings[0],
        // the reverse order would wipe the tag that setRootTag just set.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.ViewIds.imageview_close, 1);
        sViewsWithIds.put(R.ViewIds.progress_container, 2);
        sViewsWithIds.put(R.ViewIds.progress_bar, 3);
        sViewsWithIds.put(R.ViewIds.main_layout, 4);
        sViewsWithIds.put(R.ViewIds.smiley, 5);
        sViewsWithIds.put(R.ViewIds.question_text, 6);
        sViewsWithIds.put(R.ViewIds.rate_app_label, 7);
        sViewsWithIds.put(R.ViewIds.rating_bar, 8);
        sViewsWithIds.put(R.ViewIds.send_feedback_label, 9);
        sViewsWithIds.put(R.ViewIds.message, 10);
        sViewsWithIds.put(R.ViewIds.label, 11);
        sViewsWithIds.put(R.ViewIds.feedback_edittext, 12);
        sViewsWithIds.put(R.ViewIds.send, 13);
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
