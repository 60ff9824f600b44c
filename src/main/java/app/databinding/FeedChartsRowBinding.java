/*
 * Binds one feed_charts_row item, which holds a cover image and a rank text. Callers inflate it
 * through inflateView and pass the parent, so the root's LayoutParams come from the container it
 * will sit in. After that, callers read the two views straight from the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class FeedChartsRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chartCover;

  @NonNull
  public final TextView chartRank;

  protected FeedChartsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chartRank, ImageView chartCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartRank = chartRank;
    this.chartCover = chartCover;
  }

  @NonNull
  public static FeedChartsRowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is used only to build the root's LayoutParams. Pass
    // false for RecyclerView items, because RecyclerView attaches item views itself.
    return ViewDataBinding.<FeedChartsRowBinding>inflateInternal(inflater, R.layout.feed_charts_row, parent, attachToParent, component);
  }

  @NonNull
  public static FeedChartsRowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as above with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
