/*
 * Binds the address form layout to PaymentCodeFormBinding's typed view fields. The static id map
 * gives each of eighteen view ids a slot. The public constructor has data binding fill a 19-slot
 * array from the root, and the private constructor casts those slots into superclass fields. The
 * layout has no variables, so mDirtyFlags only records whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinelix.novel.R;

public class AddressBinding extends PaymentCodeFormBinding {
  /**
   * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // View ids mapped to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Ids take indices 1 to 18 in the order they are put; index 0 is the CoordinatorLayout root.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.address_label, 3);
    sViewsWithIds.put(R.id.address_label_2, 4);
    sViewsWithIds.put(R.id.address_1_holder, 5);
    sViewsWithIds.put(R.id.address_1_txt, 6);
    sViewsWithIds.put(R.id.address_2_holder, 7);
    sViewsWithIds.put(R.id.address_2_txt, 8);
    sViewsWithIds.put(R.id.pincode_holder, 9);
    sViewsWithIds.put(R.id.pincode_txt, 10);
    sViewsWithIds.put(R.id.invaild_text, 11);
    sViewsWithIds.put(R.id.city_holder, 12);
    sViewsWithIds.put(R.id.city_txt, 13);
    sViewsWithIds.put(R.id.state_holder, 14);
    sViewsWithIds.put(R.id.state_txt, 15);
    sViewsWithIds.put(R.id.toolbar_sticky, 16);
    sViewsWithIds.put(R.id.back_button, 17);
    sViewsWithIds.put(R.id.confirm_order, 18);
  }
  private final CoordinatorLayout mboundView0;

  /**
   * Starts at -1 with every bit set, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  /**
   * No expressions are bound, so a rebind writes nothing to the views and only clears the dirty
   * flag.
   */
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
      // Any nonzero value counts as dirty, since hasPendingBindings only tests against zero.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count of 19 is the root plus eighteen mapped ids; it has to match sViewsWithIds or
    // lookups past the end of the array fail.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, so each cast must match the view in
    // that slot; for example, bindings[5] is address_1_holder and must be a TextInputLayout, or
    // the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.Button) bindings[18]
        , (android.widget.TextView) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[15]
        , (android.widget.FrameLayout) bindings[16]
        );
    // The root is kept only to clear its tag and is not exposed by the superclass.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because the layout declares no variables.
    return false;
  }

  /**
   * No observable fields are watched, since localFieldCount is 0, so no field change marks the
   * binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
