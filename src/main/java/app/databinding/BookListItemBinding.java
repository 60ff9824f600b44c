/*
 * Gives typed access to every view of one list row in R.layout.book_list_item: title and episode
 * text, the cover image in its card, lock images and messages, and the queued, running, completed
 * and cancelled state views with their containers. Callers get an instance from
 * inflateBookListItem, which passes the layout id to ViewDataBinding.inflateInternal; the
 * three-argument form forwards with a null component. The constructor only stores the views, and
 * callers set text, images and visibility on the fields directly.
 */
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
 * name.
 */
public abstract class BookListItemBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a row's binding keeps pointing at the
   * same views each time a RecyclerView holder is reused.
   */
  public final ImageView cancelledButton;

  public final FrameLayout cancelledButtonContainer;

  public final ImageView coinImg;

  public final ImageView completedButton;

  public final FrameLayout completedButtonContainer;

  public final LinearLayout customBadge;

  public final TextView titleText;

  public final ImageView customClockIcon;

  public final ImageView episodeImage;

  public final TextView episodeNumber;

  public final TextView episodePlayCount;

  public final TextView episodeTitle;

  public final ConstraintLayout rootLayout;

  public final CardView imageWrapper;

  public final ImageView lockImage;

  public final ImageView lockImageBg;

  public final ImageView lockImageEnd;

  public final TextView lockMessageText;

  /**
   * lockMessageText and lockMessageTxt are two distinct TextView fields filled from separate
   * constructor arguments, so choosing the wrong one updates a different view.
   */
  public final TextView lockMessageTxt;

  public final LinearLayout optionMenuStory;

  public final ImageView queuedButton;

  public final FrameLayout queuedButtonContainer;

  public final ProgressBar runningProgress;

  public final FrameLayout runningProgressContainer;

  public final TextView timeAgo;

  public final TextView unlockedLabel;

  public final ImageView wrongButton;

  /**
   * The 27 view arguments are positional and many share a type (ten ImageViews, eight TextViews,
   * four FrameLayouts), so a subclass that passes two of them in swapped order still compiles.
   */
  protected BookListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelledButton, FrameLayout cancelledButtonContainer, ImageView coinImg, ImageView completedButton,
      FrameLayout completedButtonContainer, LinearLayout customBadge, TextView titleText, ImageView customClockIcon,
      ImageView episodeImage, TextView episodeNumber, TextView episodePlayCount, TextView episodeTitle,
      ConstraintLayout rootLayout, CardView imageWrapper, ImageView lockImage, ImageView lockImageBg,
      ImageView lockImageEnd, TextView lockMessageText, TextView lockMessageTxt, LinearLayout optionMenuStory,
      ImageView queuedButton, FrameLayout queuedButtonContainer, ProgressBar runningProgress, FrameLayout runningProgressContainer,
      TextView timeAgo, TextView unlockedLabel, ImageView wrongButton) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
    // the views are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelledButton = cancelledButton;
    this.cancelledButtonContainer = cancelledButtonContainer;
    this.coinImg = coinImg;
    this.completedButton = completedButton;
    this.completedButtonContainer = completedButtonContainer;
    this.customBadge = customBadge;
    this.titleText = titleText;
    this.customClockIcon = customClockIcon;
    this.episodeImage = episodeImage;
    this.episodeNumber = episodeNumber;
    this.episodePlayCount = episodePlayCount;
    this.episodeTitle = episodeTitle;
    this.rootLayout = rootLayout;
    this.imageWrapper = imageWrapper;
    this.lockImage = lockImage;
    this.lockImageBg = lockImageBg;
    this.lockImageEnd = lockImageEnd;
    this.lockMessageText = lockMessageText;
    this.lockMessageTxt = lockMessageTxt;
    this.optionMenuStory = optionMenuStory;
    this.queuedButton = queuedButton;
    this.queuedButtonContainer = queuedButtonContainer;
    this.runningProgress = runningProgress;
    this.runningProgressContainer = runningProgressContainer;
    this.timeAgo = timeAgo;
    this.unlockedLabel = unlockedLabel;
    this.wrongButton = wrongButton;
  }

  /**
   * Convenience overload that forwards to the four-argument form with a null component.
   */
  public static BookListItemBinding inflateBookListItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateBookListItem(inflater, root, attachToRoot, null);
  }

  public static BookListItemBinding inflateBookListItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When inflating inside RecyclerView.onCreateViewHolder, pass the parent with attachToRoot
    // false: the parent still supplies LayoutParams, and the RecyclerView adds the row itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.book_list_item, root, attachToRoot, component);
  }
}
