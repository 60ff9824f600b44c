/*
 * Gives typed access to the all-comments sheet layout: back and close icons, a header layout and
 * title, a swipe-refresh view, a RecyclerView, a progress bar, two separators and three nested
 * bindings. inflate and inflateWithComponent both inflate R.layout.bottomsheet_read_all_comments
 * with no parent and unattached, so the caller places the root. Every field is final and is
 * assigned once in the constructor.
 */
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

public abstract class ReadAllCommentsSheetBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backIconIV;

  @NonNull
  public final FrameLayout bodyContainerCl;

  @NonNull
  public final ShapeableImageView closeIconIV;

  @NonNull
  public final ConstraintLayout headerLayoutCL;

  @NonNull
  public final TextView headerTitleTV;

  /**
   * headerInclude, footerInclude and emptyInclude are bindings in their own right; the views
   * inside them are reached through those bindings, not through fields of this class.
   */
  @NonNull
  public final CommentInputBinding headerInclude;

  @NonNull
  public final CommentsFooterBinding footerInclude;

  @NonNull
  public final TitleIconRowBinding emptyInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Subclasses pass the views in this exact order. The two separators share type View, so swapping
   * them would still compile.
   */
  protected ReadAllCommentsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView backIconIV, FrameLayout bodyContainerCl, ShapeableImageView closeIconIV,
      ConstraintLayout headerLayoutCL, TextView headerTitleTV, CommentInputBinding headerInclude,
      CommentsFooterBinding footerInclude, TitleIconRowBinding emptyInclude, ProgressBar progressBar,
      RecyclerView recyclerView, View separator, View separator2,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIconIV = backIconIV;
    this.bodyContainerCl = bodyContainerCl;
    this.closeIconIV = closeIconIV;
    this.headerLayoutCL = headerLayoutCL;
    this.headerTitleTV = headerTitleTV;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.emptyInclude = emptyInclude;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.separator2 = separator2;
    this.swipeRefreshView = swipeRefreshView;
  }

  @NonNull
  public static ReadAllCommentsSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is off, so the root's XML layout_ attributes are dropped
    // and the caller's container supplies layout params when the view is added.
    return (ReadAllCommentsSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_read_all_comments, null, false, component);
  }

  @NonNull
  public static ReadAllCommentsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return ReadAllCommentsSheetBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
