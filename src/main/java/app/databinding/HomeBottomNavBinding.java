/*
 * Holds direct references to the views of the home screen layout: bottom navigation, a content
 * container, a queue list with its close button and parent, a header, progress indicators, an
 * offline strip and a popup view. A subclass resolves the views and passes them through the
 * protected constructor. The constructor stores each one in a public final field, so the
 * references never change afterwards. Nothing here inflates a layout or binds data.
 */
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

public abstract class HomeBottomNavBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public final FrameLayout container;

  /**
   * Wraps a ViewStub, whose view exists only after it is inflated, so check isInflated before
   * reaching its root.
   */
  public final ViewStubProxy commentViewMoreStub;

  public final ImageView closeQueue;

  public final LottieAnimationView genericMainProgressbar;

  public final LinearLayout header;

  /**
   * line and numberLoginPopup are typed only as View, so only their constructor position ties each
   * one to a layout element.
   */
  public final View line;

  public final View numberLoginPopup;

  public final TextView offlineStrip;

  public final ProgressBar progressBarLinear;

  public final ConstraintLayout constraintLayout;

  public final RecyclerView queueList;

  public final RelativeLayout queueParent;

  /**
   * The constructor takes closeQueue before commentViewMoreStub and container, and constraintLayout
   * last; subclasses must follow this positional order, which differs from field order.
   */
  protected HomeBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ImageView closeQueue, ViewStubProxy commentViewMoreStub,
      FrameLayout container, LottieAnimationView genericMainProgressbar, LinearLayout header,
      View line, View numberLoginPopup, TextView offlineStrip, ProgressBar progressBarLinear,
      RecyclerView queueList, RelativeLayout queueParent, ConstraintLayout constraintLayout) {
    // localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.commentViewMoreStub = commentViewMoreStub;
    this.closeQueue = closeQueue;
    this.genericMainProgressbar = genericMainProgressbar;
    this.header = header;
    this.line = line;
    this.numberLoginPopup = numberLoginPopup;
    this.offlineStrip = offlineStrip;
    this.progressBarLinear = progressBarLinear;
    this.constraintLayout = constraintLayout;
    this.queueList = queueList;
    this.queueParent = queueParent;
  }
}
