/*
 * Concrete binding for a search screen. mapBindings fills an 8-slot array: slot 0 is the root
 * LinearLayout, slot 1 is a NestedScrollView kept privately, and slots 2 to 7 come from
 * sViewsWithIds and go to the RecyclerSearchBinding constructor. The binding declares no variables
 * and observes no fields, so its dirty flag only records whether a rebind is pending.
 * invalidateAll sets the flag and schedules a pass, executeBindings clears it without updating any
 * view, and hasPendingBindings reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class SearchFragmentBinding2 extends RecyclerSearchBinding {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 2 to 7. Slots 0 and 1 are read directly as the root LinearLayout and
   * the NestedScrollView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final LinearLayout rootLayout;

  private final NestedScrollView scrollContent;

  private long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.empty_recent_search, 2);
    sViewsWithIds.put(R.id.recent_search_history_fill, 3);
    sViewsWithIds.put(R.id.back_button, 4);
    sViewsWithIds.put(R.id.search_box, 5);
    sViewsWithIds.put(R.id.progressBar_linear, 6);
    sViewsWithIds.put(R.id.query_search, 7);
  }

  /**
   * mapBindings walks root and fills an 8-slot array that the private constructor unpacks.
   */
  public SearchFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SearchFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order. For example, R.id.search_box maps
    // to slot 5, so bindings[5] is cast to EditText. If that view had another type in the layout,
    // the constructor would throw ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (View) bindings[2], (ProgressBar) bindings[6], (RecyclerView) bindings[7], (View) bindings[3], (EditText) bindings[5]);
  // Marks everything dirty until invalidateAll() resets the flags to one.
  this.mDirtyFlags = -1;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollContent = (NestedScrollView) bindings[1];
    // Clears the tags of the root and the scroll view once mapping has finished with them.
    this.scrollContent.setTag(null);
    // Stores this binding in the root's tag so that DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
    // Runs after every field has been assigned, because it schedules a rebind pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock pairs with hasPendingBindings(), which reads the same flags under the same lock.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including -1 and 1, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // A value of 1 requests a full rebind; requestRebind() then schedules it.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, because this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled here.
    return false;
  }
}
