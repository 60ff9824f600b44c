/*
 * Binds the reward success popup. A 10-slot array from mapBindings holds the root and the nine
 * views that have ids, which the constructor casts and passes to the parent binding in slot order.
 * The layout has no variables, so after construction the only work is clearing a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the rewarded_ads_success_v2_popup layout: the views below it are found by their ids.
 */
public class CoinBalanceDialogBinding extends RewardedAdsSuccessPopupBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the Button, slots 2 and 3 are ImageViews, slots 4, 7 and 8 are ConstraintLayouts,
    // and slots 5, 6 and 9 are TextViews; the casts in the constructor depend on this numbering.
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.layout, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.message, 6);
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.footer, 8);
    sViewsWithIds.put(R.id.action, 9);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public CoinBalanceDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 10 is one root slot plus nine mapped ids, so a layout with more mapped views needs a larger
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CoinBalanceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root so that the binding can be looked up from the
    // view later.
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
      // Reading under the lock sees the latest flag value set by invalidateAll or executeBindings.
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
