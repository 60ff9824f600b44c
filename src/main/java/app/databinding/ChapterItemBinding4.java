/*
 * Binds the chapter row that has a thumbnail. mapBindings fills an 8-slot array, with the root at
 * 0 and the seven ids at 1 to 7, and the constructor hands slots 1 to 7 to the parent binding in
 * slot order. No variables or observables exist, so the binding's only state is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the chapter_item_view layout: the views below it are found by their ids.
 */
public class ChapterItemBinding4 extends ChapterItemBinding3 {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // There are three ImageViews and four TextViews. The thumbnail, lock and play images take
    // slots 1, 5 and 7, so changing a slot means moving its cast too.
    sViewsWithIds.put(R.id.thumbnail_image, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.duration_text, 4);
    sViewsWithIds.put(R.id.lock_image, 5);
    sViewsWithIds.put(R.id.badge_text, 6);
    sViewsWithIds.put(R.id.play_image, 7);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public ChapterItemBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ChapterItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (ImageView) bindings[5]
      , (TextView) bindings[6]
      , (ImageView) bindings[7]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
    // The root has no id entry of its own; it is found as slot 0 and its tag is cleared.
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
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
