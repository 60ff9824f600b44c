/*
 * Exposes a LinearLayout root and a RecyclerView as final fields; with no inflate method here, a
 * subclass supplies both views through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView list;

  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.list = list;
  }
}
