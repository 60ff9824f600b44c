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

/**
 * View references for R.layout.update_card_rating. The layout holds many views of the same types
 * (ImageView, TextView, FrameLayout), so each field is identified only by its constructor
 * position.
 */
public abstract class UpdateCardRatingBinding extends ViewDataBinding {
    @NonNull
    public final Button followButton;
    @NonNull
    public final TextView followerText;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView viewsText;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout ribbonFrame;
    @NonNull
    public final LinearLayout tagsContainer;
    @NonNull
    public final TextView chapterText;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView lockText;
    @NonNull
    public final CardView contentCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout coverFrame;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CircularImageView userAvatar;
    @NonNull
    public final TextView likesText;

    /**
     * The parameter order does not follow the field declarations. Any caller or subclass must
     * follow this exact order, because reordering same-typed arguments such as the ImageView or
     * TextView runs compiles silently and misassigns views.
     */
    protected UpdateCardRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatRatingBar ratingBar, TextView titleText, FrameLayout coverFrame, TextView authorText, ImageView coverImage,
            LottieAnimationView animationView, ImageView likeIcon, LinearLayout tagsContainer, TextView tagText,
            Button followButton, TextView followerText, FrameLayout topFrame, FrameLayout bottomFrame,
            TextView viewsText, TextView likesText, ImageView shareIcon, LinearLayout footerContainer,
            TextView ratingText, TextView chapterText, ImageView playIcon, CardView contentCard,
            TextView dateText, FrameLayout ribbonFrame, TextView priceText, ImageView lockIcon,
            TextView lockText, CircularImageView userAvatar, TextView userName) {
        // Every field is final. Views added to tagsContainer or footerContainer at runtime will
        // not get fields of their own and must be looked up from those containers.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.coverFrame = coverFrame;
        this.authorText = authorText;
        this.coverImage = coverImage;
        this.animationView = animationView;
        this.likeIcon = likeIcon;
        this.tagsContainer = tagsContainer;
        this.tagText = tagText;
        this.followButton = followButton;
        this.followerText = followerText;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.shareIcon = shareIcon;
        this.footerContainer = footerContainer;
        this.ratingText = ratingText;
        this.chapterText = chapterText;
        this.playIcon = playIcon;
        this.contentCard = contentCard;
        this.dateText = dateText;
        this.ribbonFrame = ribbonFrame;
        this.priceText = priceText;
        this.lockIcon = lockIcon;
        this.lockText = lockText;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }

    /**
     * Inflates R.layout.update_card_rating with a null component. attachToParent true adds the
     * card to parent immediately, and the returned binding's root is then still the card itself.
     */
    @NonNull
    public static UpdateCardRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static UpdateCardRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (UpdateCardRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_card_rating, parent, attachToParent, component);
    }
}
