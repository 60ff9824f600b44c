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
 * Abstract binding for the comment replies sheet; commentInput is a nested binding for an included
 * layout, not a view.
 */
public abstract class CommentRepliesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView repliesList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CommentInputBinding commentInput;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are in the order the subclass supplies them, unlike field order; both dividers are
   * plain Views.
   */
  protected CommentRepliesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView coverImage, ConstraintLayout mainLayout,
      NestedScrollView scrollContainer, ShapeableImageView avatarImage, ConstraintLayout footerLayout,
      TextView titleText, CommentInputBinding commentInput, LinearLayoutCompat actionBar,
      ProgressBar loadingBar, RecyclerView repliesList, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.mainLayout = mainLayout;
    this.scrollContainer = scrollContainer;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.commentInput = commentInput;
    this.actionBar = actionBar;
    this.loadingBar = loadingBar;
    this.repliesList = repliesList;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Always inflates with no parent and without attaching, so the caller places the root itself.
   */
  @NonNull
  public static CommentRepliesBottomSheetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentRepliesBottomSheetBinding>inflateInternal(inflater, R.layout.bottomsheet_for_comment_replies, null, false, component);
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static CommentRepliesBottomSheetBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }
}
