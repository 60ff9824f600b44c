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

/**
 * Abstract holder for review_in_user_profile_row, with twenty-six view fields all set once in the
 * constructor.
 */
public abstract class ReviewInUserProfileRowBinding extends ViewDataBinding {
   public final AppCompatRatingBar ratingBar;
   public final TextView reviewTitle;
   public final FrameLayout headerContainer;
   public final TextView userName;
   public final ImageView userAvatar;
   public final LottieAnimationView animation;
   public final ImageView badgeImage;
   public final LinearLayout reviewBodyLayout;
   public final TextView likeCountText;
   public final TextView commentCountText;
   public final FrameLayout actionContainer;
   public final FrameLayout shareContainer;
   public final TextView dateText;
   public final TextView statusText;
   public final LinearLayout footerLayout;
   public final TextView reportText;
   public final TextView deleteText;
   public final ImageView menuImage;
   public final CardView reviewCard;
   public final TextView ratingText;
   public final FrameLayout mediaContainer;
   public final TextView bookTitleText;
   public final ImageView moreImage;
   public final TextView authorText;
   public final CircularImageView bookCover;
   public final TextView bookSubtitleText;

   /**
    * Parameters are positional and many share a type, such as TextView or FrameLayout. Swapping
    * two of the same type compiles but wires the wrong view, so keep the order matching the
    * subclass call.
    */
   protected ReviewInUserProfileRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRatingBar ratingBar, TextView reviewTitle, FrameLayout headerContainer, TextView userName, ImageView userAvatar, LottieAnimationView animation, ImageView badgeImage, LinearLayout reviewBodyLayout, TextView likeCountText, TextView commentCountText, FrameLayout actionContainer, FrameLayout shareContainer, TextView dateText, TextView statusText, LinearLayout footerLayout, TextView reportText, TextView deleteText, ImageView menuImage, CardView reviewCard, TextView ratingText, FrameLayout mediaContainer, TextView bookTitleText, ImageView moreImage, TextView authorText, CircularImageView bookCover, TextView bookSubtitleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ratingBar = ratingBar;
      this.reviewTitle = reviewTitle;
      this.headerContainer = headerContainer;
      this.userName = userName;
      this.userAvatar = userAvatar;
      this.animation = animation;
      this.badgeImage = badgeImage;
      this.reviewBodyLayout = reviewBodyLayout;
      this.likeCountText = likeCountText;
      this.commentCountText = commentCountText;
      this.actionContainer = actionContainer;
      this.shareContainer = shareContainer;
      this.dateText = dateText;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
      this.reportText = reportText;
      this.deleteText = deleteText;
      this.menuImage = menuImage;
      this.reviewCard = reviewCard;
      this.ratingText = ratingText;
      this.mediaContainer = mediaContainer;
      this.bookTitleText = bookTitleText;
      this.moreImage = moreImage;
      this.authorText = authorText;
      this.bookCover = bookCover;
      this.bookSubtitleText = bookSubtitleText;
   }

   /**
    * Returns the subclass made for review_in_user_profile_row. The cast fails if the layout is not
    * a data binding layout of this type.
    */
   public static ReviewInUserProfileRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ReviewInUserProfileRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.review_in_user_profile_row, root, attachToRoot, component);
   }

   public static ReviewInUserProfileRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Its result is discarded, so callers always get a null component.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, (Object)null);
   }
}
