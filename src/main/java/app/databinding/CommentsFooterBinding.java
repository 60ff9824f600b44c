/*
 * Holds the two views of the comments loading placeholder, which a subclass fills in after mapping
 * the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the layout_shimmer_loading_comments layout: the loading placeholder shown below the
 * comments while they load.
 */
public abstract class CommentsFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected CommentsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLL, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLL = parentLL;
    this.shimmerLayout = shimmerLayout;
  }
}
