package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a card row: a rounded avatar, name, subtitle, count and description texts, a follow
 * button and a badge. No inflate method is declared, so instances come only from a subclass.
 */
public abstract class CardRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * The constructor assigns the ten view arguments to the fields in declaration order. A subclass
   * must pass the views in exactly this order.
   */
  protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
      RoundedImageView avatarImage, LinearLayout infoLayout, LinearLayout actionLayout, TextView nameText,
      Button followButton, TextView subtitleText, TextView countText, TextView descriptionText,
      ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.followButton = followButton;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.badgeImage = badgeImage;
  }
}
