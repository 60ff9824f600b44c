/*
 * Finds the views of a layout and hands nine of them, from a CardView to a confirm Button, to
 * ScheduledDetailDialogBinding, keeping the root ConstraintLayout. mapBindings fills a ten-slot
 * array from the id table, and the constructor casts the slots. invalidateAll then sets the dirty
 * bit and asks for a rebind, whose executeBindings resets the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ScheduleSheetBinding extends ScheduledDetailDialogBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // There are ten slots in total: the root at 0 and these nine ids at 1 to 9. The table and the
    // 10 passed to mapBindings must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_parent, 1);
    sViewsWithIds.put(R.id.select_cat_sheet_label, 2);
    sViewsWithIds.put(R.id.sheet_back_button, 3);
    sViewsWithIds.put(R.id.remove, 4);
    sViewsWithIds.put(R.id.gradient_sep, 5);
    sViewsWithIds.put(R.id.textView3, 6);
    sViewsWithIds.put(R.id.schedule_time_tv, 7);
    sViewsWithIds.put(R.id.change_scheduled_time, 8);
    sViewsWithIds.put(R.id.confirm_scheduled_download, 9);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ScheduleSheetBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ScheduleSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the superclass parameter types exactly. sheet_back_button (slot 3) is taken
    // as a LinearLayout and gradient_sep (slot 5) as a plain View. A layout element of another
    // type would throw ClassCastException here.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1],
        (android.widget.TextView) bindings[8], (android.widget.Button) bindings[9],
        (android.view.View) bindings[5], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2],
        (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // True while any dirty bit is set. After construction that is 0x1 until executeBindings runs.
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
