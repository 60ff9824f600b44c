package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for R.layout.book_list_item; each constructor argument maps to the field of the same
 * name, except infoTags.
 */
public abstract class BookListItemBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final FrameLayout coverFrame;

  public final ImageView bookmarkIcon;

  public final ImageView overflowIcon;

  public final FrameLayout badgeFrame;

  public final LinearLayout infoLayout;

  public final TextView titleText;

  public final ImageView statusIcon;

  public final ImageView lockIcon;

  public final TextView authorText;

  public final TextView genreText;

  public final TextView countText;

  public final ConstraintLayout rootLayout;

  public final CardView cardView;

  public final ImageView thumbIcon;

  public final ImageView playIcon;

  public final ImageView moreIcon;

  public final TextView ratingText;

  public final TextView descText;

  public final LinearLayout tagLayout;

  public final ImageView tagIcon;

  public final FrameLayout progressFrame;

  public final ProgressBar progressBar;

  public final FrameLayout footerFrame;

  public final TextView dateText;

  public final TextView timeText;

  public final ImageView newIcon;

  /**
   * Many neighbouring arguments share a type, so a reordered call would still compile but wire the
   * wrong views.
   */
  protected BookListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, FrameLayout coverFrame, ImageView bookmarkIcon, ImageView overflowIcon,
      FrameLayout badgeFrame, LinearLayout infoLayout, TextView titleText, ImageView statusIcon,
      ImageView lockIcon, TextView authorText, TextView genreText, TextView countText,
      ConstraintLayout rootLayout, CardView cardView, ImageView thumbIcon, ImageView playIcon,
      ImageView moreIcon, TextView ratingText, TextView descText, LinearLayout infoTags,
      ImageView tagIcon, FrameLayout progressFrame, ProgressBar progressBar, FrameLayout footerFrame,
      TextView dateText, TextView timeText, ImageView newIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.coverFrame = coverFrame;
    this.bookmarkIcon = bookmarkIcon;
    this.overflowIcon = overflowIcon;
    this.badgeFrame = badgeFrame;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.lockIcon = lockIcon;
    this.authorText = authorText;
    this.genreText = genreText;
    this.countText = countText;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.thumbIcon = thumbIcon;
    this.playIcon = playIcon;
    this.moreIcon = moreIcon;
    this.ratingText = ratingText;
    this.descText = descText;
    // The parameter infoTags is stored as tagLayout.
    this.tagLayout = infoTags;
    this.tagIcon = tagIcon;
    this.progressFrame = progressFrame;
    this.progressBar = progressBar;
    this.footerFrame = footerFrame;
    this.dateText = dateText;
    this.timeText = timeText;
    this.newIcon = newIcon;
  }

  public static BookListItemBinding inflateBookListItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is discarded, so this overload always passes null.
    DataBindingUtil.getDefaultComponent();
    return inflateBookListItem(inflater, root, attachToRoot, null);
  }

  public static BookListItemBinding inflateBookListItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Use attachToRoot false for adapter items; the list attaches rows itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.book_list_item, root, attachToRoot, component);
  }
}
