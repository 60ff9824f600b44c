/*
 * Holds the views of a profile header: a rounded banner and its parent, a show image and a
 * subscribed image, TextViews for the name, description, creator, play count and trending header,
 * a play button, and LinearLayouts for actions, the dot and the follow area. The class is abstract
 * and declares no inflate method, so a subclass supplies every view through the protected
 * constructor. That constructor first passes the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final LinearLayout actionContainer;

  public final RoundedImageView bannerRoot;

  public final LinearLayout bannerRootParent;

  public final LinearLayout dot;

  public final TextView numberOfPlays;

  public final LinearLayout followLayout;

  public final Button playNow;

  public final TextView readShowCreatorName;

  public final TextView showDesc;

  public final ImageView showImage;

  public final TextView showName;

  public final ImageView subscribedImage;

  public final TextView trendingTextHeader;

  /**
   * Four LinearLayout and five TextView parameters are matched by position only. Swapping showName
   * and showDesc, for example, would compile but would cross the two fields.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, RoundedImageView bannerRoot, LinearLayout bannerRootParent,
      LinearLayout dot, TextView numberOfPlays, LinearLayout followLayout, Button playNow,
      TextView readShowCreatorName, TextView showDesc, ImageView showImage, TextView showName,
      ImageView subscribedImage, TextView trendingTextHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.bannerRoot = bannerRoot;
    this.bannerRootParent = bannerRootParent;
    this.dot = dot;
    this.numberOfPlays = numberOfPlays;
    this.followLayout = followLayout;
    this.playNow = playNow;
    this.readShowCreatorName = readShowCreatorName;
    this.showDesc = showDesc;
    this.showImage = showImage;
    this.showName = showName;
    this.subscribedImage = subscribedImage;
    this.trendingTextHeader = trendingTextHeader;
  }
}
