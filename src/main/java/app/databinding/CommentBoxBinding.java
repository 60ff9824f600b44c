/*
 * Binds a comment input layout of twenty-two views that, by their ids, make up image, gif and
 * audio previews with delete buttons, media and record buttons, a recording group and timer, a
 * text box and a submit control. mapBindings places each view in the slot that sViewsWithIds gives
 * its id. The private constructor casts every slot to its widget type and passes them in the
 * parent's parameter order, ending up with the root exposed as rootLayout. There are no variables
 * or observable fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class CommentBoxBinding extends ReplyCommentInputBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-one ids fill slots 1 to 21; slot 0 is kept for the root ConstraintLayout that
     * mapBindings receives as root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.emojiCustomView, 1);
        sViewsWithIds.put(R.ViewIds.reply_box_big, 2);
        sViewsWithIds.put(R.ViewIds.image_container, 3);
        sViewsWithIds.put(R.ViewIds.image_added, 4);
        sViewsWithIds.put(R.ViewIds.delete_img, 5);
        sViewsWithIds.put(R.ViewIds.gif_container, 6);
        sViewsWithIds.put(R.ViewIds.gif_added, 7);
        sViewsWithIds.put(R.ViewIds.delete_gif, 8);
        sViewsWithIds.put(R.ViewIds.audio_container, 9);
        sViewsWithIds.put(R.ViewIds.audio_view, 10);
        sViewsWithIds.put(R.ViewIds.delete_audio, 11);
        sViewsWithIds.put(R.ViewIds.feature_container, 12);
        sViewsWithIds.put(R.ViewIds.image_btn, 13);
        sViewsWithIds.put(R.ViewIds.gif_btn, 14);
        sViewsWithIds.put(R.ViewIds.record_btn, 15);
        sViewsWithIds.put(R.ViewIds.recorder_group, 16);
        sViewsWithIds.put(R.ViewIds.stop_recording, 17);
        sViewsWithIds.put(R.ViewIds.recording_timer, 18);
        sViewsWithIds.put(R.ViewIds.comment_box, 19);
        sViewsWithIds.put(R.ViewIds.submit, 20);
        sViewsWithIds.put(R.ViewIds.stop_recording_btn, 21);
    }

    private long mDirtyFlags = -1L;

    public CommentBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count: the highest slot, 21, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CommentBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not slot order: bindings[9] (audio_container) comes first,
        // and bindings[0], the root, is fifteenth. Each cast throws ClassCastException if the
        // layout's view at that slot changes type, for example if comment_box at slot 19 stopped
        // being an EditText.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.EditText) bindings[19]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (com.prinelix.novel.app.payments.view.CommentEditText) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
        );
        // rootLayout is the parent's field for bindings[0], so clearing its tag has to wait until
        // super has set the field.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No variables are declared, so any variableId is refused with false, telling the caller
        // the value was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
