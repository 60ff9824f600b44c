package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Abstract holder for the card's views; a generated subclass supplies them from the inflated
 * layout.
 */
public abstract class LottieCardBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final LottieAnimationView animationView;
    public final ImageView iconImage;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView thumbImage;
    public final TextView durationText;
    public final CircularImageView avatarView;
    public final TextView captionText;
    public final View dividerView;

    /**
     * Parameters are positional: a subclass passing two views of the same type in swapped order
     * compiles, but binds the wrong views.
     */
    protected LottieCardBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView backgroundImage,
            LottieAnimationView animationView,
            ImageView iconImage,
            FrameLayout leftFrame,
            FrameLayout rightFrame,
            TextView titleText,
            TextView subtitleText,
            ImageView thumbImage,
            TextView durationText,
            CircularImageView avatarView,
            TextView captionText,
            View dividerView
    ) {
        // The superclass must be initialised before any view field is assigned.
        super(component, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbImage = thumbImage;
        this.durationText = durationText;
        this.avatarView = avatarView;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }
}
