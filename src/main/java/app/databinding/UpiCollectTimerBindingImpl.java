/*
 * Binds an inflated upi_collect_timer_frag tree to the six typed fields of its superclass. These
 * are a frame container, title and message texts, a divider, a Lottie animation view and the timer
 * text. One mapBindings pass fills a seven-slot array, with the root in slot 0 and slots 1 to 6
 * following the id table. The private constructor casts and forwards the slots in that order. The
 * binding carries no variables, so its dirty flag only marks whether the pass owed after
 * construction or after invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

/**
 * Binding for the upi_collect_timer_frag layout: the views below it are found by their ids.
 */
public class UpiCollectTimerBindingImpl extends UpiCollectTimerBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timer_container, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.message_text, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.loading_animation, 5);
    sViewsWithIds.put(R.id.tv_timer, 6);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public UpiCollectTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UpiCollectTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is passed as a plain View, so the divider may be any view type, while slot 5 must be
    // a LottieAnimationView or the cast throws.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (View) bindings[4]
      , (LottieAnimationView) bindings[5]
      , (TextView) bindings[6]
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
