/*
 * Binds a layout made of one root view to EmptySpaceBinding's spaceView. No child ids need
 * mapping, so sViewsWithIds is null and mapBindings fills a single slot with the root. The
 * dirty-flag methods follow the same set-then-clear cycle, with nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class SingleViewBinding extends EmptySpaceBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null tells mapBindings there are no children with ids, so only index 0 is filled.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public SingleViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SingleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[0]
        );
    this.spaceView.setTag(null);
    setRootTag(root);
    // Coming after setRootTag, this sets the flag to 1 and schedules executeBindings, which resets
    // it to 0.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
