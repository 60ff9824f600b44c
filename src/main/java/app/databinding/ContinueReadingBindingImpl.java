/*
 * Binds the continue-reading row: a ConstraintLayout root with a divider, an episode image, a
 * chapter title, a tag RecyclerView, a FrameLayout tag container and an action ImageView, all
 * handed to UpNextItemBinding. The public constructor asks mapBindings for seven slots, and the
 * private one casts each slot in the superclass's argument order, tags the root and schedules a
 * first rebind. No variables or observables are declared, so executeBindings only resets the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class ContinueReadingBindingImpl extends UpNextItemBinding {
  private static final IncludedLayouts includeLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These slot numbers drive the casts below: slot 1 is the divider as a plain View, slot 2 the
    // episode image, and so on up to slot 6, the action button. Slot 0 stays reserved for the
    // root.
    viewIdMap.put(R.id.continue_reading_divider, 1);
    viewIdMap.put(R.id.episode_image, 2);
    viewIdMap.put(R.id.chapter_title, 3);
    viewIdMap.put(R.id.tag_recycler_view, 4);
    viewIdMap.put(R.id.tag_container, 5);
    viewIdMap.put(R.id.action_button, 6);
  }

  private final ConstraintLayout mboundView0;

  private long pendingUpdates = -1L;

  public ContinueReadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includeLayouts, viewIdMap));
  }

  private ContinueReadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes the slots in the order 6, 3, 1, 2, 5, 4, which matches the superclass parameters
    // rather than the slot numbers.
    super(bindingComponent, root, 0, (ImageView) bindings[6], (TextView) bindings[3], (View) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[5], (RecyclerView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingUpdates = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingUpdates != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.pendingUpdates = 0;
    }
  }
}
