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

/**
 * Holds the views of a reply row. Subclasses pass every view in the same order as the fields are
 * declared.
 */
public abstract class RepliesRowBinding extends ViewDataBinding {

    public final CardView cardContainer;
    public final ConstraintLayout container;
    public final ImageView ivLikeStatus;
    public final LottieAnimationView likeAnimationView;
    public final ImageView moreButton;
    public final ScrollView parentLayout;
    public final TextView tvAuthorName;
    public final TextView tvComment;
    public final Button tvPostReply;
    public final TextView tvReplyComment;
    public final CardView mediaContainer;
    public final ImageView mediaImageView;
    public final FrameLayout mediaPlayerContainer;
    public final TextView ratingComment;
    public final TextView tvCommentCount;
    public final ImageView tvShare;
    public final ImageView btnEdit;
    public final TextView tvRatingText;
    public final TextView ratingDate;
    public final AppCompatRatingBar ratingBar;
    public final View separator;
    public final LottieAnimationView storyLoader;
    public final CircularImageView userImage;
    public final CircularImageView verifiedBadge;
    public final CircularImageView verifiedCreatorImg;
    public final TextView verifiedCreatorName;
    public final ImageView vipBadge;

    protected RepliesRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardContainer
            , ConstraintLayout container
            , ImageView ivLikeStatus
            , LottieAnimationView likeAnimationView
            , ImageView moreButton
            , ScrollView parentLayout
            , TextView tvAuthorName
            , TextView tvComment
            , Button tvPostReply
            , TextView tvReplyComment
            , CardView mediaContainer
            , ImageView mediaImageView
            , FrameLayout mediaPlayerContainer
            , TextView ratingComment
            , TextView tvCommentCount
            , ImageView tvShare
            , ImageView btnEdit
            , TextView tvRatingText
            , TextView ratingDate
            , AppCompatRatingBar ratingBar
            , View separator
            , LottieAnimationView storyLoader
            , CircularImageView userImage
            , CircularImageView verifiedBadge
            , CircularImageView verifiedCreatorImg
            , TextView verifiedCreatorName
            , ImageView vipBadge
    ) {
        // The fields are final, so each view reference is fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.container = container;
        this.ivLikeStatus = ivLikeStatus;
        this.likeAnimationView = likeAnimationView;
        this.moreButton = moreButton;
        this.parentLayout = parentLayout;
        this.tvAuthorName = tvAuthorName;
        this.tvComment = tvComment;
        this.tvPostReply = tvPostReply;
        this.tvReplyComment = tvReplyComment;
        this.mediaContainer = mediaContainer;
        this.mediaImageView = mediaImageView;
        this.mediaPlayerContainer = mediaPlayerContainer;
        this.ratingComment = ratingComment;
        this.tvCommentCount = tvCommentCount;
        this.tvShare = tvShare;
        this.btnEdit = btnEdit;
        this.tvRatingText = tvRatingText;
        this.ratingDate = ratingDate;
        this.ratingBar = ratingBar;
        this.separator = separator;
        this.storyLoader = storyLoader;
        this.userImage = userImage;
        this.verifiedBadge = verifiedBadge;
        this.verifiedCreatorImg = verifiedCreatorImg;
        this.verifiedCreatorName = verifiedCreatorName;
        this.vipBadge = vipBadge;
    }



    /**
     * Uses no binding component. The default component is fetched but its result is dropped, and
     * null is passed on.
     */
    public static RepliesRowBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates replies_layout_row. The cast holds only if that layout's generated binding extends
     * this class.
     */
    public static RepliesRowBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (RepliesRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.replies_layout_row, root, attachToRoot, bindingComponent);
    }

}
