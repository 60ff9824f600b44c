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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Binding for the update_card_official_quote_share layout. It holds twenty-nine view references,
 * all final and set once in the constructor.
 */
public abstract class UpdateCardOfficialQuoteShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final CardView quoteCard;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerSubText;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final CircularImageView circularAvatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CircularImageView secondAvatar;

  @NonNull
  public final TextView dateText;

  /**
   * The constructor assigns its arguments to the fields in the same order they are declared.
   * Adding a view therefore means changing the parameter list and every caller that passes
   * arguments by position, and keeping both in step.
   */
  protected UpdateCardOfficialQuoteShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerFrame, TextView titleText, ImageView thumbImage, LottieAnimationView animationView,
      ImageView iconImage, TextView subtitleText, TextView timeText, FrameLayout leftFrame,
      FrameLayout rightFrame, TextView quoteText, ImageView shareImage, LinearLayout actionLayout,
      TextView likesText, TextView commentsText, ImageView likeIcon, TextView shareText, ImageView commentIcon,
      CardView quoteCard, TextView authorText, View separator, FrameLayout bottomFrame, TextView footerText,
      TextView footerSubText, FrameLayout avatarFrame, CircularImageView circularAvatar, TextView nameText,
      ImageView badgeImage, CircularImageView secondAvatar, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFrame = headerFrame;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
    this.animationView = animationView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.quoteText = quoteText;
    this.shareImage = shareImage;
    this.actionLayout = actionLayout;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.likeIcon = likeIcon;
    this.shareText = shareText;
    this.commentIcon = commentIcon;
    this.quoteCard = quoteCard;
    this.authorText = authorText;
    this.separator = separator;
    this.bottomFrame = bottomFrame;
    this.footerText = footerText;
    this.footerSubText = footerSubText;
    this.avatarFrame = avatarFrame;
    this.circularAvatar = circularAvatar;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.secondAvatar = secondAvatar;
    this.dateText = dateText;
  }

  /**
   * Inflates R.layout.update_card_official_quote_share through ViewDataBinding.p, passing parent and
   * attachToParent through unchanged.
   */
  @NonNull
  public static UpdateCardOfficialQuoteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_card_official_quote_share, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static UpdateCardOfficialQuoteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() is called before delegating with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }
}
