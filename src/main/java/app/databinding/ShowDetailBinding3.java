/*
 * Binds a show detail layout with a ConstraintLayout root and eleven identified views, among them
 * a SwipeRefreshLayout, a RecyclerView and a CardView, and hands them to ReadAllReviewsBinding.
 * Construction maps the tree into twelve slots, tags the root with this binding and schedules a
 * rebind. With no variables or observed fields, that rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ShowDetailBinding3 extends ReadAllReviewsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here are the indexes used in the private constructor. mapBindings needs at least
   * 11 + 1 = 12 slots, or reading bindings[11] would go past the end of the array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    sViewsWithIds.put(R.ViewIds.frameLayout2, 1);
    sViewsWithIds.put(R.ViewIds.back_button, 2);
    sViewsWithIds.put(R.ViewIds.show_image_wrapper, 3);
    sViewsWithIds.put(R.ViewIds.show_image, 4);
    sViewsWithIds.put(R.ViewIds.show_title, 5);
    sViewsWithIds.put(R.ViewIds.rating_and_reviews, 6);
    sViewsWithIds.put(R.ViewIds.rating, 7);
    sViewsWithIds.put(R.ViewIds.rating_single_star, 8);
    sViewsWithIds.put(R.ViewIds.sep1, 9);
    sViewsWithIds.put(R.ViewIds.review_swpr, 10);
    sViewsWithIds.put(R.ViewIds.show_detail_rv, 11);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ShowDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ShowDetailBinding3(DataBindingComponent bindingComponent, View root,
      
      Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order. For example, back_button
    // in slot 2 is passed first as a LinearLayout, and frameLayout2 in slot 1 is passed second as
    // a ConstraintLayout. A cast that does not match the inflated view's class throws
    // ClassCastException here.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[8], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10], (android.view.View) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[11], (android.widget.ImageView) bindings[4]
      , (androidx.cardview.widget.CardView) bindings[3], (android.widget.TextView) bindings[5]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flags start at -1, so the binding is dirty from construction until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
