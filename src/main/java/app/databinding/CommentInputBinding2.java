/*
 * Wraps a comment-entry layout of image, text, barrier, group, edit-text and button views and
 * binds no data to them. The public constructor has mapBindings fill thirteen slots, with the root
 * ConstraintLayout in 0 and the twelve ids from the static table in 1 to 12. The private
 * constructor casts the slots into the superclass's fourteen view parameters. The lone mDirtyFlags
 * word is made nonzero by construction and invalidateAll and is zeroed by executeBindings.
 * hasPendingBindings reads it, always under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.payments.view.CommentEditText;

public class CommentInputBinding2 extends CommentInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids at slots 1 to 12 plus the root at 0 give the 13 passed to mapBindings. Adding an
     * id here also means raising that count, or its slot falls outside the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageContainer, 1);
        sViewsWithIds.put(R.id.attachmentIV, 2);
        sViewsWithIds.put(R.id.removeAttachmentIV, 3);
        sViewsWithIds.put(R.id.group_attachment, 4);
        sViewsWithIds.put(R.id.emojiView, 5);
        sViewsWithIds.put(R.id.addAttachmentIV, 6);
        sViewsWithIds.put(R.id.barrier_add_comment_top, 7);
        sViewsWithIds.put(R.id.barrier_add_comment_bottom, 8);
        sViewsWithIds.put(R.id.addCommentTV, 9);
        sViewsWithIds.put(R.id.et_add_comment, 10);
        sViewsWithIds.put(R.id.ib_submit, 11);
        sViewsWithIds.put(R.id.group_edit_comment, 12);
    }


    private long mDirtyFlags;

    public CommentInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CommentInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order. Three ShapeableImageView slots (6, 2,
        // then 3), two Barrier slots (8 then 7) and two Group slots (4 then 12) differ only by
        // position, so swapping two of them still compiles but wires the wrong views.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[6]
                , (TextView) bindings[9]
                , (ShapeableImageView) bindings[2]
                , (Barrier) bindings[8]
                , (Barrier) bindings[7]
                , (LinearLayoutCompat) bindings[5]
                , (CommentEditText) bindings[10]
                , (Group) bindings[4]
                , (Group) bindings[12]
                , (ImageButton) bindings[11]
                , (CardView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[3]
        );
        this.mDirtyFlags = -1L;

        // The root comes from the superclass field parentCL, set by the super call.
        this.parentCL.setTag((Object) null);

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
