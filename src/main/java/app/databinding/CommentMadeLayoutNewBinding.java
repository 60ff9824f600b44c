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
 * View references for R.layout.comment_made_layout_new. It has five CircularImageView fields and
 * two LottieAnimationView fields, which differ only by the constructor position they were taken
 * from.
 */
public abstract class CommentMadeLayoutNewBinding extends ViewDataBinding {
    @NonNull
    public final CircularImageView avatarImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CircularImageView coAvatar;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView footerCountText;
    @NonNull
    public final CardView headerCard;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final TextView upvoteText;
    @NonNull
    public final LottieAnimationView likeAnimation;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CircularImageView userAvatar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final CircularImageView thirdAvatar;
    @NonNull
    public final Button replyButton;
    @NonNull
    public final CircularImageView badgeAvatar;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final CardView mediaCard;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final ImageView replyIcon;

    /**
     * The constructor order differs from the field order. In particular, avatarImage, badgeAvatar,
     * userAvatar, coAvatar and thirdAvatar are all CircularImageView, so reordering them compiles
     * but binds the wrong avatars.
     */
    protected CommentMadeLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, CardView headerCard, CircularImageView avatarImage, CircularImageView badgeAvatar,
            TextView timeText, ImageView likeIcon, LottieAnimationView likeAnimation, ImageView replyIcon, ScrollView scrollView,
            TextView bodyText, TextView replyCountText, Button replyButton, TextView upvoteText,
            FrameLayout contentFrame, CardView mediaCard, ImageView mediaImage, FrameLayout footerFrame,
            TextView footerText, TextView footerCountText, ImageView shareIcon, ImageView moreIcon,
            TextView moreText, AppCompatRatingBar ratingBar, ConstraintLayout rootLayout, View separator,
            LottieAnimationView loadingAnimation, CircularImageView userAvatar, CircularImageView coAvatar, CircularImageView thirdAvatar,
            TextView statusText, ImageView statusIcon, TextView dateText) {
        // Fields are final and assigned exactly once after the superclass sets up rebind tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.headerCard = headerCard;
        this.avatarImage = avatarImage;
        this.badgeAvatar = badgeAvatar;
        this.timeText = timeText;
        this.likeIcon = likeIcon;
        this.likeAnimation = likeAnimation;
        this.replyIcon = replyIcon;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.replyCountText = replyCountText;
        this.replyButton = replyButton;
        this.upvoteText = upvoteText;
        this.contentFrame = contentFrame;
        this.mediaCard = mediaCard;
        this.mediaImage = mediaImage;
        this.footerFrame = footerFrame;
        this.footerText = footerText;
        this.footerCountText = footerCountText;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.moreText = moreText;
        this.ratingBar = ratingBar;
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.loadingAnimation = loadingAnimation;
        this.userAvatar = userAvatar;
        this.coAvatar = coAvatar;
        this.thirdAvatar = thirdAvatar;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.dateText = dateText;
    }

    /**
     * Passes null as the component. Pass attachToParent false when a list adapter will add the
     * row.
     */
    @NonNull
    public static CommentMadeLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static CommentMadeLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast depends on R.layout.comment_made_layout_new producing a subclass of this type.
        return (CommentMadeLayoutNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_made_layout_new, parent, attachToParent, component);
    }
}
