/*
 * Binds the layout whose ConstraintLayout root holds an AdvancedWebView and a ProgressBar, passing
 * both to RewardedAdViewBinding as typed fields. The public constructor collects the views with
 * mapBindings, and the private one casts them by slot and marks the binding dirty. With no
 * variables or observed fields, a rebind only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.utils.AdvancedWebView;

public class AdWebViewBindingImpl extends RewardedAdViewBinding {
  private static final IncludedLayouts includeLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 0 is the root, so the two ids take slots 1 and 2 and mapBindings is asked for 3 slots.
    viewIdMap.put(R.id.ad_web_view, 1);
    viewIdMap.put(R.id.main_progressbar, 2);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Nonzero means a rebind is due; executeBindings resets it to 0.
   */
  private long pendingUpdates = -1L;

  public AdWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includeLayouts, viewIdMap));
  }

  private AdWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 must be the web view and slot 2 the progress bar, or the casts throw
    // ClassCastException during construction.
    super(bindingComponent, root, 0, (AdvancedWebView) bindings[1], (ProgressBar) bindings[2]);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.pendingUpdates = 0;
    }
  }
}
