/*
 * Holds a header TextView, a LinearLayout container and the recommendationVertical RecyclerView.
 * The class is abstract and declares no inflate method, so only a subclass constructor creates
 * instances.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recommendationVertical;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView headerText;

  /**
   * Parameter order is headerText, listContainer, recommendationVertical, the reverse of the field
   * declarations.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout listContainer, RecyclerView recommendationVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.listContainer = listContainer;
    this.recommendationVertical = recommendationVertical;
  }
}
