/*
 * Defines the typed view fields for the my_library_fragment layout and inflates that layout with
 * the default component. A concrete binding maps the views and calls the protected constructor,
 * which assigns each field once. One field, toolbarInclude, is the binding of an included layout
 * rather than a view, so its views are reached through it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.ui.BannerViewV2;

/**
 * The views of the library tab: its toolbar, tag row, banner slider, recommendation footer, the
 * library list and the empty state with its include.
 */
public abstract class MyLibraryFragmentBinding extends ViewDataBinding {
  public final LinearLayout actionLayout;

  public final AppBarLayout appBar;

  public final RelativeLayout authorImgLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView coverImage;

  public final View divider;

  public final ConstraintLayout emptyLibrary;

  public final LinearLayout libraryFooter;

  public final RecyclerView libraryList;

  public final ImageView libraryMenu;

  public final TextView myLibraryTitleText;

  public final LinearLayout personalisedReco;

  public final CoordinatorLayout rootCoordinator;

  /**
   * rvLibary and libraryList are both RecyclerViews, but they are separate fields filled from
   * different slots.
   */
  public final RecyclerView rvLibary;

  public final BannerViewV2 sliderView;

  public final TextView subtitleText;

  public final HorizontalScrollView tagsContainer;

  /**
   * Holds an IntermediateLoginScreenBinding; its root view is available through getRoot().
   */
  public final IntermediateLoginScreenBinding toolbarInclude;

  public final ConstraintLayout toolbarParent;

  public final TextView tvLoggedOutUser;

  public final CircularImageView userProfileImage;

  public final ImageView vipBadge;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass views in that order
   * whatever their slot numbers; for example, toolbarInclude is 18th.
   */
  protected MyLibraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, AppBarLayout appBar, RelativeLayout authorImgLayout,
      ConstraintLayout contentLayout, ImageView coverImage, View divider,
      ConstraintLayout emptyLibrary, LinearLayout libraryFooter, RecyclerView libraryList,
      ImageView libraryMenu, TextView myLibraryTitleText, LinearLayout personalisedReco,
      CoordinatorLayout rootCoordinator, RecyclerView rvLibary, BannerViewV2 sliderView,
      TextView subtitleText, HorizontalScrollView tagsContainer,
      IntermediateLoginScreenBinding toolbarInclude, ConstraintLayout toolbarParent,
      TextView tvLoggedOutUser, CircularImageView userProfileImage, ImageView vipBadge) {
    // _localFieldCount is the number of observed fields; MyLibraryBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.appBar = appBar;
    this.authorImgLayout = authorImgLayout;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.divider = divider;
    this.emptyLibrary = emptyLibrary;
    this.libraryFooter = libraryFooter;
    this.libraryList = libraryList;
    this.libraryMenu = libraryMenu;
    this.myLibraryTitleText = myLibraryTitleText;
    this.personalisedReco = personalisedReco;
    this.rootCoordinator = rootCoordinator;
    this.rvLibary = rvLibary;
    this.sliderView = sliderView;
    this.subtitleText = subtitleText;
    this.tagsContainer = tagsContainer;
    this.toolbarInclude = toolbarInclude;
    this.toolbarParent = toolbarParent;
    this.tvLoggedOutUser = tvLoggedOutUser;
    this.userProfileImage = userProfileImage;
    this.vipBadge = vipBadge;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself; with true, the view is added to root. The default component is always used.
   */
  public static MyLibraryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_library_fragment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
