/*
 * Binds a layout by walking the inflated tree once: mapBindings places the root at slot 0 and
 * eight views with ids at the slots listed below. The private constructor casts them to an
 * AppBarLayout, two LinearLayouts, a RecyclerView, two TextViews and two plain Views, and passes
 * them to the parent class. The root stays private in mboundView0. After the views are handed
 * over, the root's tag is cleared, this binding is attached to the root and a rebind is scheduled;
 * that rebind sets nothing and only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prinelix.novel.R;

/**
 * Binding for the search_fragment_v2_layout layout: the views below it are found by their ids.
 */
public class SearchAppBarBindingImpl extends SearchFragmentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.header_container, 2);
    sViewsWithIds.put(R.id.results_list, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.search_container, 5);
    sViewsWithIds.put(R.id.top_divider, 6);
    sViewsWithIds.put(R.id.bottom_divider, 7);
    sViewsWithIds.put(R.id.empty_text, 8);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public SearchAppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 is the root slot plus the eight mapped ids in slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SearchAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // top_divider and bottom_divider are cast only to View, so any view type in those slots passes
    // the cast.
    super(bindingComponent, root, 0
      , (AppBarLayout) bindings[1]
      , (LinearLayout) bindings[2]
      , (RecyclerView) bindings[3]
      , (TextView) bindings[4]
      , (LinearLayout) bindings[5]
      , (View) bindings[6]
      , (View) bindings[7]
      , (TextView) bindings[8]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
