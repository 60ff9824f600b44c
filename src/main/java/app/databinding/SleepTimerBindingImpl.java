/*
 * Binds a sleep-timer row: a ConstraintLayout root with a checked-time ImageView and a TextView,
 * handed to SleepTimerRowBinding. mapBindings fills three slots, and the private constructor casts
 * them, tags the root and requests a first rebind. Without variables or observed fields,
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

public class SleepTimerBindingImpl extends SleepTimerRowBinding {
  private static final IncludedLayouts includeLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.checked_time, 1);
    viewIdMap.put(R.id.sleep_text, 2);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with all bits set. The constructor's invalidateAll then sets it to 1, and
   * hasPendingBindings stays true until executeBindings stores 0.
   */
  private long pendingUpdates = -1L;

  public SleepTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includeLayouts, viewIdMap));
  }

  private SleepTimerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingUpdates = 1;
    }
    // Asks the framework to schedule executeBindings after the flag has been set.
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
