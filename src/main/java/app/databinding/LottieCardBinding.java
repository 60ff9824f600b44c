/*
 * Groups the views of a card layout as public final fields filled in once by the constructor.
 * These are an image with user name, picture and time, a like area with liked, disliked and
 * animated states, a like count, a share label and a separator. The class is abstract with no
 * inflate method, so a subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LottieCardBinding extends ViewDataBinding {

    public final ImageView commentDisliked;
    public final LottieAnimationView commentLikeAnim;
    public final ImageView commentLiked;
    public final FrameLayout frameLayout3;
    public final FrameLayout likeStuffContainer;
    public final TextView numOfLikes;
    public final TextView quoteCreateTime;
    public final ImageView quoteImage;
    public final TextView quoteShare;
    public final CircularImageView quoteUserImage;
    public final TextView quoteUserName;
    /**
     * The sep field is typed as plain View, so only View methods such as visibility and background
     * apply to it without a cast.
     */
    public final View sep;

    /**
     * Twelve views follow the three ViewDataBinding arguments. Several ImageView, FrameLayout and
     * TextView parameters sit close together, so the compiler cannot catch a subclass that passes
     * them in the wrong order.
     */
    protected LottieCardBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView commentDisliked,
            LottieAnimationView commentLikeAnim,
            ImageView commentLiked,
            FrameLayout frameLayout3,
            FrameLayout likeStuffContainer,
            TextView numOfLikes,
            TextView quoteCreateTime,
            ImageView quoteImage,
            TextView quoteShare,
            CircularImageView quoteUserImage,
            TextView quoteUserName,
            View sep
    ) {
        super(component, root, localFieldCount);
        this.commentDisliked = commentDisliked;
        this.commentLikeAnim = commentLikeAnim;
        this.commentLiked = commentLiked;
        this.frameLayout3 = frameLayout3;
        this.likeStuffContainer = likeStuffContainer;
        this.numOfLikes = numOfLikes;
        this.quoteCreateTime = quoteCreateTime;
        this.quoteImage = quoteImage;
        this.quoteShare = quoteShare;
        this.quoteUserImage = quoteUserImage;
        this.quoteUserName = quoteUserName;
        this.sep = sep;
    }
}
