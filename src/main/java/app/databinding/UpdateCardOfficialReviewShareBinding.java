/*
 * Exposes typed references to the views of an update card that shares an official review. These
 * cover the posting user's image and name and a subject user detail block, plus the rated show's
 * image, title, creator, rating bar and rating text. They also cover like, dislike and like
 * animation controls, comment and share containers with counts, play and follower counts, time
 * labels and an options icon. Instances come from the inflate methods, which pass
 * update_card_official_review_share to the data binding library. The constructor sets each of the
 * 30 final view fields once.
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

public abstract class UpdateCardOfficialReviewShareBinding extends ViewDataBinding {

    public final AppCompatRatingBar bookRatedRating;
    public final TextView bookRatedRatingText;
    public final FrameLayout commentContainer;
    public final TextView commentCount;
    public final ImageView commentDisliked;
    public final LottieAnimationView commentLikeAnim;
    public final ImageView commentLiked;
    /**
     * dot is a LinearLayout while dot1 is a TextView, so code treating them alike must use each
     * one's own type.
     */
    public final LinearLayout dot;
    public final TextView dot1;
    public final TextView followersPlays;
    public final FrameLayout frameLayout3;
    public final FrameLayout likeStuffContainer;
    public final TextView numOfLikes;
    public final TextView numberOfPlays;
    public final ImageView options;
    public final LinearLayout postActionsContainer;
    public final TextView postCreateTime;
    /**
     * postCreateTime and quoteCreateTime are separate time labels, so setting one leaves the other
     * unchanged.
     */
    public final TextView quoteCreateTime;
    public final TextView ratedShowCreatorName;
    public final ImageView ratedShowImage;
    public final CardView ratedShowImageContainer;
    public final TextView ratedShowTitle;
    public final FrameLayout shareContainer;
    public final TextView shareCount;
    public final FrameLayout subjectUserDetailContainer;
    public final CircularImageView subjectUserImage;
    public final TextView subjectUserName;
    public final ImageView subscribedImage;
    /**
     * updateUserImage and subjectUserImage are distinct CircularImageView fields, so the card can
     * show two different user images at once.
     */
    public final CircularImageView updateUserImage;
    public final TextView updateUserName;

    /**
     * The 30 view parameters bind by position, and many share a type such as TextView, ImageView
     * or FrameLayout, so reordering them still compiles but binds the wrong views.
     */
    protected UpdateCardOfficialReviewShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatRatingBar bookRatedRating
            , TextView bookRatedRatingText
            , FrameLayout commentContainer
            , TextView commentCount
            , ImageView commentDisliked
            , LottieAnimationView commentLikeAnim
            , ImageView commentLiked
            , LinearLayout dot
            , TextView dot1
            , TextView followersPlays
            , FrameLayout frameLayout3
            , FrameLayout likeStuffContainer
            , TextView numOfLikes
            , TextView numberOfPlays
            , ImageView options
            , LinearLayout postActionsContainer
            , TextView postCreateTime
            , TextView quoteCreateTime
            , TextView ratedShowCreatorName
            , ImageView ratedShowImage
            , CardView ratedShowImageContainer
            , TextView ratedShowTitle
            , FrameLayout shareContainer
            , TextView shareCount
            , FrameLayout subjectUserDetailContainer
            , CircularImageView subjectUserImage
            , TextView subjectUserName
            , ImageView subscribedImage
            , CircularImageView updateUserImage
            , TextView updateUserName
    ) {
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
        this.options = options;
        this.postActionsContainer = postActionsContainer;
        this.postCreateTime = postCreateTime;
        this.quoteCreateTime = quoteCreateTime;
        this.ratedShowCreatorName = ratedShowCreatorName;
        this.ratedShowImage = ratedShowImage;
        this.ratedShowImageContainer = ratedShowImageContainer;
        this.ratedShowTitle = ratedShowTitle;
        this.shareContainer = shareContainer;
        this.shareCount = shareCount;
        this.subjectUserDetailContainer = subjectUserDetailContainer;
        this.subjectUserImage = subjectUserImage;
        this.subjectUserName = subjectUserName;
        this.subscribedImage = subscribedImage;
        this.updateUserImage = updateUserImage;
        this.updateUserName = updateUserName;
    }



    /**
     * root and attachToRoot behave as in LayoutInflater: the tree is added to root only when
     * attachToRoot is true and root is non-null.
     */
    public static UpdateCardOfficialReviewShareBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static UpdateCardOfficialReviewShareBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast assumes the binding the library creates for this layout extends this class;
        // otherwise a ClassCastException is thrown.
        return (UpdateCardOfficialReviewShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_card_official_review_share, root, attachToRoot, bindingComponent);
    }

}
