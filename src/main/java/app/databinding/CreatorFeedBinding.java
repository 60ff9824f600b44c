/*
 * Abstract binding holder for the player_feed_more_from_creator layout that keeps eight of its
 * views as final public fields. Its static inflate methods build the concrete binding through the
 * data binding library's inflateInternal. The two overloads differ only in whether a binding
 * component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CreatorFeedBinding extends androidx.databinding.ViewDataBinding {
  public final TextView header;

  public final ConstraintLayout headerContainer;

  public final TextView moreFromTitle;

  public final FrameLayout bodyContainer;

  public final ImageView userBadge;

  public final CircularImageView userImage;

  public final TextView viewMore;

  public final RecyclerView viewholderCarouselBgParallaxRv;

  /**
   * header, moreFromTitle and viewMore are all TextViews, so the caller's argument order alone
   * decides which field gets which view. Each value is stored as passed, with no null check.
   */
  protected CreatorFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, ConstraintLayout headerContainer, TextView moreFromTitle,
      FrameLayout bodyContainer, ImageView userBadge, CircularImageView userImage,
      TextView viewMore, RecyclerView viewholderCarouselBgParallaxRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerContainer = headerContainer;
    this.moreFromTitle = moreFromTitle;
    this.bodyContainer = bodyContainer;
    this.userBadge = userBadge;
    this.userImage = userImage;
    this.viewMore = viewMore;
    this.viewholderCarouselBgParallaxRv = viewholderCarouselBgParallaxRv;
  }

  /**
   * root and attachToRoot go straight to the inflater. If attachToRoot is true, the new view is
   * added to root. If it is false, root only supplies layout params and may be null.
   */
  public static CreatorFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<CreatorFeedBinding>inflateInternal(inflater, com.prinelix.novel.R.layout.player_feed_more_from_creator, root, attachToRoot, component);
  }

  /**
   * Delegates to the four-argument overload with a null component, so both overloads inflate the
   * same layout.
   */
  public static CreatorFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // result unused; the binding is inflated without a component
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
