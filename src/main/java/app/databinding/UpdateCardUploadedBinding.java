/*
 * Exposes the twenty-six views of an uploaded-update card. These cover the poster's circular
 * image, name, heading and post time; a card with a show image, title, creator name, description,
 * play count and subscribed marker; and a row of like, comment, share and options controls with
 * their counts. A subclass locates these views and passes them to the protected constructor, which
 * stores each one in a final field. The static factories inflate the card layout into an optional
 * parent, and inflate() goes through inflateWithComponent() with a null component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class UpdateCardUploadedBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout commentContainer;
    @NonNull
    public final TextView commentCount;
    /**
     * commentDisliked and commentLiked are separate image views, and commentLikeAnim is a Lottie
     * animation view alongside them. Which of them shows is decided by callers, not in this class.
     */
    @NonNull
    public final ImageView commentDisliked;
    @NonNull
    public final LottieAnimationView commentLikeAnim;
    @NonNull
    public final ImageView commentLiked;
    /**
     * dot is a LinearLayout while dot1 is a TextView, so the similar names do not mean the same
     * widget type.
     */
    @NonNull
    public final LinearLayout dot;
    @NonNull
    public final TextView dot1;
    @NonNull
    public final TextView followersPlays;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final FrameLayout likeStuffContainer;
    @NonNull
    public final TextView numOfLikes;
    @NonNull
    public final TextView numberOfPlays;
    @NonNull
    public final ImageView options;
    @NonNull
    public final LinearLayout postActionsContainer;
    @NonNull
    public final TextView postCreateTime;
    @NonNull
    public final TextView readShowCreatorName;
    @NonNull
    public final TextView readShowDesc;
    @NonNull
    public final ImageView readShowImage;
    @NonNull
    public final CardView readShowImageContainer;
    @NonNull
    public final TextView readShowTitle;
    /**
     * shareContainer and shareCount, like commentContainer and commentCount, pair a frame with a
     * text view.
     */
    @NonNull
    public final FrameLayout shareContainer;
    @NonNull
    public final TextView shareCount;
    @NonNull
    public final ImageView subscribedImage;
    @NonNull
    public final TextView updateHeading;
    @NonNull
    public final CircularImageView updateUserImage;
    @NonNull
    public final TextView updateUserName;
    /**
     * The parameters map one-to-one and in order onto the fields below. A subclass that passes its
     * views in a different order assigns the wrong widget without error, whenever the types line
     * up. For example, swapping postCreateTime and readShowCreatorName compiles, because both are TextView.
     */
    protected UpdateCardUploadedBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout commentContainer, TextView commentCount,
            ImageView commentDisliked,
            LottieAnimationView commentLikeAnim,
            ImageView commentLiked,
            LinearLayout dot,
            TextView dot1,
            TextView followersPlays,
            FrameLayout frameLayout3,
            FrameLayout likeStuffContainer,
            TextView numOfLikes,
            TextView numberOfPlays,
            ImageView options,
            LinearLayout postActionsContainer,
            TextView postCreateTime,
            TextView readShowCreatorName,
            TextView readShowDesc,
            ImageView readShowImage,
            CardView readShowImageContainer,
            TextView readShowTitle,
            FrameLayout shareContainer,
            TextView shareCount,
            ImageView subscribedImage,
            TextView updateHeading,
            CircularImageView updateUserImage,
            TextView updateUserName
                                         ) {
        // The base constructor runs first, as Java requires. Each of the twenty-six assignments
        // that follow happens exactly once, since every field is final.
        super(bindingComponent, root, localFieldCount);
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
    /**
     * Returns the binding for the inflated card. A caller may pass its own component here instead
     * of going through inflate(), which always supplies null.
     */
    @NonNull
    public static UpdateCardUploadedBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // With attachToRoot false, as a list row usually is, root only supplies layout params and
        // the caller adds the card itself.
        return (UpdateCardUploadedBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.update_card_uploaded,
                root,
                attachToRoot,
                bindingComponent);
    }
    /**
     * root and attachToRoot pass straight through, while the component on this path is always
     * null.
     */
    @NonNull
    public static UpdateCardUploadedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() runs before delegating with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
