/*
 * Maps five views by id plus the root and hands them all to the superclass, root first as a
 * ConstraintLayout that is exposed as rootLayout. There are no variables, so each rebind only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the already_existing_account_sheet layout: the root is rootLayout; the views below
 * it are found by their ids.
 */
public class LoginDialogBinding extends AlreadyExistingAccountSheetBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot indices: confirm_button 1, account_layout 2, cancel_button 3, close_icon 4,
    // message_text 5. The constructor casts slots 0 and 2 to ConstraintLayout and slots 1 and 3 to
    // Button.
    sViewsWithIds.put(R.id.confirm_button, 1);
    sViewsWithIds.put(R.id.account_layout, 2);
    sViewsWithIds.put(R.id.cancel_button, 3);
    sViewsWithIds.put(R.id.close_icon, 4);
    sViewsWithIds.put(R.id.message_text, 5);
  }

  private long mDirtyFlags = -1;

  public LoginDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LoginDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is the superclass's parameter order, which here happens to match slot order
    // from 0 to 5.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (Button) bindings[1]
      , (ConstraintLayout) bindings[2]
      , (Button) bindings[3]
      , (ImageView) bindings[4]
      , (TextView) bindings[5]
      );
    // Cleared through the superclass field, since this class has no private root field.
    this.rootLayout.setTag(null);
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
