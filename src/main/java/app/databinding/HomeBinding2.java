/*
 * Binds a layout with three id-mapped views and one included layout, whose binding it owns.
 * Construction maps five slots, passes slots 1 to 4 to the superclass and registers the include.
 * Every later invalidate, pending check and rebind first handles this binding's single dirty flag
 * and then forwards to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prinelix.novel.R;

/**
 * Binding for the fragment_implicit_playlist layout: the views below it are found by their ids, an
 * included layout by its root tag.
 */
public class HomeBinding2 extends ImplicitPlaylistBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(5);
    // The root, slot 0, directly holds one mini_player_layout include whose binding fills slot 2.
    // IncludedLayouts(5) matches the five slots given to mapBindings.
    sIncludes.setIncludes(0, new String[] {"mini_player_layout"}, new int[] {2}, new int[] {R.layout.mini_player_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.tabs, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public HomeBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds the include's binding object rather than a view, hence the binding-typed cast.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[1]
      , (BarrierProgressBinding) bindings[2]
      , (TabLayout) bindings[3]
      , (ViewPager2) bindings[4]
      );
    // Runs after super, which is where playlistHeader is set, and routes the include's rebinds
    // through this binding.
    setContainedBinding(this.playlistHeader);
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
    // The include is invalidated first, so the rebind requested next refreshes both bindings.
    playlistHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (playlistHeader.hasPendingBindings()) {
      return true;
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
    executeBindingsOn(playlistHeader);
  }
}
