package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Generated bindings for {@code update_card_quote_uploaded.xml}.
 */
public abstract class UpdateCardQuoteUploadedBinding extends ViewDataBinding {

    /**
     * Holder for the quote card's 25 views, all set once in the constructor.
     */
    public final FrameLayout container;
    public final TextView quoteText;
    public final ImageView quoteImage;
    public final LottieAnimationView uploadAnimation;
    public final ImageView checkImage;
    public final TextView authorText;
    public final Button shareButton;
    public final TextView dateText;
    public final FrameLayout footerFrame;
    public final FrameLayout imageFrame;
    public final TextView titleText;
    public final ImageView backgroundImage;
    public final LinearLayout actionLayout;
    public final TextView likesText;
    public final ImageView likeIcon;
    public final TextView commentsText;
    public final ImageView commentIcon;
    public final CardView cardView;
    public final TextView shareText;
    public final FrameLayout bottomFrame;
    public final TextView followText;
    public final TextView nameText;
    public final ImageView avatarImage;
    public final CircularImageView avatarView;
    public final TextView timeText;

    /**
     * Parameter order is the only contract with subclasses; many adjacent TextView, ImageView and
     * FrameLayout parameters, swapped, compile but bind the wrong views.
     */
    protected UpdateCardQuoteUploadedBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout container,
            TextView quoteText,
            ImageView quoteImage,
            LottieAnimationView uploadAnimation,
            ImageView checkImage,
            TextView authorText,
            Button shareButton,
            TextView dateText,
            FrameLayout footerFrame,
            FrameLayout imageFrame,
            TextView titleText,
            ImageView backgroundImage,
            LinearLayout actionLayout,
            TextView likesText,
            ImageView likeIcon,
            TextView commentsText,
            ImageView commentIcon,
            CardView cardView,
            TextView shareText,
            FrameLayout bottomFrame,
            TextView followText,
            TextView nameText,
            ImageView avatarImage,
            CircularImageView avatarView,
            TextView timeText
    ) {
        // The base constructor takes the root and the observable field count before any field is
        // assigned.
        super(component, root, localFieldCount);
        this.container = container;
        this.quoteText = quoteText;
        this.quoteImage = quoteImage;
        this.uploadAnimation = uploadAnimation;
        this.checkImage = checkImage;
        this.authorText = authorText;
        this.shareButton = shareButton;
        this.dateText = dateText;
        this.footerFrame = footerFrame;
        this.imageFrame = imageFrame;
        this.titleText = titleText;
        this.backgroundImage = backgroundImage;
        this.actionLayout = actionLayout;
        this.likesText = likesText;
        this.likeIcon = likeIcon;
        this.commentsText = commentsText;
        this.commentIcon = commentIcon;
        this.cardView = cardView;
        this.shareText = shareText;
        this.bottomFrame = bottomFrame;
        this.followText = followText;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
        this.timeText = timeText;
    }

    public static UpdateCardQuoteUploadedBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The default component lookup is ignored; the null component passed next is what applies.
        DataBindingUtil.getDefaultComponent();
        // Routes to the four-argument overload with a null component.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static UpdateCardQuoteUploadedBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // The cast holds only while update_card_quote_uploaded generates this binding class.
        return (UpdateCardQuoteUploadedBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.update_card_quote_uploaded,
                parent,
                attachToParent,
                component
        );
    }
}
