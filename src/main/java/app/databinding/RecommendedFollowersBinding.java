/*
 * Binds a row layout whose root holds two children with ids: a NestedScrollingParentRecyclerView
 * and a FrameLayout. The private constructor casts both from the array mapBindings returns and
 * passes them to the parent class. The public constructor must run mapBindings first, because only
 * then do the slots exist. Afterwards the root's tag is cleared, this binding is attached to the
 * root and a rebind is scheduled; with no variables, that rebind only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.NestedScrollingParentRecyclerView;

/**
 * Binding for the update_card_recommended_followers_row layout: the views below it are found by
 * their ids.
 */
public class RecommendedFollowersBinding extends RecommendedFollowersRowBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix the casts in the private constructor: slot 1 must hold the
    // NestedScrollingParentRecyclerView and slot 2 the FrameLayout, or those casts throw
    // ClassCastException.
    sViewsWithIds.put(R.id.recommended_followers_rv, 1);
    sViewsWithIds.put(R.id.container, 2);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public RecommendedFollowersBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecommendedFollowersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (NestedScrollingParentRecyclerView) bindings[1]
      , (FrameLayout) bindings[2]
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
