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

/**
 * Base binding for an uploaded-update card with twenty-six views, all declared non-null.
 */
public abstract class UpdateCardUploadedBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout cardContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final LottieAnimationView uploadAnimation;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView viewsText;
    @NonNull
    public final FrameLayout playContainer;
    @NonNull
    public final FrameLayout menuContainer;
    @NonNull
    public final TextView durationLabel;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView likesText;
    @NonNull
    public final TextView commentsText;
    @NonNull
    public final TextView sharesText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final CardView uploadCard;
    @NonNull
    public final TextView episodeText;
    @NonNull
    public final FrameLayout badgeContainer;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ImageView progressIcon;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final CircularImageView authorAvatar;
    @NonNull
    public final TextView authorBio;
    /**
     * The parameters map one-to-one and in order onto the fields below. A subclass that passes its
     * views in a different order assigns the wrong widget without error, whenever the types line
     * up. For example, swapping likesText and commentsText compiles, because both are TextView.
     */
    protected UpdateCardUploadedBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout cardContainer, TextView titleText,
            ImageView thumbnailImage,
            LottieAnimationView uploadAnimation,
            ImageView statusIcon,
            LinearLayout infoLayout,
            TextView dateText,
            TextView viewsText,
            FrameLayout playContainer,
            FrameLayout menuContainer,
            TextView durationLabel,
            TextView categoryText,
            ImageView shareIcon,
            LinearLayout actionLayout,
            TextView likesText,
            TextView commentsText,
            TextView sharesText,
            ImageView moreIcon,
            CardView uploadCard,
            TextView episodeText,
            FrameLayout badgeContainer,
            TextView badgeText,
            ImageView progressIcon,
            TextView authorName,
            CircularImageView authorAvatar,
            TextView authorBio
                                         ) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.uploadAnimation = uploadAnimation;
        this.statusIcon = statusIcon;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.viewsText = viewsText;
        this.playContainer = playContainer;
        this.menuContainer = menuContainer;
        this.durationLabel = durationLabel;
        this.categoryText = categoryText;
        this.shareIcon = shareIcon;
        this.actionLayout = actionLayout;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.sharesText = sharesText;
        this.moreIcon = moreIcon;
        this.uploadCard = uploadCard;
        this.episodeText = episodeText;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.progressIcon = progressIcon;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
        this.authorBio = authorBio;
    }
    @NonNull
    public static UpdateCardUploadedBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflates update_card_uploaded. If root is null, attachToRoot has no parent to attach to.
        return (UpdateCardUploadedBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.update_card_uploaded,
                root,
                attachToRoot,
                bindingComponent);
    }
    @NonNull
    public static UpdateCardUploadedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() runs before delegating with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
