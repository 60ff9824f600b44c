/*
 * Gives typed access to the views of one update card in R.layout.update_card_reading: the user
 * image, name and follow button, a post time and heading, the read-show cover, title, creator and
 * description, and the like, comment and share controls with their counts. Callers create it with
 * inflateUpdateCardReading, whose three-argument form forwards a null component to
 * ViewDataBinding.inflateInternal. Nothing here binds data, so callers write to the fields
 * directly.
 */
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
 * to the field of the same name.
 */
public abstract class UpdateCardReadingBinding extends ViewDataBinding {
  public final FrameLayout commentContainer;

  public final TextView commentCount;

  /**
   * commentLiked, commentDisliked and commentLikeAnim are three separate views, and the binding
   * holds no state linking them, so each one must be updated on its own.
   */
  public final ImageView commentDisliked;

  public final LottieAnimationView commentLikeAnim;

  public final ImageView commentLiked;

  /**
   * dot is a LinearLayout while dot1 is a TextView, so the similar names hide different types.
   */
  public final LinearLayout dot;

  public final TextView dot1;

  public final Button followUnfollowBtn;

  public final TextView followersPlays;

  /**
   * frameLayout3 is one of four FrameLayout fields, along with commentContainer,
   * likeStuffContainer and shareContainer.
   */
  public final FrameLayout frameLayout3;

  public final FrameLayout likeStuffContainer;

  public final TextView numOfLikes;

  public final TextView numberOfPlays;

  public final ImageView options;

  public final LinearLayout postActionsContainer;

  public final TextView postCreateTime;

  public final TextView readShowCreatorName;

  public final TextView readShowDesc;

  public final ImageView readShowImage;

  public final CardView readShowImageContainer;

  public final TextView readShowTitle;

  public final FrameLayout shareContainer;

  public final TextView shareCount;

  public final ImageView subscribedImage;

  public final TextView updateHeading;

  /**
   * updateUserImage is typed as CircularImageView, so the constructor argument must be that class
   * or a subclass.
   */
  public final CircularImageView updateUserImage;

  public final TextView updateUserName;

  /**
   * The 27 view arguments are positional; twelve are TextViews and five are ImageViews, so
   * swapping two of the same type compiles but binds the wrong view.
   */
  protected UpdateCardReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout commentContainer, TextView commentCount, ImageView commentDisliked,
      LottieAnimationView commentLikeAnim, ImageView commentLiked, LinearLayout dot,
      TextView dot1, Button followUnfollowBtn, TextView followersPlays, FrameLayout frameLayout3,
      FrameLayout likeStuffContainer, TextView numOfLikes, TextView numberOfPlays, ImageView options,
      LinearLayout postActionsContainer, TextView postCreateTime, TextView readShowCreatorName, TextView readShowDesc,
      ImageView readShowImage, CardView readShowImageContainer, TextView readShowTitle, FrameLayout shareContainer,
      TextView shareCount, ImageView subscribedImage, TextView updateHeading, CircularImageView updateUserImage,
      TextView updateUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field assignments follow the argument order, so adding a view means inserting it at the same
    // position in both lists.
    this.commentContainer = commentContainer;
    this.commentCount = commentCount;
    this.commentDisliked = commentDisliked;
    this.commentLikeAnim = commentLikeAnim;
    this.commentLiked = commentLiked;
    this.dot = dot;
    this.dot1 = dot1;
    this.followUnfollowBtn = followUnfollowBtn;
    this.followersPlays = followersPlays;
    this.frameLayout3 = frameLayout3;
    this.likeStuffContainer = likeStuffContainer;
    this.numOfLikes = numOfLikes;
    this.numberOfPlays = numberOfPlays;
    this.options = options;
    this.postActionsContainer = postActionsContainer;
    this.postCreateTime = postCreateTime;
    this.readShowCreatorName = readShowCreatorName;
    this.readShowDesc = readShowDesc;
    this.readShowImage = readShowImage;
    this.readShowImageContainer = readShowImageContainer;
    this.readShowTitle = readShowTitle;
    this.shareContainer = shareContainer;
    this.shareCount = shareCount;
    this.subscribedImage = subscribedImage;
    this.updateHeading = updateHeading;
    this.updateUserImage = updateUserImage;
    this.updateUserName = updateUserName;
  }

  public static UpdateCardReadingBinding inflateUpdateCardReading(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflateUpdateCardReading(inflater, root, attachToRoot, null);
  }

  public static UpdateCardReadingBinding inflateUpdateCardReading(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root provides LayoutParams for the card even when attachToRoot is false; pass false when a
    // RecyclerView will add the card itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.update_card_reading, root, attachToRoot, component);
  }
}
