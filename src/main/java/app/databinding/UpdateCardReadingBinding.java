package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Binding for R.layout.update_card_reading with many view fields; each constructor argument maps
 * to the field of the same name, except progress.
 */
public abstract class UpdateCardReadingBinding extends ViewDataBinding {
  public final FrameLayout cardContainer;

  public final TextView headerText;

  public final ImageView coverImage;

  public final LottieAnimationView loadingAnimation;

  public final ImageView playIcon;

  public final LinearLayout progressLayout;

  public final TextView progressText;

  public final Button actionButton;

  public final TextView subtitleText;

  public final FrameLayout badgeFrame;

  public final FrameLayout footerFrame;

  public final TextView dateText;

  public final TextView authorText;

  public final ImageView menuIcon;

  public final LinearLayout statsLayout;

  public final TextView viewsText;

  public final TextView likesText;

  public final TextView commentsText;

  public final ImageView shareIcon;

  public final CardView card;

  public final TextView ratingText;

  public final FrameLayout thumbnailFrame;

  public final TextView durationText;

  public final ImageView bookmarkIcon;

  public final TextView chapterText;

  public final CircularImageView avatarImage;

  public final TextView nameText;

  /**
   * The argument order must match the subclass call exactly, because many neighbouring arguments
   * share a type and a swap would still compile.
   */
  protected UpdateCardReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardContainer, TextView headerText, ImageView coverImage,
      LottieAnimationView loadingAnimation, ImageView playIcon, LinearLayout progress,
      TextView progressText, Button actionButton, TextView subtitleText, FrameLayout badgeFrame,
      FrameLayout footerFrame, TextView dateText, TextView authorText, ImageView menuIcon,
      LinearLayout statsLayout, TextView viewsText, TextView likesText, TextView commentsText,
      ImageView shareIcon, CardView card, TextView ratingText, FrameLayout thumbnailFrame,
      TextView durationText, ImageView bookmarkIcon, TextView chapterText, CircularImageView avatarImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.headerText = headerText;
    this.coverImage = coverImage;
    this.loadingAnimation = loadingAnimation;
    this.playIcon = playIcon;
    // The parameter is named progress but the field is progressLayout; renaming one does not
    // rename the other.
    this.progressLayout = progress;
    this.progressText = progressText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.badgeFrame = badgeFrame;
    this.footerFrame = footerFrame;
    this.dateText = dateText;
    this.authorText = authorText;
    this.menuIcon = menuIcon;
    this.statsLayout = statsLayout;
    this.viewsText = viewsText;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.shareIcon = shareIcon;
    this.card = card;
    this.ratingText = ratingText;
    this.thumbnailFrame = thumbnailFrame;
    this.durationText = durationText;
    this.bookmarkIcon = bookmarkIcon;
    this.chapterText = chapterText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  public static UpdateCardReadingBinding inflateUpdateCardReading(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is read and discarded, so this overload always inflates with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflateUpdateCardReading(inflater, root, attachToRoot, null);
  }

  public static UpdateCardReadingBinding inflateUpdateCardReading(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot should be false when inflating inside a RecyclerView adapter, since the
    // RecyclerView adds item views itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_card_reading, root, attachToRoot, component);
  }
}
