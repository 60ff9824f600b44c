/*
 * Exposes the widgets of R.layout.comment_made_layout_new as final typed fields: text views,
 * several circular images, two Lottie animation views, a rating bar, a scroll view and card
 * containers. The three-argument inflate passes a null component to the four-argument one. That
 * overload calls ViewDataBinding.inflateInternal with this layout id and casts back to this class.
 * The protected constructor receives every view once and assigns it to the matching final field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Abstract; a subclass supplies the views through the protected constructor, and that subclass
 * instance is what inflate returns.
 */
public abstract class CommentMadeLayoutNewBinding extends ViewDataBinding {
    @NonNull
    public final CircularImageView authorCommented;
    @NonNull
    public final TextView viewAllComments;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final CircularImageView userImage;
    @NonNull
    public final TextView numOfLikes;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView pinView;
    @NonNull
    public final CardView audioContainer;
    @NonNull
    public final FrameLayout likeStuffContainer;
    @NonNull
    public final ImageView imageGifView;
    @NonNull
    public final TextView followersPlays;
    /**
     * A LottieAnimationView, as is superLikeView; the animations are driven through Lottie's own
     * API on these fields, e.g. playAnimation.
     */
    @NonNull
    public final LottieAnimationView likeAnimation;
    @NonNull
    public final ImageView verifiedUser;
    @NonNull
    public final LottieAnimationView superLikeView;
    @NonNull
    public final ImageView playAudioResponse;
    @NonNull
    public final TextView userName;
    @NonNull
    public final CircularImageView userBadge;
    @NonNull
    public final TextView comment;
    @NonNull
    public final ImageView popupMenu;
    @NonNull
    public final TextView replyAction;
    /**
     * A ScrollView, which may hold only one direct child, so any content added at runtime has to
     * go inside that child.
     */
    @NonNull
    public final ScrollView commentParent;
    @NonNull
    public final View sep;
    @NonNull
    public final TextView actionDot;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final CircularImageView userImageAudio;
    /**
     * replyButton is a Button, distinct from replyAction (a TextView) and replyIcon (an
     * ImageView); this class keeps them as three unrelated fields.
     */
    @NonNull
    public final Button replyButton;
    @NonNull
    public final CircularImageView authorCommented2;
    @NonNull
    public final TextView dot;
    @NonNull
    public final CardView imageContainer;
    @NonNull
    public final TextView creationTime;
    /**
     * An AppCompatRatingBar; its value is read and written through RatingBar methods such as
     * getRating and setRating.
     */
    @NonNull
    public final AppCompatRatingBar reviewRatingBar;
    @NonNull
    public final ImageView replyIcon;

    /**
     * The constructor order differs from the field order. In particular, authorCommented, authorCommented2,
     * userBadge, userImage and userImageAudio are all CircularImageView, so reordering them compiles
     * but binds the wrong avatars.
     */
    protected CommentMadeLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionDot, CardView audioContainer, CircularImageView authorCommented, CircularImageView authorCommented2,
            TextView comment, ImageView likeIcon, LottieAnimationView likeAnimation, ImageView replyIcon, ScrollView commentParent,
            TextView creationTime, TextView dot, Button replyButton, TextView followersPlays,
            FrameLayout frameLayout3, CardView imageContainer, ImageView imageGifView, FrameLayout likeStuffContainer,
            TextView numOfLikes, TextView pinView, ImageView playAudioResponse, ImageView popupMenu,
            TextView replyAction, AppCompatRatingBar reviewRatingBar, ConstraintLayout rootLayout, View sep,
            LottieAnimationView superLikeView, CircularImageView userBadge, CircularImageView userImage, CircularImageView userImageAudio,
            TextView userName, ImageView verifiedUser, TextView viewAllComments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDot = actionDot;
        this.audioContainer = audioContainer;
        this.authorCommented = authorCommented;
        this.authorCommented2 = authorCommented2;
        this.comment = comment;
        this.likeIcon = likeIcon;
        this.likeAnimation = likeAnimation;
        this.replyIcon = replyIcon;
        this.commentParent = commentParent;
        this.creationTime = creationTime;
        this.dot = dot;
        this.replyButton = replyButton;
        this.followersPlays = followersPlays;
        this.frameLayout3 = frameLayout3;
        this.imageContainer = imageContainer;
        this.imageGifView = imageGifView;
        this.likeStuffContainer = likeStuffContainer;
        this.numOfLikes = numOfLikes;
        this.pinView = pinView;
        this.playAudioResponse = playAudioResponse;
        this.popupMenu = popupMenu;
        this.replyAction = replyAction;
        this.reviewRatingBar = reviewRatingBar;
        // rootLayout is an ordinary field taken from the 24th view argument; nothing here ties it
        // to getRoot.
        this.rootLayout = rootLayout;
        this.sep = sep;
        this.superLikeView = superLikeView;
        // Counting view arguments after _localFieldCount, userBadge, userImage and userImageAudio
        // are the 27th, 28th and 29th, in that order.
        this.userBadge = userBadge;
        this.userImage = userImage;
        this.userImageAudio = userImageAudio;
        this.userName = userName;
        this.verifiedUser = verifiedUser;
        this.viewAllComments = viewAllComments;
    }

    /**
     * Forwards a null component; a non-null parent supplies layout params for the inflated root
     * even when attachToParent is false.
     */
    @NonNull
    public static CommentMadeLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Casts the result of inflateInternal for comment_made_layout_new; a mismatch between that
     * layout and this class surfaces here as ClassCastException.
     */
    @NonNull
    public static CommentMadeLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CommentMadeLayoutNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_made_layout_new, parent, attachToParent, component);
    }
}
