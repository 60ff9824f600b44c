/*
 * Binds a layout made of a single TextView that is both the root and the tagText field of
 * TagViewBinding2. With no id-mapped children, mapBindings fills one slot with the root. The
 * binding starts dirty and, having no variables, rebinds by clearing its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SingleTextBindingImpl extends TagViewBinding2 {
  private static final IncludedLayouts includeLayouts = null;

  /**
   * No child views carry ids, so the id map is null and only the tagged root is collected.
   */
  private static final SparseIntArray viewIdMap = null;

  private long pendingUpdates = -1L;

  public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includeLayouts, viewIdMap));
  }

  private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    // Clears the root tag through the superclass field, because the root is the tagText view
    // itself.
    this.tagText.setTag(null);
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
