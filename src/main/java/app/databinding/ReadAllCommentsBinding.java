package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.novel.R;

/**
 * Abstract holder for read_all_comments_layout. emptyState is a nested binding for an included
 * layout, not a plain view.
 */
public abstract class ReadAllCommentsBinding extends ViewDataBinding {
   public final ImageView backImage;
   public final View divider;
   public final TextView titleText;
   /**
    * This is an included layout's binding, so reach its views through its own fields.
    */
   public final ReplyCommentInputBinding emptyState;
   public final SwipeRefreshLayout swipeRefresh;
   public final FrameLayout commentsContainer;
   public final ProgressBar progressBar;
   public final LinearLayout footerLayout;
   public final ImageView emptyImage;
   public final TextView emptyText;
   public final LinearLayout headerLayout;
   public final FrameLayout errorContainer;
   public final FrameLayout loadingContainer;
   public final RecyclerView commentsList;

   protected ReadAllCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, View divider, TextView titleText, ReplyCommentInputBinding emptyState, SwipeRefreshLayout swipeRefresh, FrameLayout commentsContainer, ProgressBar progressBar, LinearLayout footerLayout, ImageView emptyImage, TextView emptyText, LinearLayout headerLayout, FrameLayout errorContainer, FrameLayout loadingContainer, RecyclerView commentsList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backImage = backImage;
      this.divider = divider;
      this.titleText = titleText;
      this.emptyState = emptyState;
      this.swipeRefresh = swipeRefresh;
      this.commentsContainer = commentsContainer;
      this.progressBar = progressBar;
      this.footerLayout = footerLayout;
      this.emptyImage = emptyImage;
      this.emptyText = emptyText;
      this.headerLayout = headerLayout;
      this.errorContainer = errorContainer;
      this.loadingContainer = loadingContainer;
      this.commentsList = commentsList;
   }

   /**
    * Inflates read_all_comments_layout. root supplies layout params, and the view is added to root
    * only when attachToRoot is true.
    */
   public static ReadAllCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ReadAllCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.read_all_comments_layout, root, attachToRoot, component);
   }

   public static ReadAllCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The returned default component is ignored; a null component is passed on, as in the other
      // overloads.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
