/*
 * Binds the chapter row. Unlike the other bindings here, it keeps no separate root field, because
 * the root, a ConstraintLayout in slot 0, goes to the parent as rootLayout. Slots 1 to 5 hold the
 * ids in sViewsWithIds; the root's slot is passed fifth and lock_text last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the chapter_item layout: the root is rootLayout; the views below it are found by
 * their ids.
 */
public class ChapterItemBinding2 extends ChapterItemBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.number_text, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.duration_text, 3);
    sViewsWithIds.put(R.id.date_text, 4);
    sViewsWithIds.put(R.id.lock_text, 5);
  }

  private long mDirtyFlags = -1;

  public ChapterItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ChapterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[5]
      );
    // Clears the root's tag through rootLayout, after the parent has stored it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit covers the whole layout, since nothing in it is bound to data.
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
    // Only resets the flag; there is nothing else to write into the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
