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

/**
 * Base binding for the update_card_following layout, holding thirty-one views. Fields are declared
 * in a different order from the constructor parameters, and subclasses must follow the parameter
 * list.
 */
public abstract class UpdateCardFollowingBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout frameContainer;
    public final Button buttonTwo;
    public final TextView nameText;
    public final TextView textEight;
    public final TextView actionText;
    public final TextView textThree;
    public final TextView textFive;
    public final LinearLayout linearOne;
    public final TextView textSeven;
    public final TextView textSix;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final ImageView badgeImage;
    public final ImageView headerIcon;
    public final Button buttonOne;
    public final LinearLayout linearTwo;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final TextView textFour;
    public final ImageView imageView;
    public final CircularImageView avatarImage;
    public final TextView headerText;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final TextView textTwo;
    public final CircularImageView avatarTwo;
    public final LottieAnimationView animation;
    public final CardView cardThree;
    public final ImageView iconTwo;
    public final TextView textOne;
    public final FrameLayout frameTwo;

    /**
     * Many neighbouring parameters share a type (TextView, FrameLayout, CardView, ImageView,
     * CircularImageView), so the compiler cannot catch an argument passed in the wrong position.
     * Reordering means checking each subclass call.
     */
    protected UpdateCardFollowingBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameContainer
        , TextView headerText
        , ImageView headerIcon
        , LottieAnimationView animation
        , ImageView imageView
        , TextView actionText
        , Button buttonOne
        , Button buttonTwo
        , ImageView iconOne
        , CardView cardOne
        , ImageView iconTwo
        , CardView cardTwo
        , ImageView iconThree
        , CardView cardThree
        , TextView textOne
        , CircularImageView avatarImage
        , TextView nameText
        , LinearLayout linearOne
        , TextView textTwo
        , FrameLayout frameOne
        , FrameLayout frameTwo
        , TextView textThree
        , ImageView badgeImage
        , LinearLayout linearTwo
        , TextView textFour
        , FrameLayout frameThree
        , TextView textFive
        , TextView textSix
        , CircularImageView avatarTwo
        , TextView textSeven
        , TextView textEight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.animation = animation;
        this.imageView = imageView;
        this.actionText = actionText;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.iconOne = iconOne;
        this.cardOne = cardOne;
        this.iconTwo = iconTwo;
        this.cardTwo = cardTwo;
        this.iconThree = iconThree;
        this.cardThree = cardThree;
        this.textOne = textOne;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.linearOne = linearOne;
        this.textTwo = textTwo;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.textThree = textThree;
        this.badgeImage = badgeImage;
        this.linearTwo = linearTwo;
        this.textFour = textFour;
        this.frameThree = frameThree;
        this.textFive = textFive;
        this.textSix = textSix;
        this.avatarTwo = avatarTwo;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    @NonNull
    public static UpdateCardFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The fetched default component is discarded; inflation always goes ahead with a null
        // component through this overload.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static UpdateCardFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while the layout's generated class extends this type.
        return (UpdateCardFollowingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.update_card_following, root, attachToRoot, bindingComponent);
    }
}
