/*
 * Binds preview_feed_widget_inner_layout, exposing a FrameLayout upper row holder, a title
 * TextView and a RecyclerView. inflateView takes the parent and attach flag from the caller. The
 * data binding library passes the views it finds to the protected constructor, which stores them
 * in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class PreviewFeedWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout upperRowHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  protected PreviewFeedWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText, FrameLayout upperRowHolder) {
    // Parameter order is list, title, then holder, which is not the order of the field
    // declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.upperRowHolder = upperRowHolder;
  }

  @NonNull
  public static PreviewFeedWidgetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation. With false, parent
    // only supplies LayoutParams, which is what RecyclerView items need.
    return ViewDataBinding.<PreviewFeedWidgetBinding>inflateInternal(inflater, R.layout.preview_feed_widget_inner_layout, parent, attachToParent, component);
  }

  @NonNull
  public static PreviewFeedWidgetBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
