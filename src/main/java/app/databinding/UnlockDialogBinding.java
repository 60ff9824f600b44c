/*
 * Binds an unlock dialog layout whose LinearLayout root holds a button, four images, five text
 * views and a plain View, and hands all eleven to UnlockDialogBaseBinding. Construction maps the
 * tree into twelve slots, stores this binding on the root and schedules a rebind. With no
 * variables or observed fields, executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class UnlockDialogBinding extends UnlockDialogBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 11 index the array from mapBindings, whose length of 12 leaves slot 0 for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    sViewsWithIds.put(R.ViewIds.close_dialog_img, 1);
    sViewsWithIds.put(R.ViewIds.iv_padlock, 2);
    sViewsWithIds.put(R.ViewIds.tv_unlock_title, 3);
    sViewsWithIds.put(R.ViewIds.tv_need_to_unlock, 4);
    sViewsWithIds.put(R.ViewIds.iv_coin_1, 5);
    sViewsWithIds.put(R.ViewIds.tv_need_to_unlock_value, 6);
    sViewsWithIds.put(R.ViewIds.view_1, 7);
    sViewsWithIds.put(R.ViewIds.tv_current_balance, 8);
    sViewsWithIds.put(R.ViewIds.iv_coin_2, 9);
    sViewsWithIds.put(R.ViewIds.tv_current_balance_value, 10);
    sViewsWithIds.put(R.ViewIds.button, 11);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public UnlockDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UnlockDialogBinding(DataBindingComponent bindingComponent, View root,
      
      Object[] bindings) {
    // Arguments go in the superclass's parameter order, grouped by type rather than by slot. The
    // button from slot 11 comes first, then the ImageViews from slots 1, 5, 9 and 2, then the
    // TextViews from slots 8, 10, 4, 6 and 3, and last the plain View from slot 7. Same-typed
    // arguments can be swapped without any error, so check each slot against its id in the table.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[11], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.view.View) bindings[7]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flags start at -1, so the binding is dirty from construction until executeBindings() runs.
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
