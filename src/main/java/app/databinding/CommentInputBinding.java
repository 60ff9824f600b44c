/*
 * Exposes the views of a comment entry bar: a CommentEditText for the text, a submit ImageButton,
 * an emoji row, and an attachment preview with images for adding and removing an attachment. Two
 * constraint Groups let callers change the visibility of several views at once, and two Barriers
 * follow the edges of the views they reference. Every field is final and is set once in the
 * protected constructor, after ViewDataBinding has received the component, root and local field
 * count. The class is abstract and declares no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.prinelix.novel.app.payments.view.CommentEditText;

public abstract class CommentInputBinding extends ViewDataBinding {
  public final ShapeableImageView addAttachmentIV;

  public final TextView addCommentTV;

  public final ShapeableImageView attachmentIV;

  public final Barrier barrierAddCommentBottom;

  public final Barrier barrierAddCommentTop;

  public final LinearLayoutCompat emojiView;

  public final CommentEditText etAddComment;

  /**
   * Setting visibility on a Group applies it to every view that the Group references in the
   * layout. Showing or hiding the attachment preview through the Group keeps its views in step.
   */
  public final Group groupAttachment;

  public final Group groupEditComment;

  public final ImageButton ibSubmit;

  public final CardView imageContainer;

  public final ConstraintLayout parentCL;

  public final ShapeableImageView removeAttachmentIV;

  /**
   * The three ShapeableImageView parameters are matched by position only, so their order must
   * match the order of the subclass's arguments.
   */
  protected CommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView addAttachmentIV, TextView addCommentTV, ShapeableImageView attachmentIV,
      Barrier barrierAddCommentBottom, Barrier barrierAddCommentTop, LinearLayoutCompat emojiView,
      CommentEditText etAddComment, Group groupAttachment, Group groupEditComment, ImageButton ibSubmit,
      CardView imageContainer, ConstraintLayout parentCL, ShapeableImageView removeAttachmentIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentIV = addAttachmentIV;
    this.addCommentTV = addCommentTV;
    this.attachmentIV = attachmentIV;
    this.barrierAddCommentBottom = barrierAddCommentBottom;
    this.barrierAddCommentTop = barrierAddCommentTop;
    this.emojiView = emojiView;
    this.etAddComment = etAddComment;
    this.groupAttachment = groupAttachment;
    this.groupEditComment = groupEditComment;
    this.ibSubmit = ibSubmit;
    this.imageContainer = imageContainer;
    this.parentCL = parentCL;
    this.removeAttachmentIV = removeAttachmentIV;
  }
}
