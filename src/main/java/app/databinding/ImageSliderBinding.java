/*
 * Fills SliderCardBinding with a card, its ConstraintLayout root and a SliderView, found by id in
 * a three-view layout. The view array is built first and cast in the superclass parameter order.
 * The constructor ends with invalidateAll, so a rebind is scheduled. Each rebind just clears
 * mDirtyFlags, since setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ImageSliderBinding extends SliderCardBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // View ids mapped to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root ConstraintLayout, which the superclass holds as sliderContainer.
    sViewsWithIds.put(R.id.image_carousal_card, 1);
    sViewsWithIds.put(R.id.image_slider, 2);
  }

  /**
   * Set to -1 so hasPendingBindings is true until executeBindings clears it to 0.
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

  public ImageSliderBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If the card or slider id names a view of another type, these casts throw ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.smarteist.autoimageslider.SliderView) bindings[2]
        );
    // sliderContainer is bindings[0], so its tag is cleared here instead of through a separate root
    // field.
    this.sliderContainer.setTag(null);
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
