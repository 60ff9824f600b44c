/*
 * Binds an inflated sheet_wallet_unlock tree, including two nested layouts, to the many typed
 * fields of its superclass. A 33-slot mapBindings pass puts the root in slot 0, the bindings of
 * the two included layouts in slots 1 and 2, and 30 id-mapped views in slots 3 to 32. The private
 * constructor casts each slot and passes them up in that order. This binding owns two child
 * bindings, held in toolbar and headerLayout. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to those children as well, so the sheet and its included parts
 * are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * Binding for the sheet_wallet_unlock layout: the views below it are found by their ids, an
 * included layout by its root tag.
 */
public class UnlockTimerBindingImpl extends WalletUnlockSheetBinding {
  /**
   * Has one entry per bindings slot, so its size of 33 matches the array that mapBindings fills.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(33);
    // Under slot 0, the root, the views tagged rv_ads_cta and auto_play_cta_layout are bound with
    // the matching layouts and stored in slots 1 and 2.
    sIncludes.setIncludes(0, new String[] {"rv_ads_cta", "auto_play_cta_layout"}, new int[] {1, 2}, new int[] {R.layout.rv_ads_cta, R.layout.auto_play_cta_layout});
    sViewsWithIds = new SparseIntArray();
    // View slots start at 3 because slots 1 and 2 are taken by the included layouts.
    sViewsWithIds.put(R.id.unlock_button, 3);
    sViewsWithIds.put(R.id.root_container, 4);
    sViewsWithIds.put(R.id.close_icon, 5);
    sViewsWithIds.put(R.id.coin_icon, 6);
    sViewsWithIds.put(R.id.iv_timer, 7);
    sViewsWithIds.put(R.id.reward_icon, 8);
    sViewsWithIds.put(R.id.info_icon, 9);
    sViewsWithIds.put(R.id.arrow_icon, 10);
    sViewsWithIds.put(R.id.iv_faq, 11);
    sViewsWithIds.put(R.id.balance_layout, 12);
    sViewsWithIds.put(R.id.price_container, 13);
    sViewsWithIds.put(R.id.price_icon, 14);
    sViewsWithIds.put(R.id.price_label, 15);
    sViewsWithIds.put(R.id.options_container, 16);
    sViewsWithIds.put(R.id.options_list, 17);
    sViewsWithIds.put(R.id.scroll_content, 18);
    sViewsWithIds.put(R.id.footer_container, 19);
    sViewsWithIds.put(R.id.tv_daily_unlock_label, 20);
    sViewsWithIds.put(R.id.subtitle_text, 21);
    sViewsWithIds.put(R.id.balance_text, 22);
    sViewsWithIds.put(R.id.bonus_text, 23);
    sViewsWithIds.put(R.id.price_desc_text, 24);
    sViewsWithIds.put(R.id.cost_text, 25);
    sViewsWithIds.put(R.id.or_text, 26);
    sViewsWithIds.put(R.id.discount_text, 27);
    sViewsWithIds.put(R.id.expiry_text, 28);
    sViewsWithIds.put(R.id.gratification_text, 29);
    sViewsWithIds.put(R.id.view_horiz_left, 30);
    sViewsWithIds.put(R.id.view_horiz_right, 31);
    sViewsWithIds.put(R.id.enable_v2, 32);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public UnlockTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 33 must stay one above the largest slot, 32. Adding a view means raising both this
    // count and the IncludedLayouts size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private UnlockTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextRowBinding) bindings[1]
      , (ProgressRowBinding) bindings[2]
      , (Button) bindings[3]
      , (ConstraintLayout) bindings[4]
      , (ImageView) bindings[5]
      , (ImageView) bindings[6]
      , (ImageView) bindings[7]
      , (ImageView) bindings[8]
      , (ImageView) bindings[9]
      , (ImageView) bindings[10]
      , (ImageView) bindings[11]
      , (RelativeLayout) bindings[12]
      , (ConstraintLayout) bindings[13]
      , (AppCompatImageView) bindings[14]
      , (TextView) bindings[15]
      , (ConstraintLayout) bindings[16]
      , (RecyclerView) bindings[17]
      , (NestedScrollView) bindings[18]
      , (ConstraintLayout) bindings[19]
      , (TextView) bindings[20]
      , (TextView) bindings[21]
      , (TextView) bindings[22]
      , (TextView) bindings[23]
      , (TextView) bindings[24]
      , (TextView) bindings[25]
      , (TextView) bindings[26]
      , (TextView) bindings[27]
      , (TextView) bindings[28]
      , (TextView) bindings[29]
      , (View) bindings[30]
      , (View) bindings[31]
      , (View) bindings[32]
      );
    // Registers the two child bindings as contained in this one, so their rebind requests are
    // routed through this binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.headerLayout);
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
    // The children are invalidated too, so the next pass refreshes them as well as this binding.
    toolbar.invalidateAll();
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with work outstanding keeps the whole sheet pending even when this binding's own
    // flag is zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (headerLayout.hasPendingBindings()) {
      return true;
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
    // Runs any pending pass on each child after this binding's own flag has been cleared.
    executeBindingsOn(toolbar);
    executeBindingsOn(headerLayout);
  }
}
