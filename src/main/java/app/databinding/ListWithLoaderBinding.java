/*
 * Abstract holder for a list screen: a RecyclerView inside a RelativeLayout field, two
 * ProgressBars, a footer FrameLayout, an overlay view and an empty state held as a nested binding.
 * It has no inflate method, so instances come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithLoaderBinding extends ViewDataBinding {
   public final LinearLayout contentLayout;
   /**
    * This is a binding object, not a View. Its views are reached through its own fields.
    */
   public final ReplyCommentInputBinding emptyState;
   public final View divider;
   public final RelativeLayout listContainer;
   /**
    * loadingBar and pageLoader are both ProgressBars, so their constructor positions must not be
    * swapped.
    */
   public final ProgressBar loadingBar;
   public final RecyclerView recyclerView;
   public final ProgressBar pageLoader;
   public final FrameLayout footerContainer;
   public final View overlay;

   protected ListWithLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ReplyCommentInputBinding emptyState, View divider, RelativeLayout listContainer, ProgressBar loadingBar, RecyclerView recyclerView, ProgressBar pageLoader, FrameLayout footerContainer, View overlay) {
      super(_bindingComponent, _root, _localFieldCount);
      this.contentLayout = contentLayout;
      this.emptyState = emptyState;
      this.divider = divider;
      this.listContainer = listContainer;
      this.loadingBar = loadingBar;
      this.recyclerView = recyclerView;
      this.pageLoader = pageLoader;
      this.footerContainer = footerContainer;
      this.overlay = overlay;
   }
}
