/*
 * Holds the views of the player_feed_more_from_creator_row layout: name, title and subtitle texts,
 * an avatar image, a CardView wrapper and a more icon. Inflation goes through inflateInternal, and
 * the three-argument overload passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PlayerFeedCreatorRowBinding2 extends ViewDataBinding {
  public final TextView nameText;

  public final ImageView avatarImage;

  public final CardView showImageWrapper;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView moreIcon;

  /**
   * Three TextViews and two ImageViews are passed by position, so a subclass can swap nameText,
   * titleText and subtitleText without a compile error.
   */
  protected PlayerFeedCreatorRowBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, ImageView avatarImage, CardView showImageWrapper,
      TextView titleText, TextView subtitleText, ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.showImageWrapper = showImageWrapper;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.moreIcon = moreIcon;
  }

  public static PlayerFeedCreatorRowBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies the layout params; only when attachToRoot is true is the inflated row also
    // added to root.
    return ViewDataBinding.<PlayerFeedCreatorRowBinding2>inflateInternal(inflater, R.layout.player_feed_more_from_creator_row, root, attachToRoot, component);
  }

  public static PlayerFeedCreatorRowBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
