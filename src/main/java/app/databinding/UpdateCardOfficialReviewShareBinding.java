package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Holds the views of the shareable official review card. Subclasses must pass all 30 views in the
 * declared order.
 */
public abstract class UpdateCardOfficialReviewShareBinding extends ViewDataBinding {

    public final AppCompatRatingBar ratingBar;
    public final TextView tvHeading;
    public final FrameLayout reviewContainer;
    public final TextView featuredComment;
    public final ImageView likeBtn;
    public final LottieAnimationView likeBtnLottie;
    public final ImageView likeBtnNew111;
    public final LinearLayout llAdditionalFooter;
    public final TextView tvLikeCount;
    public final TextView tvReplyCount;
    public final FrameLayout curBg;
    public final FrameLayout curBgTwo;
    public final TextView numOfNovels;
    public final TextView tvPublishedDate;
    public final ImageView tvShare;
    public final LinearLayout llFooter;
    public final TextView tvFooterSubheading;
    public final TextView tvFooterTextOne;
    public final TextView tvFooterTextTwo;
    public final ImageView tvFooterIcon;
    public final CardView cardView;
    public final TextView creationLabel;
    public final FrameLayout curBgThree;
    public final TextView editLabel;
    public final FrameLayout libraryBg;
    public final CircularImageView userImage;
    public final TextView userNameView;
    public final ImageView verifiedBadge;
    public final CircularImageView verifiedCreatorImg;
    public final TextView verifiedCreatorName;

    protected UpdateCardOfficialReviewShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatRatingBar ratingBar
            , TextView tvHeading
            , FrameLayout reviewContainer
            , TextView featuredComment
            , ImageView likeBtn
            , LottieAnimationView likeBtnLottie
            , ImageView likeBtnNew111
            , LinearLayout llAdditionalFooter
            , TextView tvLikeCount
            , TextView tvReplyCount
            , FrameLayout curBg
            , FrameLayout curBgTwo
            , TextView numOfNovels
            , TextView tvPublishedDate
            , ImageView tvShare
            , LinearLayout llFooter
            , TextView tvFooterSubheading
            , TextView tvFooterTextOne
            , TextView tvFooterTextTwo
            , ImageView tvFooterIcon
            , CardView cardView
            , TextView creationLabel
            , FrameLayout curBgThree
            , TextView editLabel
            , FrameLayout libraryBg
            , CircularImageView userImage
            , TextView userNameView
            , ImageView verifiedBadge
            , CircularImageView verifiedCreatorImg
            , TextView verifiedCreatorName
    ) {
        // Several parameters share a type, such as TextView and FrameLayout. The compiler cannot
        // catch a swapped pair, so the order matters here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.tvHeading = tvHeading;
        this.reviewContainer = reviewContainer;
        this.featuredComment = featuredComment;
        this.likeBtn = likeBtn;
        this.likeBtnLottie = likeBtnLottie;
        this.likeBtnNew111 = likeBtnNew111;
        this.llAdditionalFooter = llAdditionalFooter;
        this.tvLikeCount = tvLikeCount;
        this.tvReplyCount = tvReplyCount;
        this.curBg = curBg;
        this.curBgTwo = curBgTwo;
        this.numOfNovels = numOfNovels;
        this.tvPublishedDate = tvPublishedDate;
        this.tvShare = tvShare;
        this.llFooter = llFooter;
        this.tvFooterSubheading = tvFooterSubheading;
        this.tvFooterTextOne = tvFooterTextOne;
        this.tvFooterTextTwo = tvFooterTextTwo;
        this.tvFooterIcon = tvFooterIcon;
        this.cardView = cardView;
        this.creationLabel = creationLabel;
        this.curBgThree = curBgThree;
        this.editLabel = editLabel;
        this.libraryBg = libraryBg;
        this.userImage = userImage;
        this.userNameView = userNameView;
        this.verifiedBadge = verifiedBadge;
        this.verifiedCreatorImg = verifiedCreatorImg;
        this.verifiedCreatorName = verifiedCreatorName;
    }



    /**
     * Uses no binding component. The default component is fetched but its result is dropped, and
     * null is passed on.
     */
    public static UpdateCardOfficialReviewShareBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates update_card_official_review_share under root. It attaches only when attachToRoot is
     * true.
     */
    public static UpdateCardOfficialReviewShareBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (UpdateCardOfficialReviewShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_card_official_review_share, root, attachToRoot, bindingComponent);
    }

}
