/*
 * Binds a ConstraintLayout root that holds two horizontal divider views around an "or" text, an
 * inner layout, a lock image, and header and description texts. The public constructor maps the
 * views into an eight-slot array. The private constructor passes seven slots to the parent, keeps
 * slot 0 as the root, and marks the binding dirty. There are no variables or observed fields, so
 * the remaining methods only track and clear one pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for the lock overlay layout; it extends TextRowBinding.
 */
public class LockOverlayBindingImpl extends TextRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_horiz_left, 1);
    sViewsWithIds.put(R.id.or_text, 2);
    sViewsWithIds.put(R.id.view_horiz_right, 3);
    sViewsWithIds.put(R.id.mainlayout, 4);
    sViewsWithIds.put(R.id.lock_view, 5);
    sViewsWithIds.put(R.id.header_txt, 6);
    sViewsWithIds.put(R.id.description_txt, 7);
  }

  private final ConstraintLayout mboundView0;

  public LockOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LockOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order, not ID order: 7, 6, 5, 4, 2, 1, 3. Slots 1 and 3
    // are both plain Views, so swapping them still compiles.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[2]
        , (View) bindings[1]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * The initializer runs after super returns and before the constructor body, so the all-ones
   * value lasts only until the constructor's invalidateAll call sets it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
