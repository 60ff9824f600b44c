/*
 * Exposes a RecyclerView and a ProgressBar as final fields; with no inflate method here, a
 * subclass supplies both views through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLoadingBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final ProgressBar loadingBar;

  protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingBar = loadingBar;
  }
}
