/*
 * Holds the views of the all-comments screen: a SwipeRefreshLayout, a RecyclerView, a comment
 * count, a back button, progress frames, a no-comments view, a next-chapter call to action and a
 * scrim view. emptyState is a nested binding rather than a View. Callers inflate it and then show
 * or hide the progress, list and no-comments views themselves, because this class keeps no state
 * and sets no values.
 */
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

public abstract class ReadAllCommentsBinding extends ViewDataBinding {
   public final ImageView backButton;
   public final View commentBoxScrim;
   public final TextView commentCount;
   /**
    * A binding object placed among View fields. Its views are reached through its own fields, not
    * through this class.
    */
   public final ReplyCommentInputBinding emptyState;
   /**
    * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called on it.
    */
   public final SwipeRefreshLayout commentsSwpr;
   public final FrameLayout frameLayout2;
   public final ProgressBar genericMainProgressbar;
   public final LinearLayout nextChapterNavigationCta;
   public final ImageView nextChapterNavigationIv;
   public final TextView nextChapterNavigationTv;
   public final LinearLayout noCommentsView;
   public final FrameLayout progressContainer;
   public final FrameLayout progressLayout;
   public final RecyclerView showDetailRv;

   /**
    * Fourteen views follow _localFieldCount in field order. Three are FrameLayouts, so a swapped
    * argument among them compiles but binds the wrong view.
    */
   protected ReadAllCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, View commentBoxScrim, TextView commentCount, ReplyCommentInputBinding emptyState, SwipeRefreshLayout commentsSwpr, FrameLayout frameLayout2, ProgressBar genericMainProgressbar, LinearLayout nextChapterNavigationCta, ImageView nextChapterNavigationIv, TextView nextChapterNavigationTv, LinearLayout noCommentsView, FrameLayout progressContainer, FrameLayout progressLayout, RecyclerView showDetailRv) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backButton = backButton;
      this.commentBoxScrim = commentBoxScrim;
      this.commentCount = commentCount;
      this.emptyState = emptyState;
      this.commentsSwpr = commentsSwpr;
      this.frameLayout2 = frameLayout2;
      this.genericMainProgressbar = genericMainProgressbar;
      this.nextChapterNavigationCta = nextChapterNavigationCta;
      this.nextChapterNavigationIv = nextChapterNavigationIv;
      this.nextChapterNavigationTv = nextChapterNavigationTv;
      this.noCommentsView = noCommentsView;
      this.progressContainer = progressContainer;
      this.progressLayout = progressLayout;
      this.showDetailRv = showDetailRv;
   }

   /**
    * When attachToRoot is true, the view is added to root before the binding is returned. When it
    * is false, root only lends layout params.
    */
   public static ReadAllCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ReadAllCommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.read_all_comments_layout, root, attachToRoot, component);
   }

   /**
    * Forwards with a null component.
    */
   public static ReadAllCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
