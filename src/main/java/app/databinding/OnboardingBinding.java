/*
 * Fills the twenty typed view fields of FillDetailsScreenBinding from a form layout. A static
 * table maps each view id to a slot. The public constructor asks mapBindings for a 21-slot array,
 * and the private constructor casts each slot to the type the parent expects. After the fields are
 * set, the root tag is replaced by this binding and a rebind is requested. With no variables or
 * observed fields, that rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.AutofitRecyclerView;

/**
 * Binding for the fill_details_screen layout: the views below it are found by their ids.
 */
public class OnboardingBinding extends FillDetailsScreenBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_name_input, 1);
    sViewsWithIds.put(R.id.first_name_label, 2);
    sViewsWithIds.put(R.id.last_name_label, 3);
    sViewsWithIds.put(R.id.profile_image, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.save_button, 6);
    sViewsWithIds.put(R.id.email_input, 7);
    sViewsWithIds.put(R.id.email_label, 8);
    sViewsWithIds.put(R.id.gender_layout, 9);
    sViewsWithIds.put(R.id.gender_label, 10);
    sViewsWithIds.put(R.id.options_list, 11);
    sViewsWithIds.put(R.id.header_text, 12);
    sViewsWithIds.put(R.id.back_icon, 13);
    sViewsWithIds.put(R.id.skip_text, 14);
    sViewsWithIds.put(R.id.next_text, 15);
    sViewsWithIds.put(R.id.form_layout, 16);
    sViewsWithIds.put(R.id.scroll_view, 17);
    sViewsWithIds.put(R.id.terms_text, 18);
    sViewsWithIds.put(R.id.privacy_text, 19);
    sViewsWithIds.put(R.id.loading_bar, 20);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
    // 21 slots come from the twenty ids in slots 1 to 20, plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is the parent's parameter order; for example slot 11 (options_list) is cast to
    // AutofitRecyclerView and slot 20 (loading_bar) to ProgressBar. A layout change that alters a
    // view's type makes the matching cast throw.
    super(bindingComponent, root, 0
      , (EditText) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (ImageView) bindings[4]
      , (View) bindings[5]
      , (Button) bindings[6]
      , (EditText) bindings[7]
      , (TextView) bindings[8]
      , (LinearLayout) bindings[9]
      , (TextView) bindings[10]
      , (AutofitRecyclerView) bindings[11]
      , (TextView) bindings[12]
      , (ImageView) bindings[13]
      , (TextView) bindings[14]
      , (TextView) bindings[15]
      , (ConstraintLayout) bindings[16]
      , (ScrollView) bindings[17]
      , (TextView) bindings[18]
      , (TextView) bindings[19]
      , (ProgressBar) bindings[20]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
    // The root's tag is cleared once it has been mapped into slot 0.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that the binding can later be looked up from that
    // view.
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
      // Any non-zero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is rejected.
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
