/*
 * Holds the views of the others_library_fragment layout: a root frame, a SwipeRefreshLayout, a
 * RecyclerView for the library list, and an empty-state layout with its text. The protected
 * constructor passes the component, root and local field count to ViewDataBinding, then assigns
 * each view once to a final field. The three-argument inflate passes a null component to the
 * four-argument inflate, which calls inflateInternal with R.layout.others_library_fragment and
 * casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.novel.R;

public abstract class OthersLibraryFragmentBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView libraryList;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  protected OthersLibraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, SwipeRefreshLayout refreshLayout, RecyclerView libraryList,
      LinearLayout emptyLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.refreshLayout = refreshLayout;
    this.libraryList = libraryList;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  public static OthersLibraryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static OthersLibraryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and the caller attaches the view later.
    return (OthersLibraryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.others_library_fragment, root, attachToRoot, component);
  }
}
