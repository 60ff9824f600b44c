/*
 * Gives typed access to the views of one reply row. These include the author's image, badge, name
 * and verified mark, and the reply text with its creation time and rating bar. The row also has
 * like and dislike icons, a like animation and a super like animation, an audio response player,
 * an image or GIF container, and follow, reply, pin and popup menu controls. Rows are created
 * through the inflate methods, which hand replies_layout_row to the data binding library; the
 * three-argument form passes a null binding component. Each view reference is final and set once
 * in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class RepliesRowBinding extends ViewDataBinding {

    public final CardView audioContainer;
    public final ConstraintLayout commentContainer;
    public final ImageView commentDisliked;
    public final LottieAnimationView commentLikeAnim;
    public final ImageView commentLiked;
    /**
     * The row's content sits in a ScrollView, so it can scroll when taller than the space it is
     * given.
     */
    public final ScrollView commentParent;
    public final TextView creationTime;
    public final TextView dot;
    public final Button followUnfollowBtn;
    public final TextView followersPlays;
    public final CardView imageContainer;
    public final ImageView imageGifView;
    public final FrameLayout likeStuffContainer;
    public final TextView numOfLikes;
    public final TextView pinView;
    public final ImageView playAudioResponse;
    public final ImageView popupMenu;
    public final TextView reply;
    public final TextView replyAction;
    public final AppCompatRatingBar ratingBar;
    public final View sep;
    /**
     * commentLikeAnim and superLikeView are separate LottieAnimationView fields, so each animation
     * can be shown and started on its own.
     */
    public final LottieAnimationView superLikeView;
    public final CircularImageView userBadge;
    public final CircularImageView userImage;
    /**
     * userImageAudio is a third CircularImageView, distinct from userImage and userBadge, so code
     * updating the author image must pick the right one.
     */
    public final CircularImageView userImageAudio;
    public final TextView userName;
    public final ImageView verifiedUser;

    /**
     * Twenty-seven view parameters bind by position, and many share a type, so two same-typed
     * arguments swapped would compile but bind the wrong views.
     */
    protected RepliesRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView audioContainer
            , ConstraintLayout commentContainer
            , ImageView commentDisliked
            , LottieAnimationView commentLikeAnim
            , ImageView commentLiked
            , ScrollView commentParent
            , TextView creationTime
            , TextView dot
            , Button followUnfollowBtn
            , TextView followersPlays
            , CardView imageContainer
            , ImageView imageGifView
            , FrameLayout likeStuffContainer
            , TextView numOfLikes
            , TextView pinView
            , ImageView playAudioResponse
            , ImageView popupMenu
            , TextView reply
            , TextView replyAction
            , AppCompatRatingBar ratingBar
            , View sep
            , LottieAnimationView superLikeView
            , CircularImageView userBadge
            , CircularImageView userImage
            , CircularImageView userImageAudio
            , TextView userName
            , ImageView verifiedUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioContainer = audioContainer;
        this.commentContainer = commentContainer;
        this.commentDisliked = commentDisliked;
        this.commentLikeAnim = commentLikeAnim;
        this.commentLiked = commentLiked;
        this.commentParent = commentParent;
        this.creationTime = creationTime;
        this.dot = dot;
        this.followUnfollowBtn = followUnfollowBtn;
        this.followersPlays = followersPlays;
        this.imageContainer = imageContainer;
        this.imageGifView = imageGifView;
        this.likeStuffContainer = likeStuffContainer;
        this.numOfLikes = numOfLikes;
        this.pinView = pinView;
        this.playAudioResponse = playAudioResponse;
        this.popupMenu = popupMenu;
        this.reply = reply;
        this.replyAction = replyAction;
        this.ratingBar = ratingBar;
        this.sep = sep;
        this.superLikeView = superLikeView;
        this.userBadge = userBadge;
        this.userImage = userImage;
        this.userImageAudio = userImageAudio;
        this.userName = userName;
        this.verifiedUser = verifiedUser;
    }



    /**
     * Passing a parent as root with attachToRoot false gives the row layout parameters from that
     * parent without adding it. With attachToRoot true and a non-null root, the row is added at
     * once.
     */
    public static RepliesRowBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RepliesRowBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // Returns the binding the library creates for replies_layout_row. The cast fails with
        // ClassCastException if that layout yields a different binding type.
        return (RepliesRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.replies_layout_row, root, attachToRoot, bindingComponent);
    }

}
