/*
 * Abstract holder for ten members: an AppBarLayout, a LinearLayout, a RecyclerView, a ProgressBar,
 * a FrameLayout, three plain Views, and two included layouts exposed as their own bindings,
 * CommentInputBinding3 and RepliesEmptyCtaBinding. It declares no inflate method, so a subclass
 * builds it through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ShowListScreenBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  /**
   * This is a child binding rather than a view, and its own views are reached through this object.
   */
  @NonNull
  public final CommentInputBinding3 toolbarInclude;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedList;

  /**
   * emptyView, dividerView and bottomView are all plain View, so only their positions (fourth,
   * seventh and tenth) keep them apart.
   */
  protected ShowListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, CommentInputBinding3 toolbarInclude,
      View emptyView, RecyclerView feedList, RepliesEmptyCtaBinding tabInclude, View dividerView,
      ProgressBar loadingBar, FrameLayout errorFrame, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.toolbarInclude = toolbarInclude;
    this.emptyView = emptyView;
    this.feedList = feedList;
    this.tabInclude = tabInclude;
    this.dividerView = dividerView;
    this.loadingBar = loadingBar;
    this.errorFrame = errorFrame;
    this.bottomView = bottomView;
  }

  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final RepliesEmptyCtaBinding tabInclude;

  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final android.widget.ProgressBar loadingBar;

  @NonNull
  public final android.widget.FrameLayout errorFrame;

  @NonNull
  public final android.view.View bottomView;
}
