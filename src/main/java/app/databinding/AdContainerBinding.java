/*
 * Binds the ad widget layout. The constructor maps the inflated tree into an array indexed by
 * sViewsWithIds, passes the four views that have ids to the parent binding and tags the root. The
 * layout declares no variables or observables, so its only state is a dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

/**
 * Binding for the image_ad_widget_layout layout: the views below it are found by their ids.
 */
public class AdContainerBinding extends ImageAdWidgetBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is the root, and the ids take slots 1 to 4, matching the casts in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_ad_root, 1);
    sViewsWithIds.put(R.id.ad_container, 2);
    sViewsWithIds.put(R.id.ad_placeholder, 3);
    sViewsWithIds.put(R.id.animation_view, 4);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public AdContainerBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (FrameLayout) bindings[2]
      , (FrameLayout) bindings[3]
      , (LottieAnimationView) bindings[4]
      );
    this.mboundView0 = (ViewGroup) bindings[0];
    // Clears the tag that data binding uses to find this view, now that the view is mapped.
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
