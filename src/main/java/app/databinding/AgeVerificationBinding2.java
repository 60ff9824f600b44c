/*
 * Binds the age screen. mapBindings walks the root's views into an 11-slot array using
 * sViewsWithIds, and the constructor casts slots 1 to 10 to the widget types the parent binding
 * expects, in order. With no variables declared, binding only clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the intermediate_age_screen layout: the views below it are found by their ids.
 */
public class AgeVerificationBinding2 extends IntermediateAgeBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the argument order in the private constructor: age_edt is slot 1 and
    // the first view passed, and progress_bar is slot 10 and the last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.age_edt, 1);
    sViewsWithIds.put(R.id.clear_icon, 2);
    sViewsWithIds.put(R.id.age_label, 3);
    sViewsWithIds.put(R.id.error_text, 4);
    sViewsWithIds.put(R.id.next_button, 5);
    sViewsWithIds.put(R.id.help_icon, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.age_para, 8);
    sViewsWithIds.put(R.id.scroll_view, 9);
    sViewsWithIds.put(R.id.progress_bar, 10);
  }

  private final ViewGroup mboundView0;

  /**
   * The flag starts at -1, with all bits set, so the binding reports pending work before
   * invalidateAll first sets it to 1.
   */
  private long mDirtyFlags = -1;

  public AgeVerificationBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AgeVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (EditText) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (Button) bindings[5]
      , (AppCompatImageView) bindings[6]
      , (FrameLayout) bindings[7]
      , (TextView) bindings[8]
      , (ScrollView) bindings[9]
      , (ProgressBar) bindings[10]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind right after construction.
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
      // Returns true from construction until executeBindings has run once.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because the layout has no variables, so a caller setting one
    // learns that it was not taken.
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
