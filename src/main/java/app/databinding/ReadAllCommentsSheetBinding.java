package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prinelix.novel.R;

/**
 * Holds the views of the read-all-comments sheet, along with three included layout bindings.
 */
public abstract class ReadAllCommentsSheetBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * This is an included layout's own binding, not a view. Its views are reached through it.
   */
  @NonNull
  public final CommentInputBinding headerInclude;

  @NonNull
  public final CommentsFooterBinding footerInclude;

  @NonNull
  public final TitleIconRowBinding emptyInclude;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Several arguments share a type, such as the two ShapeableImageViews and the two divider Views.
   * Swapping them would compile but bind the wrong views.
   */
  protected ReadAllCommentsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, FrameLayout containerFrame, ShapeableImageView coverImage,
      ConstraintLayout rootLayout, TextView titleText, CommentInputBinding headerInclude,
      CommentsFooterBinding footerInclude, TitleIconRowBinding emptyInclude, ProgressBar loadingBar,
      RecyclerView commentsList, View dividerTop, View dividerBottom,
      SwipeRefreshLayout refreshLayout) {
    // The local field count comes from the caller. This class registers no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.containerFrame = containerFrame;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.emptyInclude = emptyInclude;
    this.loadingBar = loadingBar;
    this.commentsList = commentsList;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ReadAllCommentsSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with a null parent, because the factory takes no container.
    return (ReadAllCommentsSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_read_all_comments, null, false, component);
  }

  @NonNull
  public static ReadAllCommentsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, which may be null.
    return ReadAllCommentsSheetBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
