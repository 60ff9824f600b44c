/*
 * Binds a review options layout whose LinearLayout root holds four FrameLayouts, and passes them
 * to ReviewOptionsBinding. Construction maps the view tree into five slots, stores this binding on
 * the root and schedules a rebind. The layout declares no variables or observed fields, so
 * executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ReviewOptionsBinding2 extends ReviewOptionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    sViewsWithIds.put(R.ViewIds.edit_review, 1);
    sViewsWithIds.put(R.ViewIds.delete_review, 2);
    sViewsWithIds.put(R.ViewIds.options_row_1, 3);
    sViewsWithIds.put(R.ViewIds.options_row_2, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ReviewOptionsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ReviewOptionsBinding2(DataBindingComponent bindingComponent, View root,
      
      Object[] bindings) {
    // All four arguments are FrameLayouts, so order is checked only here. The superclass receives
    // slot 2 (delete_review) first, then slot 1 (edit_review), then slot 3 (options_row_1) and
    // slot 4 (options_row_2). Swapping two of them compiles and runs, but wires the wrong view to
    // each field.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[2], (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[3]
      , (android.widget.FrameLayout) bindings[4]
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
