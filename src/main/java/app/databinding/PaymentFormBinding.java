/*
 * Fills the four view fields of PaypalPaymentBinding2 from a payment layout that holds a logo, a
 * frame, a WebView and a progress bar. The static table puts their ids in slots 1 to 4.
 * mapBindings fills a 5-slot array, and the private constructor casts each slot to the type the
 * parent expects. The only state is the dirty flag: invalidateAll sets it and executeBindings
 * clears it, since no variables exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.prinelix.novel.R;

/**
 * Binding for the payment_form_paypal_frag layout: the views below it are found by their ids.
 */
public class PaymentFormBinding extends PaypalPaymentBinding2 {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.web_frame, 2);
    sViewsWithIds.put(R.id.paypal_web_view, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public PaymentFormBinding(DataBindingComponent bindingComponent, View root) {
    // Four ids use slots 1 to 4, and slot 0 holds the root, so the array has 5 slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PaymentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (paypal_web_view) must be a WebView and slot 2 (web_frame) a FrameLayout; a different
    // view type in the layout makes the cast throw.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (FrameLayout) bindings[2]
      , (WebView) bindings[3]
      , (ProgressBar) bindings[4]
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
    // No variables are declared, so any id returns false.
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
