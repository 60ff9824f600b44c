package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the home screen with bottom navigation.
 */
public abstract class HomeBottomNavBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNav;

  public final FrameLayout frameLayout;

  /**
   * A view stub proxy; its layout is inflated only when the stub is inflated, so its binding may
   * not exist yet.
   */
  public final ViewStubProxy includedBinding;

  public final ImageView imageView;

  public final LottieAnimationView lottieView;

  public final LinearLayout linearLayout;

  public final View firstDivider;

  public final View secondDivider;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeLayout;

  /**
   * The constructor takes imageView before includedBinding and frameLayout, and constraintLayout
   * last; subclasses must follow this positional order, which differs from field order.
   */
  protected HomeBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, ImageView imageView, ViewStubProxy includedBinding,
      FrameLayout frameLayout, LottieAnimationView lottieView, LinearLayout linearLayout,
      View firstDivider, View secondDivider, TextView titleText, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout relativeLayout, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.frameLayout = frameLayout;
    this.includedBinding = includedBinding;
    this.imageView = imageView;
    this.lottieView = lottieView;
    this.linearLayout = linearLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }
}
