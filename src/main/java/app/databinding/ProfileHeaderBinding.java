package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the profile header; it has no inflate methods, so it is only obtained through a
 * subclass constructed over an existing view.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final RoundedImageView profileImage;

  public final LinearLayout statsLayout;

  public final LinearLayout actionLayout;

  public final TextView nameText;

  public final LinearLayout followLayout;

  public final Button followButton;

  public final TextView followersText;

  public final TextView bioText;

  public final ImageView verifiedIcon;

  public final TextView ratingText;

  public final ImageView shareIcon;

  public final TextView countText;

  /**
   * Thirteen views follow the root positionally; many are LinearLayouts or TextViews, so a
   * reordered argument binds silently to the wrong view.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RoundedImageView profileImage, LinearLayout statsLayout,
      LinearLayout actionLayout, TextView nameText, LinearLayout followLayout, Button followButton,
      TextView followersText, TextView bioText, ImageView verifiedIcon, TextView ratingText,
      ImageView shareIcon, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.profileImage = profileImage;
    this.statsLayout = statsLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.followLayout = followLayout;
    this.followButton = followButton;
    this.followersText = followersText;
    this.bioText = bioText;
    this.verifiedIcon = verifiedIcon;
    this.ratingText = ratingText;
    this.shareIcon = shareIcon;
    this.countText = countText;
  }
}
