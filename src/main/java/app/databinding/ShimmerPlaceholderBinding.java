/*
 * Binds a layout whose LinearLayout and ShimmerFrameLayout are found by id, cast from a three-slot
 * array returned by mapBindings and passed to the parent class, while the root is kept in
 * mboundView0. The id map is built in a static block before any instance exists, and no include
 * table is kept. The constructor clears the root's tag, attaches this binding and schedules a
 * rebind that only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prinelix.novel.R;

/**
 * Binding for the layout_shimmer_loading_comments layout: the root, parentLL and shimmerLayout.
 */
public class ShimmerPlaceholderBinding extends CommentsFooterBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.parentLL, 1);
    sViewsWithIds.put(R.id.shimmerLayout, 2);
  }
  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
    // null means there are no included layouts; the 3 slots cover the root and the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ShimmerFrameLayout) bindings[2]);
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
