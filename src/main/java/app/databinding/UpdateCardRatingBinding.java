/*
 * Exposes the widgets of R.layout.update_card_rating as final typed fields: a rating bar, a Lottie
 * animation, a follow button, a circular image, several images, text counters and frame and linear
 * containers. The three-argument inflate passes a null component to the four-argument one. That
 * overload runs ViewDataBinding.inflateInternal with this layout id and casts the result. The
 * protected constructor takes the 28 views in a fixed order that differs from the field
 * declarations and stores each in one field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class UpdateCardRatingBinding extends ViewDataBinding {
    @NonNull
    public final Button followUnfollowBtn;
    @NonNull
    public final TextView followersPlays;
    @NonNull
    public final FrameLayout likeStuffContainer;
    /**
     * commentDisliked, commentLiked, options, ratedShowImage and subscribedImage are all
     * ImageView; only their constructor position tells them apart.
     */
    @NonNull
    public final ImageView commentDisliked;
    @NonNull
    public final TextView dot1;
    @NonNull
    public final ImageView options;
    @NonNull
    public final TextView numOfLikes;
    @NonNull
    public final ImageView ratedShowImage;
    @NonNull
    public final TextView updateUserName;
    @NonNull
    public final ImageView subscribedImage;
    @NonNull
    public final ImageView commentLiked;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final FrameLayout shareContainer;
    /**
     * dot is a LinearLayout and dot1 a TextView; the two are separate fields with different types.
     */
    @NonNull
    public final LinearLayout dot;
    @NonNull
    public final TextView ratedShowCreatorName;
    @NonNull
    public final LinearLayout postActionsContainer;
    @NonNull
    public final TextView postCreateTime;
    @NonNull
    public final TextView updateHeading;
    @NonNull
    public final CardView ratedShowImageContainer;
    @NonNull
    public final TextView bookRatedRatingText;
    @NonNull
    public final FrameLayout commentContainer;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView shareCount;
    /**
     * An AppCompatRatingBar; bookRatedRatingText is a separate TextView, so a rating shown in both
     * must be set on each.
     */
    @NonNull
    public final AppCompatRatingBar bookRatedRating;
    @NonNull
    public final TextView ratedShowTitle;
    /**
     * A LottieAnimationView driven through Lottie's API, e.g. playAnimation, and separate from the
     * commentLiked image.
     */
    @NonNull
    public final LottieAnimationView commentLikeAnim;
    /**
     * The only CircularImageView in this binding.
     */
    @NonNull
    public final CircularImageView updateUserImage;
    @NonNull
    public final TextView numberOfPlays;

    /**
     * Twelve of the parameters are TextView; e.g. numOfLikes is the 14th view argument and
     * numberOfPlays the 15th, two neighbours a caller can swap without any compile error.
     */
    protected UpdateCardRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatRatingBar bookRatedRating, TextView bookRatedRatingText, FrameLayout commentContainer, TextView commentCount, ImageView commentDisliked,
            LottieAnimationView commentLikeAnim, ImageView commentLiked, LinearLayout dot, TextView dot1,
            Button followUnfollowBtn, TextView followersPlays, FrameLayout frameLayout3, FrameLayout likeStuffContainer,
            TextView numOfLikes, TextView numberOfPlays, ImageView options, LinearLayout postActionsContainer,
            TextView postCreateTime, TextView ratedShowCreatorName, ImageView ratedShowImage, CardView ratedShowImageContainer,
            TextView ratedShowTitle, FrameLayout shareContainer, TextView shareCount, ImageView subscribedImage,
            TextView updateHeading, CircularImageView updateUserImage, TextView updateUserName) {
        // Every field is final. Views added to dot or postActionsContainer at runtime will
        // not get fields of their own and must be looked up from those containers.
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
        this.followUnfollowBtn = followUnfollowBtn;
        this.followersPlays = followersPlays;
        this.frameLayout3 = frameLayout3;
        this.likeStuffContainer = likeStuffContainer;
        this.numOfLikes = numOfLikes;
        this.numberOfPlays = numberOfPlays;
        this.options = options;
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
     * Passes a null component; with attachToParent false a non-null parent still supplies layout
     * params for the inflated root.
     */
    @NonNull
    public static UpdateCardRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static UpdateCardRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if update_card_rating is bound to another class, so the layout
        // id and this class must stay paired.
        return (UpdateCardRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_card_rating, parent, attachToParent, component);
    }
}
