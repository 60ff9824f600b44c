/*
 * Exposes the list, title text and container of the search entity widget layout, and inflates that
 * layout into a binding. inflate passes the default component to inflateWithComponent, which
 * inflates R.layout.search_entity_widget_layout into the optional parent and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class SearchEntityWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView entityList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  protected SearchEntityWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView entityList, TextView titleText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entityList = entityList;
    this.titleText = titleText;
    this.container = container;
  }

  @NonNull
  public static SearchEntityWidgetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation. When it is false,
    // the caller adds the root, and parent only shapes its layout params.
    return (SearchEntityWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_entity_widget_layout, parent, attachToParent, component);
  }

  @NonNull
  public static SearchEntityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return SearchEntityWidgetBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
