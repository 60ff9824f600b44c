/*
 * Binds the recent-search row: a LinearLayout root with an image, a clear-recent TextView, a
 * TagContainerLayout of history chips, and an expand area with its icon, all passed to
 * RecentSearchRowBinding. mapBindings collects the views into six slots, and the private
 * constructor casts each slot in the superclass's argument order and marks the binding dirty.
 * Having no variables, the binding rebinds by clearing its flag only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.ui.androidtagview.TagContainerLayout;

public class HistoryChipsBindingImpl extends RecentSearchRowBinding {
  private static final IncludedLayouts includeLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1 is the image and slot 5 the expand icon; both are ImageViews, so swapping these
    // numbers would still cast cleanly but bind the wrong views.
    viewIdMap.put(R.id.imageView, 1);
    viewIdMap.put(R.id.clear_recent, 2);
    viewIdMap.put(R.id.history_chip_group, 3);
    viewIdMap.put(R.id.expand_layout, 4);
    viewIdMap.put(R.id.expand_icon, 5);
  }

  private final LinearLayout mboundView0;

  private long pendingUpdates = -1L;

  public HistoryChipsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includeLayouts, viewIdMap));
  }

  private HistoryChipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order is slots 2, 5, 4, 3, 1, following the superclass parameters.
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[4], (TagContainerLayout) bindings[3], (ImageView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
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
