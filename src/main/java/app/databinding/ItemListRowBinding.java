/*
 * Binds a row layout whose RelativeLayout root holds a FrameLayout, a title TextView and a
 * RecyclerView, and passes those three to PreviewFeedWidgetBinding. Construction maps the views
 * into slots, tags the root with this binding and schedules a rebind. The layout has no variables
 * and no observed fields, so every rebind just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ItemListRowBinding extends PreviewFeedWidgetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow the table: upper_row_holder takes 1, item_titile takes 2 and item_list takes 3,
   * with slot 0 holding the root. That gives the 4 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    sViewsWithIds.put(R.ViewIds.upper_row_holder, 1);
    sViewsWithIds.put(R.ViewIds.item_titile, 2);
    sViewsWithIds.put(R.ViewIds.item_list, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public ItemListRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemListRowBinding(DataBindingComponent bindingComponent, View root,
      
      Object[] bindings) {
    // Arguments go to the superclass in its parameter order, not in slot order. Slot 3, the
    // RecyclerView, comes first and slot 1 comes last.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.FrameLayout) bindings[1]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flags start at -1, all bits set, so hasPendingBindings() reports pending changes until executeBindings() clears them.
   */
  private long mDirtyFlags = -1L;
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
