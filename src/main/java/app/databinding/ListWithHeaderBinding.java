package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list with a header text above a recycler, all within a frame container.
 */
public abstract class ListWithHeaderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TextView headerText;

  /**
   * Parameter order is header text, header container, recycler, container, which differs from the
   * field order.
   */
  protected ListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout headerContainer, RecyclerView itemRecycler,
      FrameLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.headerContainer = headerContainer;
    this.itemRecycler = itemRecycler;
    this.listContainer = listContainer;
  }
}
