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

/**
 * Binding for the comment input area; it has no inflate methods, so instances come only from a
 * concrete subclass built on an existing view.
 */
public abstract class CommentInputBinding extends ViewDataBinding {
  public final ShapeableImageView avatarImage;

  public final TextView nameText;

  public final ShapeableImageView attachImage;

  /**
   * The barriers and groups are constraint helpers rather than drawn views; changing a group's
   * visibility changes every view it references.
   */
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final LinearLayoutCompat inputLayout;

  public final CommentEditText commentInput;

  public final Group replyGroup;

  public final Group mediaGroup;

  public final ImageButton sendButton;

  public final CardView previewCard;

  public final ConstraintLayout commentLayout;

  public final ShapeableImageView previewImage;

  /**
   * Thirteen views are passed positionally after the root; several share a type, so a swapped
   * argument compiles and binds the wrong image.
   */
  protected CommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView nameText, ShapeableImageView attachImage,
      Barrier topBarrier, Barrier bottomBarrier, LinearLayoutCompat inputLayout,
      CommentEditText commentInput, Group replyGroup, Group mediaGroup, ImageButton sendButton,
      CardView previewCard, ConstraintLayout commentLayout, ShapeableImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.attachImage = attachImage;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.inputLayout = inputLayout;
    this.commentInput = commentInput;
    this.replyGroup = replyGroup;
    this.mediaGroup = mediaGroup;
    this.sendButton = sendButton;
    this.previewCard = previewCard;
    this.commentLayout = commentLayout;
    this.previewImage = previewImage;
  }
}
