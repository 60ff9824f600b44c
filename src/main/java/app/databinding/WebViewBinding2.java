/*
 * Binds the fullscreen_webview layout, which has no variables. A static table maps the progress
 * bar and web view ids to binding slots, and the constructor passes those views up to
 * FullscreenWebViewBinding and tags the root. One dirty flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.utils.AdvancedWebView;

/**
 * Binding for the fullscreen_webview layout: the views below it are found by their ids.
 */
public class WebViewBinding2 extends FullscreenWebViewBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The numbers are slots in the array that mapBindings fills. Slot 0 is the root, so the ids
    // take 1 and 2, and the array size given below is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_progressbar, 1);
    sViewsWithIds.put(R.id.web_view, 2);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the view types in the layout: a view with one of these ids but another
    // class throws ClassCastException here.
    super(bindingComponent, root, 0
      , (ProgressBar) bindings[1]
      , (AdvancedWebView) bindings[2]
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
