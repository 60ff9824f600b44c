/*
 * Binds a layout whose root is itself a field: slot 0 of the array from mapBindings is cast to
 * ConstraintLayout and passed to the parent class as rootLayout, together with six children that
 * have ids. Because the root is reached through the inherited rootLayout, no private mboundView0
 * is kept. The constructor clears that view's tag, attaches this binding to the root and schedules
 * a first rebind; nothing is bound, so the rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.prinelix.novel.R;

/**
 * Binding for the bottomsheet_comment_report layout: the root is rootLayout; the views below it
 * are found by their ids.
 */
public class ReportDialogBinding extends BottomsheetCommentReportBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_report, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.avatar_image, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.radio_group_report, 5);
    sViewsWithIds.put(R.id.title_text, 6);
  }

  private long mDirtyFlags = -1;

  public ReportDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root at 0 and the six ids above at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ReportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 1
    // (btn_report) comes before the root in slot 0.
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[1]
      , (ConstraintLayout) bindings[0]
      , (View) bindings[2]
      , (ShapeableImageView) bindings[3]
      , (ProgressBar) bindings[4]
      , (RadioGroup) bindings[5]
      , (TextView) bindings[6]
      );
    // rootLayout is assigned by the parent constructor, so it can only be used once super has
    // returned.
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
