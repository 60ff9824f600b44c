/*
 * Binds a report form: a toolbar with a back button and title, a description card, question and
 * contact sections that each have an icon, label and arrow, text inputs for the report, phone and
 * email, and a submit text. The public constructor maps eighteen IDs plus the root into a
 * nineteen-slot array. The private constructor passes every slot, root included, to
 * SubmitReportBinding, so no separate root field is kept. The remaining methods track one pending
 * flag, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prinelix.novel.R;

public class ReportFormBindingImpl extends SubmitReportBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * IDs take slots 1 to 18, and the array length of 19 adds slot 0 for the root. An added ID needs
   * a new slot number and a larger count in the mapBindings call.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_parent, 1);
    sViewsWithIds.put(R.id.sr_back_button, 2);
    sViewsWithIds.put(R.id.show_toolbar_title, 3);
    sViewsWithIds.put(R.id.description_wrapper, 4);
    sViewsWithIds.put(R.id.report_description, 5);
    sViewsWithIds.put(R.id.ques_mark, 6);
    sViewsWithIds.put(R.id.tv_about_report, 7);
    sViewsWithIds.put(R.id.ques_arrow, 8);
    sViewsWithIds.put(R.id.edit_about_report, 9);
    sViewsWithIds.put(R.id.description_editText, 10);
    sViewsWithIds.put(R.id.contact_mark, 11);
    sViewsWithIds.put(R.id.tv_contact_report, 12);
    sViewsWithIds.put(R.id.contact_arrow, 13);
    sViewsWithIds.put(R.id.phone_input_layout, 14);
    sViewsWithIds.put(R.id.phone_editText, 15);
    sViewsWithIds.put(R.id.email_input_layout, 16);
    sViewsWithIds.put(R.id.email_editText, 17);
    sViewsWithIds.put(R.id.sr_submit, 18);
  }

  public ReportFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ReportFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow SubmitReportBinding's parameter order, not slot order. For example,
    // sr_submit, mapped to slot 18, is the sixteenth argument, and root slot 0 is the fifteenth,
    // cast to ConstraintLayout.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[13]
        , (AppCompatImageView) bindings[11]
        , (TextInputEditText) bindings[10]
        , (CardView) bindings[4]
        , (TextInputLayout) bindings[9]
        , (TextInputEditText) bindings[17]
        , (TextInputLayout) bindings[16]
        , (TextInputEditText) bindings[15]
        , (TextInputLayout) bindings[14]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[3]
        , (FrameLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[18]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[12]
        );
    // formContainer is assigned inside the parent constructor, so it is already set by the time
    // this line clears its tag.
    this.formContainer.setTag(null);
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
