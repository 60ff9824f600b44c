/*
 * Connects a preferences layout to the typed view fields of DownloadPreferencesBinding. The static
 * table gives each view id a slot number. The public constructor has mapBindings fill an 8-slot
 * array from the root view, and the private constructor casts slots 1 to 7 into the parent's
 * fields. The binding has no variables and no observed fields, so mDirtyFlags only records whether
 * the rebind requested at construction has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the download_preferences_screen layout: the views below it are found by their ids.
 */
public class NotificationPrefsBinding2 extends DownloadPreferencesBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each put pairs a view id with the array slot that mapBindings stores that view in; for
    // example only_wifi_switch goes to slot 4, which the private constructor casts to
    // SwitchCompat.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 1);
    sViewsWithIds.put(R.id.middle_divider, 2);
    sViewsWithIds.put(R.id.bottom_divider, 3);
    sViewsWithIds.put(R.id.only_wifi_switch, 4);
    sViewsWithIds.put(R.id.only_wifi_prefs, 5);
    sViewsWithIds.put(R.id.latest_episode_switch, 6);
    sViewsWithIds.put(R.id.second_row, 7);
  }

  private final ViewGroup mboundView0;

  /**
   * Starts non-zero, so the binding reports pending work until executeBindings first runs.
   */
  private long mDirtyFlags = -1;

  public NotificationPrefsBinding2(DataBindingComponent bindingComponent, View root) {
    // The slot count is the highest slot number plus one: ids use slots 1 to 7 and slot 0 holds
    // the root, giving 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NotificationPrefsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the parent constructor's parameter order, and each type must match the
    // view in the layout, or the cast throws ClassCastException.
    super(bindingComponent, root, 0
      , (View) bindings[1]
      , (View) bindings[2]
      , (View) bindings[3]
      , (SwitchCompat) bindings[4]
      , (FrameLayout) bindings[5]
      , (SwitchCompat) bindings[6]
      , (FrameLayout) bindings[7]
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
