/*
 * Binds a feed card layout with a posting user (picture, name, follower and play counts, a follow
 * button, an options icon) and a quoted image. The card also shows a linked show (image, title,
 * creator, play count) and an actions area with like, comment and share counts. All twenty-five
 * views are stored once in public final fields. The three-argument inflate supplies a null
 * component to the four-argument one, which inflates this layout id through
 * ViewDataBinding.inflateInternal and casts the result.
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
 * Generated bindings for {@code update_card_quote_uploaded.xml}.
 */
public abstract class UpdateCardQuoteUploadedBinding extends ViewDataBinding {

    public final FrameLayout commentContainer;
    public final TextView commentCount;
    public final ImageView commentDisliked;
    /**
     * Together with commentLiked and commentDisliked, this gives the like area three views, one
     * animated and two static images.
     */
    public final LottieAnimationView commentLikeAnim;
    public final ImageView commentLiked;
    /**
     * In this binding dot is a TextView, unlike the View or LinearLayout dot fields of other row
     * bindings here, so text can be set on it directly.
     */
    public final TextView dot;
    public final Button followUnfollowBtn;
    public final TextView followersPlays;
    public final FrameLayout frameLayout3;
    public final FrameLayout likeStuffContainer;
    public final TextView numOfLikes;
    public final ImageView options;
    public final LinearLayout postActionsContainer;
    public final TextView postCreateTime;
    public final ImageView quoteImage;
    public final TextView quoteShowCreator;
    public final ImageView quoteShowImage;
    public final CardView quoteShowImageContainer;
    public final TextView quoteShowTitle;
    public final FrameLayout shareContainer;
    public final TextView shareCount;
    public final TextView showPlayCount;
    public final ImageView subscribedImage;
    public final CircularImageView updateUserImage;
    public final TextView updateUserName;

    /**
     * Twenty-five views follow the three ViewDataBinding arguments. They include ten TextViews,
     * six ImageViews and four FrameLayouts, so a misordered call from a subclass still compiles.
     * The order of this list is therefore the contract a subclass must keep.
     */
    protected UpdateCardQuoteUploadedBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout commentContainer,
            TextView commentCount,
            ImageView commentDisliked,
            LottieAnimationView commentLikeAnim,
            ImageView commentLiked,
            TextView dot,
            Button followUnfollowBtn,
            TextView followersPlays,
            FrameLayout frameLayout3,
            FrameLayout likeStuffContainer,
            TextView numOfLikes,
            ImageView options,
            LinearLayout postActionsContainer,
            TextView postCreateTime,
            ImageView quoteImage,
            TextView quoteShowCreator,
            ImageView quoteShowImage,
            CardView quoteShowImageContainer,
            TextView quoteShowTitle,
            FrameLayout shareContainer,
            TextView shareCount,
            TextView showPlayCount,
            ImageView subscribedImage,
            CircularImageView updateUserImage,
            TextView updateUserName
    ) {
        // The assignments below only copy references, so each field points at the same view object
        // the subclass located.
        super(component, root, localFieldCount);
        this.commentContainer = commentContainer;
        this.commentCount = commentCount;
        this.commentDisliked = commentDisliked;
        this.commentLikeAnim = commentLikeAnim;
        this.commentLiked = commentLiked;
        this.dot = dot;
        this.followUnfollowBtn = followUnfollowBtn;
        this.followersPlays = followersPlays;
        this.frameLayout3 = frameLayout3;
        this.likeStuffContainer = likeStuffContainer;
        this.numOfLikes = numOfLikes;
        this.options = options;
        this.postActionsContainer = postActionsContainer;
        this.postCreateTime = postCreateTime;
        this.quoteImage = quoteImage;
        this.quoteShowCreator = quoteShowCreator;
        this.quoteShowImage = quoteShowImage;
        this.quoteShowImageContainer = quoteShowImageContainer;
        this.quoteShowTitle = quoteShowTitle;
        this.shareContainer = shareContainer;
        this.shareCount = shareCount;
        this.showPlayCount = showPlayCount;
        this.subscribedImage = subscribedImage;
        this.updateUserImage = updateUserImage;
        this.updateUserName = updateUserName;
    }

    public static UpdateCardQuoteUploadedBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static UpdateCardQuoteUploadedBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // When attachToParent is true the root is added to parent immediately; when false, parent
        // only provides layout parameters. The cast throws ClassCastException if the binding
        // registered for this layout id is another class.
        return (UpdateCardQuoteUploadedBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.update_card_quote_uploaded,
                parent,
                attachToParent,
                component
        );
    }
}
