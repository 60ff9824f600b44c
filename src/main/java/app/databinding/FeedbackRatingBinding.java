/*
 * Maps a rating screen with a ConstraintLayout root and nine child views found by id into the
 * fields of FullScreenRatingBinding, and keeps the root in its own field. The public constructor
 * collects the views into a ten-slot array, and the private one casts and forwards them.
 * invalidateAll then flags the binding dirty. There are no variables or observed fields, so
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class FeedbackRatingBinding extends FullScreenRatingBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // View ids mapped to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout2, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.comment_count, 3);
    sViewsWithIds.put(R.id.rating_header_image, 4);
    sViewsWithIds.put(R.id.rating_show_image, 5);
    sViewsWithIds.put(R.id.areyou, 6);
    sViewsWithIds.put(R.id.your_feedback, 7);
    sViewsWithIds.put(R.id.rating_bar_parent, 8);
    sViewsWithIds.put(R.id.default_rating_bar, 9);
  }
  /**
   * Holds bindings[0], the root, because the superclass receives only the nine child views.
   */
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so a rebind is pending from construction onward.
   */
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

  public FeedbackRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 10 is the root at index 0 plus the nine mapped ids at indexes 1 to 9.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FeedbackRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass parameter order, which is not index order: bindings[6],
    // the areyou text, comes first, and bindings[9], the rating bar, comes fourth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RatingBar) bindings[9]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
