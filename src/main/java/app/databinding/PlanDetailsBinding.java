/*
 * Finds the views of a layout and passes them to SinglePlanRowBinding. The public constructor maps
 * the view tree into a nine-slot array, and the private one casts each slot to its view type,
 * clears the root tag and calls invalidateAll, which sets a dirty bit and schedules a rebind. No
 * variables exist, so setVariable always returns false and executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class PlanDetailsBinding extends SinglePlanRowBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 belongs to the root FrameLayout, so the listed ids take slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plan_details_container, 1);
    sViewsWithIds.put(R.id.price_layout, 2);
    sViewsWithIds.put(R.id.amount, 3);
    sViewsWithIds.put(R.id.actual_amount, 4);
    sViewsWithIds.put(R.id.bill_desc, 5);
    sViewsWithIds.put(R.id.bill_duration, 6);
    sViewsWithIds.put(R.id.plan_image, 7);
    sViewsWithIds.put(R.id.plan_desc, 8);
  }
  // views
  private final android.widget.FrameLayout rootFrame;

  public PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The 9 is the array size: the root plus eight ids. Adding an id to the table needs this count
    // raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. Slot 4 (actual_amount) goes
    // first, and slot 1 becomes the ConstraintLayout argument in sixth place.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (android.widget.LinearLayout) bindings[2]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
