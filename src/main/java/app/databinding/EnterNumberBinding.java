/*
 * Maps the phone-number screen's eight views into EnterNumberFragmentBinding and keeps the root
 * privately. The public constructor asks mapBindings for 9 slots, one for the root plus one per
 * id. The private constructor casts the slots and passes them up in slot order. No variables are
 * bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the enter_number_fragment layout: the views below it are found by their ids.
 */
public class EnterNumberBinding extends EnterNumberFragmentBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Ids map to slots 1 to 8. Adding one means a new slot number, a larger size passed to
   * mapBindings and a new cast in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.confirm_phone_number, 2);
    sViewsWithIds.put(R.id.enter_number_progress, 3);
    sViewsWithIds.put(R.id.mobile_number_edt, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.subtitle_text, 6);
    sViewsWithIds.put(R.id.error_text, 7);
    sViewsWithIds.put(R.id.footer_text, 8);
  }

  private final ViewGroup mboundView0;

  /**
   * Every bit is set at creation, so the first hasPendingBindings call reports true.
   */
  private long mDirtyFlags = -1;

  public EnterNumberBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private EnterNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout. A mismatch fails here with a
    // ClassCastException during construction.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (Button) bindings[2]
      , (ProgressBar) bindings[3]
      , (EditText) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (TextView) bindings[8]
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
    // The flag is set before requestRebind, so hasPendingBindings reports true until the scheduled
    // executeBindings clears it.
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
