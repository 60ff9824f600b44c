/*
 * Binds a CardView root that holds a preview image, a title and a plays count into
 * PreviewShowFeedItemRowBinding. mapBindings gathers four slots, and the private constructor casts
 * them in the superclass's order and marks the binding dirty. With no variables or observed
 * fields, executeBindings only resets the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

public class PreviewItemBindingImpl extends PreviewShowFeedItemRowBinding {
  private static final IncludedLayouts includeLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 2 is the title and slot 3 the plays text; both are TextViews, so swapped numbers would
    // still cast but bind the wrong views.
    viewIdMap.put(R.id.preview_image, 1);
    viewIdMap.put(R.id.preview_title, 2);
    viewIdMap.put(R.id.preview_plays, 3);
  }

  private final CardView mboundView0;

  private long pendingUpdates = -1L;

  public PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeLayouts, viewIdMap));
  }

  private PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slot 1, then slot 3, then slot 2, because the superclass takes the plays text before
    // the title.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.mboundView0 = (CardView) bindings[0];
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
