/*
 * Binds a FrameLayout root that holds a WebView, a back-button LinearLayout, four share-target
 * ImageViews and a ProgressBar. The public constructor fills an eight-slot array from the view
 * tree. The private constructor hands slots 1 to 7 to ReferralHistoryBinding, keeps slot 0 as the
 * root, and marks a rebind pending. With no variables or observed fields, executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ReferralHistoryBindingImpl extends ReferralHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.referral_history_webview, 1);
    sViewsWithIds.put(R.id.back_button_from_referral_history, 2);
    sViewsWithIds.put(R.id.refer_on_whatsapp, 3);
    sViewsWithIds.put(R.id.refer_on_facebook, 4);
    sViewsWithIds.put(R.id.refer_on_instagram, 5);
    sViewsWithIds.put(R.id.refer_anywhere, 6);
    sViewsWithIds.put(R.id.share_prog, 7);
  }

  private final FrameLayout mboundView0;

  public ReferralHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ReferralHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order: 2, 6, 4, 5, 3, 1, 7. The four ImageViews are slots
    // 6, 4, 5 and 3, and because they share a type, a reordering among them compiles.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (WebView) bindings[1]
        , (ProgressBar) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag on the root now that mapping is done. setRootTag then stores this
    // binding on the root, so the binding can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
