/*
 * Exposes fourteen views of the popular-books layout as non-null final fields. They include an app
 * bar, a coordinator layout, a tab layout with a ViewPager, a loading animation, header and footer
 * containers, and several FrameLayouts. The protected constructor assigns them once, in its
 * parameter order. The two inflate overloads share one path: the shorter one supplies the
 * library's default component, and the longer one inflates the layout through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinelix.novel.R;

/**
 * Holds the views of the popular_book_fragment layout.
 */
public abstract class PopularBookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View dividerView;

  /**
   * The field name is kept as spelled; code that reads this header uses this exact name.
   */
  @NonNull
  public final ConstraintLayout libaryHeader;

  @NonNull
  public final LinearLayout libraryFooter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView actionImage;

  protected PopularBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      FrameLayout topContainer,
      FrameLayout contentContainer,
      ImageView backgroundImage,
      LottieAnimationView loadingAnimation,
      TextView headerTitle,
      View dividerView,
      ConstraintLayout libaryHeader,
      LinearLayout libraryFooter,
      FrameLayout fragmentContainer,
      CoordinatorLayout coordinatorLayout,
      TabLayout tabLayout,
      ViewPager viewPager,
      ImageView actionImage) {
    // Each field is final, so it keeps the view it is given here for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order; a concrete binding must pass the views in this same
    // order, or fields end up holding the wrong views of the same type.
    this.appBar = appBar;
    this.topContainer = topContainer;
    this.contentContainer = contentContainer;
    this.backgroundImage = backgroundImage;
    this.loadingAnimation = loadingAnimation;
    this.headerTitle = headerTitle;
    this.dividerView = dividerView;
    this.libaryHeader = libaryHeader;
    this.libraryFooter = libraryFooter;
    this.fragmentContainer = fragmentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.actionImage = actionImage;
  }

  @NonNull
  public static PopularBookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both overloads build the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopularBookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null. With attachToRoot true, the inflated root is added to root; with
    // false, root only supplies layout params.
    return ViewDataBinding.<PopularBookFragmentBinding>inflateInternal(inflater, R.layout.popular_book_fragment, root, attachToRoot, component);
  }
}
