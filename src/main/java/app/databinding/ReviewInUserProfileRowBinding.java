/*
 * Holds the 26 views of a review row on a user profile as final fields: images, a
 * CircularImageView, an AppCompatRatingBar, a LottieAnimationView and twelve TextViews, plus the
 * containers for names, counts, titles and actions. Callers get it from inflate and set every
 * value through these fields, because nothing here binds data or keeps state. Several views share
 * a type, so the constructor depends entirely on argument order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class ReviewInUserProfileRowBinding extends ViewDataBinding {
   /**
    * AppCompatRatingBar's value is a float set with setRating. bookRatedRatingText is a separate
    * TextView, and nothing here keeps the two in step.
    */
   public final AppCompatRatingBar bookRatedRating;
   public final TextView bookRatedRatingText;
   public final FrameLayout commentContainer;
   public final TextView commentCount;
   public final ImageView commentDisliked;
   /**
    * LottieAnimationView plays only when playAnimation is called or autoPlay is set in the layout.
    */
   public final LottieAnimationView commentLikeAnim;
   public final ImageView commentLiked;
   /**
    * dot is a LinearLayout while dot1 is a TextView, despite the shared name stem.
    */
   public final LinearLayout dot;
   public final TextView dot1;
   public final TextView followersPlays;
   public final FrameLayout frameLayout3;
   public final FrameLayout likeStuffContainer;
   public final TextView numOfLikes;
   public final TextView numberOfPlays;
   public final LinearLayout postActionsContainer;
   public final TextView postCreateTime;
   public final TextView ratedShowCreatorName;
   public final ImageView ratedShowImage;
   public final CardView ratedShowImageContainer;
   public final TextView ratedShowTitle;
   public final FrameLayout shareContainer;
   public final TextView shareCount;
   public final ImageView subscribedImage;
   public final TextView updateHeading;
   /**
    * CircularImageView draws its image cropped to a circle.
    */
   public final CircularImageView updateUserImage;
   public final TextView updateUserName;

   /**
    * Twenty-six views follow _localFieldCount in the same order as the fields. Twelve are
    * TextViews and five are FrameLayouts, so an argument moved among them compiles but binds the
    * wrong view.
    */
   protected ReviewInUserProfileRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRatingBar bookRatedRating, TextView bookRatedRatingText, FrameLayout commentContainer, TextView commentCount, ImageView commentDisliked, LottieAnimationView commentLikeAnim, ImageView commentLiked, LinearLayout dot, TextView dot1, TextView followersPlays, FrameLayout frameLayout3, FrameLayout likeStuffContainer, TextView numOfLikes, TextView numberOfPlays, LinearLayout postActionsContainer, TextView postCreateTime, TextView ratedShowCreatorName, ImageView ratedShowImage, CardView ratedShowImageContainer, TextView ratedShowTitle, FrameLayout shareContainer, TextView shareCount, ImageView subscribedImage, TextView updateHeading, CircularImageView updateUserImage, TextView updateUserName) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bookRatedRating = bookRatedRating;
      this.bookRatedRatingText = bookRatedRatingText;
      this.commentContainer = commentContainer;
      this.commentCount = commentCount;
      this.commentDisliked = commentDisliked;
      this.commentLikeAnim = commentLikeAnim;
      this.commentLiked = commentLiked;
      this.dot = dot;
      this.dot1 = dot1;
      this.followersPlays = followersPlays;
      this.frameLayout3 = frameLayout3;
      this.likeStuffContainer = likeStuffContainer;
      this.numOfLikes = numOfLikes;
      this.numberOfPlays = numberOfPlays;
      this.postActionsContainer = postActionsContainer;
      this.postCreateTime = postCreateTime;
      this.ratedShowCreatorName = ratedShowCreatorName;
      this.ratedShowImage = ratedShowImage;
      this.ratedShowImageContainer = ratedShowImageContainer;
      this.ratedShowTitle = ratedShowTitle;
      this.shareContainer = shareContainer;
      this.shareCount = shareCount;
      this.subscribedImage = subscribedImage;
      this.updateHeading = updateHeading;
      this.updateUserImage = updateUserImage;
      this.updateUserName = updateUserName;
   }

   /**
    * For a RecyclerView row, pass the parent with attachToRoot false, because the RecyclerView
    * adds the view itself.
    */
   public static ReviewInUserProfileRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ReviewInUserProfileRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.review_in_user_profile_row, root, attachToRoot, component);
   }

   /**
    * Forwards with a null component.
    */
   public static ReviewInUserProfileRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
