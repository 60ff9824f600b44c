/*
 * Finds a five-slot view set, a root ConstraintLayout plus an image, two text views and a button,
 * and passes the four child views to SheetPaymentFailedBinding. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings later clears the flags and, with no variables declared,
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class SuccessBinding extends SheetPaymentFailedBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_success, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_sub_title, 3);
    sViewsWithIds.put(R.id.button, 4);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow the superclass order: button (slot 4) first, then iv_success (slot 1),
    // tv_sub_title (slot 3) and tv_title (slot 2). The two TextViews would swap silently if
    // reordered.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[4],
        (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones value from the field initializer. That initializer runs after
        // the superclass constructor returns and before this class's constructor body.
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
