/*
 * Builds the view holder for a layout whose root and six children with ids (image, title, frame,
 * layout, a WebView and a progress bar) are collected in one pass over the inflated tree. The
 * public constructor runs mapBindings first and passes the array it returns to the private
 * constructor. That constructor casts each slot to a typed field of the parent class, clears the
 * root's tag and registers this binding on the root. No variables or observable fields are bound,
 * so mDirtyFlags only records whether the scheduled rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the prime_v2_fragment layout: the views below it are found by their ids.
 */
public class PrimeWebViewBinding extends PrimeV2FragmentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the array mapBindings returns; slot 0 is reserved for the root, so
    // ids start at 1.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.frame, 3);
    sViewsWithIds.put(R.id.layout, 4);
    sViewsWithIds.put(R.id.web_view, 5);
    sViewsWithIds.put(R.id.progress, 6);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public PrimeWebViewBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the array length: the root in slot 0 plus the six ids mapped above in slots 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PrimeWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.webkit.WebView) bindings[5]
      , (android.widget.ProgressBar) bindings[6]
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
