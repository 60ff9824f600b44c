/*
 * Concrete binding for a show row: it maps view ids to slots with mapBindings and passes those
 * views into UserShowRowBinding. It declares no variables and observes no fields, so its only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class RecommendedShowBinding2 extends UserShowRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.image_wrapper, 1);
    sViewsWithIds.put(R.id.recomended_show_image, 2);
    sViewsWithIds.put(R.id.show_progress, 3);
    sViewsWithIds.put(R.id.recomended_show_title, 4);
    sViewsWithIds.put(R.id.recomended_user_title, 5);
    sViewsWithIds.put(R.id.total_play_recomended_show, 6);
    sViewsWithIds.put(R.id.episode_count, 7);
    sViewsWithIds.put(R.id.show_user_sub, 8);
    sViewsWithIds.put(R.id.option_menu_show, 9);
  }

  private final ConstraintLayout mRootView;

  /**
   * Non-zero means a rebind is pending; the initial -1 is replaced by 0x1 when the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public RecommendedShowBinding2(DataBindingComponent bindingComponent, View root) {
    // Slot count 10 covers the root at index 0 plus ids 1 to 9; a new id needs a new index and a
    // larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RecommendedShowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 7 (episode_count) goes
    // first, slot 1 (image_wrapper) second.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (CardView) bindings[1]
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ProgressBar) bindings[3]
        , (ImageView) bindings[8]
        , (TextView) bindings[6]
        );
    this.mRootView = (ConstraintLayout) bindings[0];
    // Clears the tag the layout put on the root; setRootTag then stores this binding on it.
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false, meaning nothing was set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are observed, so no change ever triggers a rebind.
    return false;
  }
}
