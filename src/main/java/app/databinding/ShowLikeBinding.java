/*
 * Binds a layout holding an action bar frame, an empty-state icon, a content frame, a retry
 * Button, a ProgressBar and a RecyclerView, each found by id. mapBindings returns a seven-slot
 * array: slots 1 to 6 are cast in order and passed to the parent class, and slot 0, the root, is
 * kept in mboundView0. The constructor clears the root's tag, attaches this binding to the root
 * and schedules a first rebind. That rebind only sets mDirtyFlags to zero, because no variable or
 * observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * Binding for the novel_like_screen layout: the views below it are found by their ids.
 */
public class ShowLikeBinding extends NovelLikeScreenBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.empty_icon, 2);
    sViewsWithIds.put(R.id.content_frame, 3);
    sViewsWithIds.put(R.id.retry_button, 4);
    sViewsWithIds.put(R.id.loading_bar, 5);
    // These slot numbers match the cast order below, so slot 4 must hold a Button and slot 6 a
    // RecyclerView.
    sViewsWithIds.put(R.id.show_like_rv, 6);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public ShowLikeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ShowLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (ImageView) bindings[2]
      , (FrameLayout) bindings[3]
      , (Button) bindings[4]
      , (ProgressBar) bindings[5]
      , (RecyclerView) bindings[6]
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
    // Returns false for every id, telling the library that no variable with that id exists here.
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
