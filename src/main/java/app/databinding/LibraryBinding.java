/*
 * Maps two FloatingActionButtons and a RecyclerView by id and hands them to the superclass,
 * together with the root as a ConstraintLayout. The root is kept there as rootLayout rather than
 * in a private field. No variables are bound, so after construction the only rebind work is
 * clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinelix.novel.R;

/**
 * Binding for the activity_explore layout: the root is rootLayout; the views below it are found by
 * their ids.
 */
public class LibraryBinding extends ActivityExploreBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // add_fab and filter_fab take slots 1 and 2 and explore_list takes slot 3, matching the casts
    // below.
    sViewsWithIds.put(R.id.add_fab, 1);
    sViewsWithIds.put(R.id.filter_fab, 2);
    sViewsWithIds.put(R.id.explore_list, 3);
  }

  private long mDirtyFlags = -1;

  public LibraryBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed last because the argument order follows the superclass parameters.
    super(bindingComponent, root, 0
      , (FloatingActionButton) bindings[1]
      , (FloatingActionButton) bindings[2]
      , (RecyclerView) bindings[3]
      , (ConstraintLayout) bindings[0]
      );
    // The tag is cleared through rootLayout, since this class holds no separate root reference.
    this.rootLayout.setTag(null);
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
