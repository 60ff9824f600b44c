/*
 * Holds typed references to the views of the comment-replies bottom sheet. These are a header with
 * back and close icons and a title, a scroll body with the parent comment layout, a list and a
 * progress bar, two separators, and the included comment input. The static inflateView methods
 * inflate R.layout.bottomsheet_for_comment_replies through the data binding library, which passes
 * the located views to the protected constructor. The constructor only stores them, and every
 * field is final, so the references are set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prinelix.novel.R;

/**
 * Abstract binding for the comment replies sheet; includeCommentInput is a nested binding for an included
 * layout, not a view.
 */
public abstract class CommentRepliesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView closeIconIV;

  @NonNull
  public final LinearLayoutCompat parentCommentLayout;

  @NonNull
  public final View separator2;

  @NonNull
  public final ConstraintLayout headerLayoutCL;

  @NonNull
  public final ShapeableImageView backIconIV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout bodyContainerCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView bodyContainerScrollview;

  /**
   * Reach the input's own views through the fields of this nested binding.
   */
  @NonNull
  public final CommentInputBinding includeCommentInput;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView headerTitleTV;

  protected CommentRepliesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView backIconIV, ConstraintLayout bodyContainerCl,
      NestedScrollView bodyContainerScrollview, ShapeableImageView closeIconIV, ConstraintLayout headerLayoutCL,
      TextView headerTitleTV, CommentInputBinding includeCommentInput, LinearLayoutCompat parentCommentLayout,
      ProgressBar progressBar, RecyclerView recyclerView, View separator, View separator2) {
    // _localFieldCount is passed through so the base class can size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIconIV = backIconIV;
    this.bodyContainerCl = bodyContainerCl;
    this.bodyContainerScrollview = bodyContainerScrollview;
    this.closeIconIV = closeIconIV;
    this.headerLayoutCL = headerLayoutCL;
    this.headerTitleTV = headerTitleTV;
    this.includeCommentInput = includeCommentInput;
    this.parentCommentLayout = parentCommentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.separator2 = separator2;
  }

  @NonNull
  public static CommentRepliesBottomSheetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the root comes back unattached. With no
    // parent, the layout_ attributes on the root get no LayoutParams until the caller adds the
    // root to a container.
    return ViewDataBinding.<CommentRepliesBottomSheetBinding>inflateInternal(inflater, R.layout.bottomsheet_for_comment_replies, null, false, component);
  }

  @NonNull
  public static CommentRepliesBottomSheetBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }
}
