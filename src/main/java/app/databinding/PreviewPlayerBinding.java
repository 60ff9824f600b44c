/*
 * Finds nine slots of a layout, the root FrameLayout plus eight ids including a media3 PlayerView,
 * and passes the eight child views to PreviewFeedItemRowBinding. After wiring, the constructor
 * calls invalidateAll. executeBindings only clears the dirty flags because no variables are
 * declared, so the work ends once the views are found.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.prinelix.novel.R;

public class PreviewPlayerBinding extends PreviewFeedItemRowBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview_player_view, 1);
    sViewsWithIds.put(R.id.preview_thumb, 2);
    sViewsWithIds.put(R.id.frameLayout2, 3);
    sViewsWithIds.put(R.id.back_button, 4);
    sViewsWithIds.put(R.id.preview_title, 5);
    sViewsWithIds.put(R.id.cta_container, 6);
    sViewsWithIds.put(R.id.cta, 7);
    sViewsWithIds.put(R.id.preview_progress_bar, 8);
  }
  // views
  private final FrameLayout rootFrame;

  public PreviewPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PreviewPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order differs from slot order. back_button (slot 4) leads, the PlayerView from
    // slot 1 is fifth, and preview_title (slot 5) is last.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4],
        (android.widget.Button) bindings[7], (android.widget.LinearLayout) bindings[6],
        (android.widget.FrameLayout) bindings[3], (androidx.media3.ui.PlayerView) bindings[1],
        (android.widget.ProgressBar) bindings[8], (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[5]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only bit 0x1 is ever set, since no variables or observed fields can set other bits.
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
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
