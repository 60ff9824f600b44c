/*
 * Maps twenty-one views by id and one included login layout, gives all of them to the superclass
 * and takes charge of the include's binding. Construction fills 23 slots, casts each to the type
 * the superclass expects and registers the include as contained. After that, every invalidate,
 * pending check and rebind handles this binding's own dirty flag and then passes on to the
 * include. No variables are bound, so the include is the only thing a rebind actually refreshes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.ui.BannerViewV2;

/**
 * Binding for the my_library_fragment layout: the views below it are found by their ids, the
 * included login prompt by its root tag.
 */
public class MyLibraryBinding extends MyLibraryFragmentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 23 equals the slot count passed to mapBindings: the root at 0, ids at 1 to 21 and the
    // include at 22.
    sIncludes = new IncludedLayouts(23);
    // The include sits directly under the root (slot 0), and its IntermediateLoginScreenBinding is
    // stored in slot 22.
    sIncludes.setIncludes(0, new String[] {"intermediate_login_screen"}, new int[] {22}, new int[] {R.layout.intermediate_login_screen});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_layout, 1);
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.author_img_layout, 3);
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.cover_image, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.empty_library, 7);
    sViewsWithIds.put(R.id.library_footer, 8);
    sViewsWithIds.put(R.id.library_list, 9);
    sViewsWithIds.put(R.id.library_menu, 10);
    sViewsWithIds.put(R.id.my_library_title_text, 11);
    sViewsWithIds.put(R.id.personalised_reco, 12);
    sViewsWithIds.put(R.id.root_coordinator, 13);
    sViewsWithIds.put(R.id.rv_libary, 14);
    sViewsWithIds.put(R.id.slider_view, 15);
    sViewsWithIds.put(R.id.subtitle_text, 16);
    sViewsWithIds.put(R.id.tags_container, 17);
    sViewsWithIds.put(R.id.toolbar_parent, 18);
    sViewsWithIds.put(R.id.tv_logged_out_user, 19);
    sViewsWithIds.put(R.id.user_profile_image, 20);
    sViewsWithIds.put(R.id.vip_badge, 21);
  }

  private final ViewGroup mboundView0;

  private long mDirtyFlags = -1;

  public MyLibraryBinding(DataBindingComponent bindingComponent, View root) {
    // An id missing from the inflated tree leaves its slot null, and that null reaches the
    // matching superclass field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private MyLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 22, the include's
    // binding, is passed between slots 17 and 18 so that it lands in toolbarInclude.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[1]
      , (AppBarLayout) bindings[2]
      , (RelativeLayout) bindings[3]
      , (ConstraintLayout) bindings[4]
      , (ImageView) bindings[5]
      , (View) bindings[6]
      , (ConstraintLayout) bindings[7]
      , (LinearLayout) bindings[8]
      , (RecyclerView) bindings[9]
      , (ImageView) bindings[10]
      , (TextView) bindings[11]
      , (LinearLayout) bindings[12]
      , (CoordinatorLayout) bindings[13]
      , (RecyclerView) bindings[14]
      , (BannerViewV2) bindings[15]
      , (TextView) bindings[16]
      , (HorizontalScrollView) bindings[17]
      , (IntermediateLoginScreenBinding) bindings[22]
      , (ConstraintLayout) bindings[18]
      , (TextView) bindings[19]
      , (CircularImageView) bindings[20]
      , (ImageView) bindings[21]
      );
    // Must come after super has assigned toolbarInclude; it routes the include's rebind requests
    // through this binding.
    setContainedBinding(this.toolbarInclude);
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
    // Invalidating the include before requestRebind lets the single scheduled pass refresh both
    // bindings.
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flag is 0.
    if (toolbarInclude.hasPendingBindings()) {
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
    executeBindingsOn(toolbarInclude);
  }
}
