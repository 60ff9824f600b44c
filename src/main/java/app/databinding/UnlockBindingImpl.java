/*
 * Binds an unlock sheet: a ConstraintLayout root with a title TextView, a RecyclerView and a
 * Button, passed to WalletRechargeSheetBinding. mapBindings fills four slots, and the private
 * constructor casts them in reverse slot order to match the superclass. No variables or
 * observables are declared, so each rebind only resets the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class UnlockBindingImpl extends WalletRechargeSheetBinding {
  private static final IncludedLayouts includeLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_unlock_title, 1);
    viewIdMap.put(R.id.recycler_view, 2);
    viewIdMap.put(R.id.button, 3);
  }

  private final ConstraintLayout mboundView0;

  private long pendingUpdates = -1L;

  public UnlockBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at slot 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeLayouts, viewIdMap));
  }

  private UnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go 3, 2, 1: button, list, title. Because the types are distinct, a wrong slot
    // number throws ClassCastException during construction.
    super(bindingComponent, root, 0, (Button) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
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
    // Returning false tells the caller that this binding accepts no variable id.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.pendingUpdates = 0;
    }
  }
}
