/*
 * Wraps a layout whose only bound view is a SingleCommentView, which a subclass hands to the
 * protected constructor and which is kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.app.comments.customView.SingleCommentView;

public abstract class CommentViewBinding extends ViewDataBinding {
    public final SingleCommentView commentView;

    protected CommentViewBinding(Object bindingComponent, View root, int localFieldCount,
                                 SingleCommentView commentView) {
        super(bindingComponent, root, localFieldCount);
        this.commentView = commentView;
    }
}
