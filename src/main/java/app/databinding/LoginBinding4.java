/*
 * Binds the password layout, with its toolbar, password field, hint, button and progress overlay,
 * to SignUpPasswordBinding's typed fields. mapBindings fills a ten-slot array from the root using
 * the static id map, and the private constructor casts the slots into the superclass fields. The
 * root ConstraintLayout is held here only so its tag can be cleared. The layout has no variables,
 * so the dirty flag just tracks whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class LoginBinding4 extends SignUpPasswordBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // View ids mapped to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 9 follow the order of the put calls, and index 0 is the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.login_label, 3);
    sViewsWithIds.put(R.id.password_layout, 4);
    sViewsWithIds.put(R.id.password_editText, 5);
    sViewsWithIds.put(R.id.hint_view, 6);
    sViewsWithIds.put(R.id.login_button, 7);
    sViewsWithIds.put(R.id.progress_overlay, 8);
    sViewsWithIds.put(R.id.generic_main_progressbar, 9);
  }
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work before its first rebind.
   */
  private long mDirtyFlags = -1;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Set under the lock so hasPendingBindings sees it, while requestRebind runs after the lock
      // is released.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public LoginBinding4(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count of 10 is the root plus nine mapped ids; if a put is added or removed, this number
    // must change with it.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LoginBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2], the back_button ImageView, comes first because the superclass constructor takes
    // its parameters in that order, not in slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: no variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }
}
