/*
 * Binds a LinearLayout root that holds a title TextView and a grid RecyclerView into
 * SearchEntityWidgetBinding. The root itself goes to the superclass as the container field instead
 * of being kept in a private field. Views are gathered with mapBindings, cast by slot, and the
 * binding starts dirty; since nothing is bound to data, a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

public class CollectionWidgetBindingImpl extends SearchEntityWidgetBinding {
  private static final IncludedLayouts includeLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.collection_widget_title, 1);
    viewIdMap.put(R.id.collection_grid_rv, 2);
  }

  private long pendingUpdates = -1L;

  public CollectionWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includeLayouts, viewIdMap));
  }

  private CollectionWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: slot 2, the RecyclerView, goes first, then slot 1,
    // the title, then slot 0, the root.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
    // Clears the root's tag through the container field, which super has just assigned from slot
    // 0.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingUpdates = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingUpdates != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.pendingUpdates = 0;
    }
  }
}
