/*
 * Holds a swipe-to-refresh layout, a ProgressBar and a RecyclerView for a list page. inflate
 * builds the binding from R.layout.popular_books_individual_fragment through ViewDataBinding, with
 * the three-argument form passing a null component on to the four-argument one. The binding the
 * layout produces must be a PopularBooksBinding, or the return cast throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.novel.R;

public abstract class PopularBooksBinding extends ViewDataBinding {
  public final RecyclerView popularRv;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters run in reverse of the field order; each has its own type, so a misplaced argument
   * does not compile.
   */
  protected PopularBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, ProgressBar progressBar, RecyclerView popularRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularRv = popularRv;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  public static PopularBooksBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PopularBooksBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PopularBooksBinding>inflateInternal(inflater, R.layout.popular_books_individual_fragment, root, attachToRoot, component);
  }
}
