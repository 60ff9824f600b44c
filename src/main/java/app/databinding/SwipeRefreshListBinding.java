/*
 * Holds a progress bar, a SwipeRefreshLayout, a RecyclerView and a FrameLayout. A subclass passes
 * each one once to the protected constructor, which keeps it in a final field. The class is
 * abstract, so it is used only through subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar genericProgressbar;

  @NonNull
  public final SwipeRefreshLayout librarySwpr;

  @NonNull
  public final RecyclerView myBooksRv;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * Each argument has a distinct type, so a misordered call fails to compile.
   */
  protected SwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar genericProgressbar, SwipeRefreshLayout librarySwpr, RecyclerView myBooksRv,
      FrameLayout containerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericProgressbar = genericProgressbar;
    this.librarySwpr = librarySwpr;
    this.myBooksRv = myBooksRv;
    this.containerFrame = containerFrame;
  }
}
