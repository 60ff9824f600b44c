/*
 * Gives typed access to a feed card in the update_card_following layout: the poster's image, name
 * and heading, a followed user's image, name, bio and counts, three book covers in cards, follow
 * buttons, and like, comment and share controls. The static inflate methods create the concrete
 * instance through inflateInternal. The protected constructor stores all thirty-one views in
 * public final fields.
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
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class UpdateCardFollowingBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout commentContainer;
    /**
     * followBtn and followUnfollowBtn are two separate Buttons. Changing one's text or visibility
     * leaves the other as it is.
     */
    public final Button followUnfollowBtn;
    public final TextView followedUserName;
    public final TextView userBio;
    public final TextView dot;
    public final TextView numOfLikes;
    public final TextView shareCount;
    public final LinearLayout followedUserShowsContainer;
    public final TextView updateUserName;
    public final TextView updateHeading;
    /**
     * Each of the three book images has its own CardView container, so hiding a book means
     * changing the container rather than only the image.
     */
    public final CardView followedUserBook1Container;
    public final CardView followedUserBook2Container;
    public final ImageView options;
    public final ImageView commentDisliked;
    public final Button followBtn;
    public final LinearLayout postActionsContainer;
    public final FrameLayout frameLayout3;
    public final FrameLayout shareContainer;
    public final TextView postCreateTime;
    /**
     * commentLiked, commentDisliked and commentLikeAnim are separate views. Any switch between
     * liked and unliked states is done by code holding this binding, by toggling their visibility.
     */
    public final ImageView commentLiked;
    public final CircularImageView followedUserImage;
    public final TextView commentCount;
    public final ImageView followedUserBook1;
    public final ImageView followedUserBook3;
    public final TextView followersPlays;
    public final CircularImageView updateUserImage;
    public final LottieAnimationView commentLikeAnim;
    public final CardView followedUserBook3Container;
    public final ImageView followedUserBook2;
    public final TextView followedUserFollowersPlays;
    public final FrameLayout likeStuffContainer;

    /**
     * The parameters are in alphabetical order while the fields are not, and assignment is by
     * name. Same-typed groups are large: twelve TextViews, seven ImageViews, four FrameLayouts,
     * three CardViews and two each of Button, LinearLayout and CircularImageView. A swap inside a
     * group compiles. For example, exchanging followedUserImage and updateUserImage would load
     * each picture into the other's circle.
     */
    protected UpdateCardFollowingBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout commentContainer
        , TextView commentCount
        , ImageView commentDisliked
        , LottieAnimationView commentLikeAnim
        , ImageView commentLiked
        , TextView dot
        , Button followBtn
        , Button followUnfollowBtn
        , ImageView followedUserBook1
        , CardView followedUserBook1Container
        , ImageView followedUserBook2
        , CardView followedUserBook2Container
        , ImageView followedUserBook3
        , CardView followedUserBook3Container
        , TextView followedUserFollowersPlays
        , CircularImageView followedUserImage
        , TextView followedUserName
        , LinearLayout followedUserShowsContainer
        , TextView followersPlays
        , FrameLayout frameLayout3
        , FrameLayout likeStuffContainer
        , TextView numOfLikes
        , ImageView options
        , LinearLayout postActionsContainer
        , TextView postCreateTime
        , FrameLayout shareContainer
        , TextView shareCount
        , TextView updateHeading
        , CircularImageView updateUserImage
        , TextView updateUserName
        , TextView userBio
    ) {
        // The superclass is initialised first, and each of the thirty-one fields is then set
        // exactly once.
        super(bindingComponent, root, localFieldCount);
        this.commentContainer = commentContainer;
        this.commentCount = commentCount;
        this.commentDisliked = commentDisliked;
        this.commentLikeAnim = commentLikeAnim;
        this.commentLiked = commentLiked;
        this.dot = dot;
        this.followBtn = followBtn;
        this.followUnfollowBtn = followUnfollowBtn;
        this.followedUserBook1 = followedUserBook1;
        this.followedUserBook1Container = followedUserBook1Container;
        this.followedUserBook2 = followedUserBook2;
        this.followedUserBook2Container = followedUserBook2Container;
        this.followedUserBook3 = followedUserBook3;
        this.followedUserBook3Container = followedUserBook3Container;
        this.followedUserFollowersPlays = followedUserFollowersPlays;
        this.followedUserImage = followedUserImage;
        this.followedUserName = followedUserName;
        this.followedUserShowsContainer = followedUserShowsContainer;
        this.followersPlays = followersPlays;
        this.frameLayout3 = frameLayout3;
        this.likeStuffContainer = likeStuffContainer;
        this.numOfLikes = numOfLikes;
        this.options = options;
        this.postActionsContainer = postActionsContainer;
        this.postCreateTime = postCreateTime;
        this.shareContainer = shareContainer;
        this.shareCount = shareCount;
        this.updateHeading = updateHeading;
        this.updateUserImage = updateUserImage;
        this.updateUserName = updateUserName;
        this.userBio = userBio;
    }

    @NonNull
    public static UpdateCardFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static UpdateCardFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // For feed use, a non-null parent with attachToRoot false gives correct LayoutParams while
        // leaving the adding of the view to the container's owner.
        return (UpdateCardFollowingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.update_card_following, root, attachToRoot, bindingComponent);
    }
}
