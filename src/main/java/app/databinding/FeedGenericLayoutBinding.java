/*
 * Holds the loading view, MediaPlayerRecyclerView and AdjustableSwipeRefreshLayout of the
 * feed_generic_layout layout and inflates that layout. Both inflate overloads end in
 * inflateInternal with the same layout id; the shorter one passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.AdjustableSwipeRefreshLayout;
import com.prinelix.novel.app.mobile.views.MediaPlayerRecyclerView;

public abstract class FeedGenericLayoutBinding extends ViewDataBinding {
  public final View loadingView;

  public final MediaPlayerRecyclerView feedGenericRv;

  public final AdjustableSwipeRefreshLayout refreshLayout;

  /**
   * loadingView accepts any View, so it is the one slot that could silently take a misplaced
   * argument, such as the recycler view.
   */
  protected FeedGenericLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingView, MediaPlayerRecyclerView feedGenericRv,
      AdjustableSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.feedGenericRv = feedGenericRv;
    this.refreshLayout = refreshLayout;
  }

  public static FeedGenericLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root is the parent used for layout params and, when attachToRoot is true, it also receives
    // the inflated view.
    return ViewDataBinding.<FeedGenericLayoutBinding>inflateInternal(inflater, R.layout.feed_generic_layout, root, attachToRoot, component);
  }

  public static FeedGenericLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
