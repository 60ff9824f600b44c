/*
 * Binds a sleep timer layout whose LinearLayout root holds one RecyclerView, which goes to
 * SleepTimerBinding. The constructor maps the inflated tree into two slots, stores the binding on
 * the root and calls invalidateAll, which schedules a first rebind. executeBindings only clears
 * the flags, since there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SleepTimerBinding2 extends SleepTimerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    sViewsWithIds.put(R.ViewIds.sleep_timer_rv, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public SleepTimerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SleepTimerBinding2(DataBindingComponent bindingComponent, View root,
      
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the slot-0 view after mapBindings has used it to place that view.
    this.rootLayout.setTag(null);
    // Stores this binding on root so that it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flags start at -1, so hasPendingBindings() reports pending changes until executeBindings() clears them.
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
    // Writes 1 rather than OR-ing in a bit, then continues with requestRebind().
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
