/*
 * Binds a menu row layout to CommentsPopupItemBinding's fields; the row is a LinearLayout with an
 * icon, a label and an end divider. mapBindings fills a four-slot array from the static id map,
 * and the private constructor casts each slot. The invalidateAll call at the end marks the new
 * binding dirty, so the first rebind clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prinelix.novel.R;

public class MenuItemBinding extends CommentsPopupItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // View ids mapped to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the LinearLayout root; the three child ids take 1 to 3.
    sViewsWithIds.put(R.id.iv_logo, 1);
    sViewsWithIds.put(R.id.tv_menu_name, 2);
    sViewsWithIds.put(R.id.div_end, 3);
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count of 4 matches the root plus the three mapped ids.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // div_end at slot 3 is passed first and cast to plain View, so any view type in the layout
    // fits that cast.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag keeps it from being read again as an unbound tagged view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
