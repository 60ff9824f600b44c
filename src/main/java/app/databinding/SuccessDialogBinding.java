/*
 * Connects an inflated sheet_wallet_recharged view tree to the four typed fields that its
 * superclass holds. The constructor walks the tree once with mapBindings and fills a five-slot
 * array: slot 0 is the root, and slots 1 to 4 come from the id table. It then passes those slots
 * up to the superclass. No variables or observables are bound, so the dirty flag only records
 * whether the first binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the sheet_wallet_recharged layout: the views below it are found by their ids.
 */
public class SuccessDialogBinding extends SheetWalletRechargedBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array, so button lands at 1 and message at 4.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
  }

  private final ViewGroup mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1;

  public SuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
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
