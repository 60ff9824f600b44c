/*
 * Binds the settings screen layout to UserPreferencesScreenBinding's view fields. The public
 * constructor walks the root once with mapBindings into 31 slots; the private constructor casts
 * slots 1 to 30 into the parent's fields and keeps slot 0 as the root ScrollView. It then
 * registers the root and calls invalidateAll, which sets a dirty flag and requests a rebind.
 * executeBindings only clears that flag, because setVariable and onFieldChange both return false,
 * so there is nothing to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SettingsFragmentBindingImpl extends UserPreferencesScreenBinding {
  /**
   * Null tells mapBindings there are no included layouts, so only the root and the IDs in
   * sViewsWithIds are collected.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout view ID to its slot in the bindings array. Slot 0 is left for the root
   * ScrollView, and slots 1 to 30 go to the IDs below. That gives the 31 slots passed to ViewDataBinding.t.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot here must match the index the private constructor reads: prefer_root goes to slot
    // 1, which is cast to FrameLayout and passed fourteenth to the parent.
    sViewsWithIds.put(R.ViewIds.prefer_root, 1);
    sViewsWithIds.put(R.ViewIds.notification_prefer, 2);
    sViewsWithIds.put(R.ViewIds.sep2, 3);
    sViewsWithIds.put(R.ViewIds.download_prefer, 4);
    sViewsWithIds.put(R.ViewIds.gradient_sep1, 5);
    sViewsWithIds.put(R.ViewIds.subcription_root, 6);
    sViewsWithIds.put(R.ViewIds.subscription_prefer, 7);
    sViewsWithIds.put(R.ViewIds.sep12, 8);
    sViewsWithIds.put(R.ViewIds.gradient_sep12, 9);
    sViewsWithIds.put(R.ViewIds.about_root, 10);
    sViewsWithIds.put(R.ViewIds.content_prefer, 11);
    sViewsWithIds.put(R.ViewIds.sep3, 12);
    sViewsWithIds.put(R.ViewIds.privacy_prefer, 13);
    sViewsWithIds.put(R.ViewIds.sep4, 14);
    sViewsWithIds.put(R.ViewIds.terms_prefer, 15);
    sViewsWithIds.put(R.ViewIds.gradient_sep2, 16);
    sViewsWithIds.put(R.ViewIds.support_root, 17);
    sViewsWithIds.put(R.ViewIds.support_next_arrow, 18);
    sViewsWithIds.put(R.ViewIds.sep6, 19);
    sViewsWithIds.put(R.ViewIds.support_view_group, 20);
    sViewsWithIds.put(R.ViewIds.help_prefer, 21);
    sViewsWithIds.put(R.ViewIds.sep5, 22);
    sViewsWithIds.put(R.ViewIds.bug_prefer, 23);
    sViewsWithIds.put(R.ViewIds.bug_prefer_spliter, 24);
    sViewsWithIds.put(R.ViewIds.user_consent, 25);
    sViewsWithIds.put(R.ViewIds.user_con_spliter, 26);
    sViewsWithIds.put(R.ViewIds.logout_root, 27);
    sViewsWithIds.put(R.ViewIds.gradient_sep3, 28);
    sViewsWithIds.put(R.ViewIds.easter_egg, 29);
    sViewsWithIds.put(R.ViewIds.version_code_text, 30);
  }

  // pending rebind flags; zero once bindings have been executed
  private long mDirtyFlags = -1L;

  /**
   * Held here because the root ScrollView in slot 0 is not among the views passed to the parent
   * constructor.
   */
  @NonNull
  private final ScrollView scrollView;

  public SettingsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 31 entries in one traversal, so every view below is taken by
    // index from that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, matching onFieldChange, which acts on none. The 30 slots follow the
    // parent's parameter order, not slot order, each cast to the type the parent expects; a view
    // of another type in its slot would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[29]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[28]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.FrameLayout) bindings[27]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[13]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[19]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[17]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (android.widget.FrameLayout) bindings[15]
        , (android.view.View) bindings[26]
        , (android.widget.FrameLayout) bindings[25]
        , (android.widget.TextView) bindings[30]
        );
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    // setRootTag(root) runs before invalidateAll(), so the root is registered before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A new binding starts at -1 and invalidateAll sets 1, so both report pending work; only
      // executeBindings sets 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit, then asks for bindings to run through requestRebind(). The write happens
      // under the lock so that hasPendingBindings() sees it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, running the bindings only clears the flags under the lock, so
      // hasPendingBindings turns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variableId, telling the caller the variable was not accepted;
    // nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any field, so a reported change never marks the binding dirty or schedules
    // a rebind.
    return false;
  }
}
