/*
 * Concrete binding for the reply box. It maps twenty id-bearing views plus the root into a 21-slot
 * array and passes them, cast to their types, to the CommentInputBinding3 constructor. The view
 * ids cover an input field, image, GIF and audio attachment containers with delete buttons,
 * feature buttons, a recording group with a timer, and submit controls. The static table, the
 * array size and the cast indexes in the private constructor must agree. dirtyFlags is the only
 * binding state: it is marked by invalidateAll, cleared by executeBindings, read by
 * hasPendingBindings, and no variables or fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ReplyBoxBindingImpl extends CommentInputBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 20; slot 0 is the root layout, read at the end of the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.reply_box_big, 1);
        sViewsWithIds.put(R.ViewIds.image_container, 2);
        sViewsWithIds.put(R.ViewIds.image_added, 3);
        sViewsWithIds.put(R.ViewIds.delete_img, 4);
        sViewsWithIds.put(R.ViewIds.gif_container, 5);
        sViewsWithIds.put(R.ViewIds.gif_added, 6);
        sViewsWithIds.put(R.ViewIds.delete_gif, 7);
        sViewsWithIds.put(R.ViewIds.audio_container, 8);
        sViewsWithIds.put(R.ViewIds.audio_view, 9);
        sViewsWithIds.put(R.ViewIds.delete_audio, 10);
        sViewsWithIds.put(R.ViewIds.feature_container, 11);
        sViewsWithIds.put(R.ViewIds.image_btn, 12);
        sViewsWithIds.put(R.ViewIds.gif_btn, 13);
        sViewsWithIds.put(R.ViewIds.record_btn, 14);
        sViewsWithIds.put(R.ViewIds.recorder_group, 15);
        sViewsWithIds.put(R.ViewIds.stop_recording, 16);
        sViewsWithIds.put(R.ViewIds.recording_timer, 17);
        sViewsWithIds.put(R.ViewIds.reply_box, 18);
        sViewsWithIds.put(R.ViewIds.submit_reply, 19);
        sViewsWithIds.put(R.ViewIds.stop_recording_btn, 20);
    }

    /**
     * -1 marks the binding as pending before the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReplyBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is twenty ids plus the root. For example, R.ViewIds.reply_box_big fills bindings[1],
        // which is cast to CommentEditText and passed seventeenth.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ReplyBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the table. Two text inputs are passed:
        // bindings[18] as a plain EditText and bindings[1] as CommentEditText, and swapping those
        // indexes would fail at the CommentEditText cast. Views of the same type, such as the many
        // ImageViews, can be swapped without any error.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.EditText) bindings[18]
                , (com.prinelix.novel.app.payments.view.CommentEditText) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which only resets dirtyFlags.
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
