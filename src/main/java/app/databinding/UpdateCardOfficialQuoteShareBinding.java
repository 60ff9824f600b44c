/*
 * Gives typed, final references to the 29 views of the update_card_official_quote_share layout:
 * user images and names, a quote image and show details, creation times, like, comment and share
 * controls with their counts, and an options icon. A concrete subclass supplies them through the
 * protected constructor, which first hands the component, root and local field count to
 * ViewDataBinding; fields and parameters share one alphabetical order. The three-argument inflate
 * funnels into the four-argument one, which inflates the layout and returns it as this type.
 */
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

public abstract class UpdateCardOfficialQuoteShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentDisliked;

  /**
   * The like animation is a separate view from commentLiked and commentDisliked; this class sets
   * no state on any of the three, so their visibility is left to the caller.
   */
  @NonNull
  public final LottieAnimationView commentLikeAnim;

  @NonNull
  public final ImageView commentLiked;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView followersPlays;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout likeStuffContainer;

  @NonNull
  public final TextView numOfLikes;

  @NonNull
  public final ImageView options;

  @NonNull
  public final LinearLayout postActionsContainer;

  @NonNull
  public final TextView postCreateTime;

  @NonNull
  public final TextView quoteCreateTime;

  @NonNull
  public final ImageView quoteImage;

  @NonNull
  public final TextView quoteShowCreator;

  @NonNull
  public final ImageView quoteShowImage;

  @NonNull
  public final CardView quoteShowImageContainer;

  @NonNull
  public final TextView quoteShowTitle;

  /**
   * A plain View, reachable only through View methods without a cast.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView showPlayCount;

  @NonNull
  public final FrameLayout subjectUserDetailContainer;

  @NonNull
  public final CircularImageView subjectUserImage;

  @NonNull
  public final TextView subjectUserName;

  @NonNull
  public final ImageView subscribedImage;

  @NonNull
  public final CircularImageView updateUserImage;

  @NonNull
  public final TextView updateUserName;

  /**
   * Of the 29 arguments, 12 are TextView, 6 ImageView, 5 FrameLayout and 2 CircularImageView;
   * same-typed arguments can be swapped without a compile error, so a new view must go at the
   * matching position in both the parameter list and the assignments.
   */
  protected UpdateCardOfficialQuoteShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout commentContainer, TextView commentCount, ImageView commentDisliked, LottieAnimationView commentLikeAnim,
      ImageView commentLiked, TextView dot, TextView followersPlays, FrameLayout frameLayout3,
      FrameLayout likeStuffContainer, TextView numOfLikes, ImageView options, LinearLayout postActionsContainer,
      TextView postCreateTime, TextView quoteCreateTime, ImageView quoteImage, TextView quoteShowCreator, ImageView quoteShowImage,
      CardView quoteShowImageContainer, TextView quoteShowTitle, View sep1, FrameLayout shareContainer, TextView shareCount,
      TextView showPlayCount, FrameLayout subjectUserDetailContainer, CircularImageView subjectUserImage, TextView subjectUserName,
      ImageView subscribedImage, CircularImageView updateUserImage, TextView updateUserName) {
    // The super call must come first; the fields are set only after ViewDataBinding holds the
    // root.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContainer = commentContainer;
    this.commentCount = commentCount;
    this.commentDisliked = commentDisliked;
    this.commentLikeAnim = commentLikeAnim;
    this.commentLiked = commentLiked;
    this.dot = dot;
    this.followersPlays = followersPlays;
    this.frameLayout3 = frameLayout3;
    this.likeStuffContainer = likeStuffContainer;
    this.numOfLikes = numOfLikes;
    this.options = options;
    this.postActionsContainer = postActionsContainer;
    this.postCreateTime = postCreateTime;
    this.quoteCreateTime = quoteCreateTime;
    this.quoteImage = quoteImage;
    this.quoteShowCreator = quoteShowCreator;
    this.quoteShowImage = quoteShowImage;
    this.quoteShowImageContainer = quoteShowImageContainer;
    this.quoteShowTitle = quoteShowTitle;
    this.sep1 = sep1;
    this.shareContainer = shareContainer;
    this.shareCount = shareCount;
    this.showPlayCount = showPlayCount;
    this.subjectUserDetailContainer = subjectUserDetailContainer;
    this.subjectUserImage = subjectUserImage;
    this.subjectUserName = subjectUserName;
    this.subscribedImage = subscribedImage;
    this.updateUserImage = updateUserImage;
    this.updateUserName = updateUserName;
  }

  /**
   * Inflates R.layout.update_card_official_quote_share through ViewDataBinding.p, passing parent and
   * attachToParent through unchanged.
   */
  @NonNull
  public static UpdateCardOfficialQuoteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    // attachToParent true adds the card's root to parent; false only uses parent for layout
    // params, leaving the caller to add it. The result is cast to this class, so the layout must
    // map to a subclass of it.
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
