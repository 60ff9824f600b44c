/*
 * Binds a layout through a four-slot array from mapBindings: the root sits at slot 0, and a
 * LinearLayout, a FrameLayout and a TextView sit at slots 1 to 3. The private constructor casts
 * those three and passes them to the parent class. After that the root's tag is cleared, this
 * binding is attached to the root and a rebind is scheduled; since setVariable accepts no id, the
 * rebind only sets mDirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the user_preference_category_layout layout: the views below it are found by their
 * ids.
 */
public class SettingsBindingImpl extends PreferenceCategoryBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.category_container, 1);
    sViewsWithIds.put(R.id.settings_container, 2);
    sViewsWithIds.put(R.id.title_text, 3);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[1]
      , (FrameLayout) bindings[2]
      , (TextView) bindings[3]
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock executeBindings uses to clear it, so a call from
      // another thread sees a finished rebind as not pending.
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
