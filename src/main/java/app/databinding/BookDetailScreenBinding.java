/*
 * Holds direct references to the views of R.layout.book_detail_screen, so callers reach each
 * widget through a typed final field instead of looking it up by id. The abstract class fixes the
 * field set and a protected constructor that a subclass calls once with every view. The two static
 * inflate methods are the entry point. Both end in ViewDataBinding.inflateInternal with this
 * layout id and cast the result back to this type. The fields are final, so after construction
 * each keeps pointing at the same view for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Abstract, so an instance only comes from a subclass that calls the protected constructor;
 * callers normally obtain one through inflate rather than by constructing it.
 */
public abstract class BookDetailScreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout reportShow;
    @NonNull
    public final Button followUnfollowBtn;
    @NonNull
    public final FrameLayout showRankingContainer;
    @NonNull
    public final TextView daysToGoContainer;
    @NonNull
    public final FrameLayout userInfoContainer;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout giveRatingParent;
    @NonNull
    public final LinearLayout actionContainer;
    /**
     * Typed as plain View, like sepmid1, showToolbarBg, showCompletionToolbar and
     * fullRatingOpener, so only View methods are available on these without a cast.
     */
    @NonNull
    public final View sepmid2;
    @NonNull
    public final TextView numberOfReviews;
    @NonNull
    public final FrameLayout backButton;
    @NonNull
    public final TextView showName;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout playNowRef;
    @NonNull
    public final ImageView showImage;
    @NonNull
    public final TextView infoMsgLabel;
    @NonNull
    public final View showToolbarBg;
    @NonNull
    public final ImageView profileBadge;
    @NonNull
    public final NestedScrollView tabsHolder;
    @NonNull
    public final TextView uploadTitleLabel;
    @NonNull
    public final FrameLayout shareShow;
    @NonNull
    public final TextView showToolbarTitle;
    @NonNull
    public final TextView uploadSubTitleLable;
    /**
     * A ConstraintLayout held as an ordinary field; nothing in this class makes it the same object
     * as getRoot, so root-level work should go through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootBg;
    @NonNull
    public final TextView reads;
    @NonNull
    public final LinearLayout giveRatingBar;
    @NonNull
    public final ImageView rankingImage;
    /**
     * A CircularImageView, separate from profileBadge and userLegacyBadge, which are plain
     * ImageView fields.
     */
    @NonNull
    public final CircularImageView userImage;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public final TabLayout tabs;
    /**
     * A binding object of type ConstraintRowBinding rather than a view, so the included layout's
     * widgets are reached through that type's own members, not through fields of this class.
     */
    @NonNull
    public final ConstraintRowBinding includedToolbar;
    @NonNull
    public final TextView averageRating;
    @NonNull
    public final CardView imageWrapper;
    @NonNull
    public final TextView langaugeSelectText;
    @NonNull
    public final TextView langaugeSelectSave;
    @NonNull
    public final ImageView ivFaq;
    @NonNull
    public final ImageView freeNovelTimerImg;
    @NonNull
    public final ImageView uploadFrequencyImage;
    @NonNull
    public final LinearLayout editBook;
    @NonNull
    public final TextView showDescriptionText;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarShow;
    @NonNull
    public final TextView langaugeSelectNo;
    @NonNull
    public final ImageView shareBtn;
    @NonNull
    public final View fullRatingOpener;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView rankingText;
    @NonNull
    public final TextView followersCount;
    @NonNull
    public final LinearLayout timerLayout;
    @NonNull
    public final FrameLayout langaugeToolTip;
    @NonNull
    public final ImageView subscribedImage;
    @NonNull
    public final FrameLayout showNameContainer;
    /**
     * A ComposeView, so its content is supplied from Compose code with setContent rather than by
     * adding child views.
     */
    @NonNull
    public final ComposeView shareOption;
    @NonNull
    public final View showCompletionToolbar;
    @NonNull
    public final ImageButton backToTopButton;
    @NonNull
    public final View sepmid1;
    @NonNull
    public final ImageView userLegacyBadge;
    @NonNull
    public final TextView oppositeLanguageText;
    @NonNull
    public final TextView playCount;
    @NonNull
    public final FrameLayout contentLanguageContainer;
    @NonNull
    public final TextView timerTxt;
    @NonNull
    public final ConstraintLayout completionDetails;
    @NonNull
    public final TextView userName;

    protected BookDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionContainer, AppBarLayout appBarLayout, TextView averageRating, FrameLayout backButton,
            ImageButton backToTopButton, ConstraintRowBinding includedToolbar, CollapsingToolbarLayout collapsingToolbarShow,
            ConstraintLayout completionDetails, FrameLayout contentLanguageContainer, TextView daysToGoContainer, LinearLayout editBook,
            Button followUnfollowBtn, TextView followersCount, ImageView freeNovelTimerImg, View fullRatingOpener, LinearLayout giveRatingBar,
            LinearLayout giveRatingParent, CardView imageWrapper, TextView infoMsgLabel, ImageView ivFaq,
            TextView langaugeSelectNo, TextView langaugeSelectSave, TextView langaugeSelectText, FrameLayout langaugeToolTip, TextView numberOfReviews,
            TextView oppositeLanguageText, TextView playCount, FrameLayout playNowRef, ImageView profileBadge,
            ImageView rankingImage, TextView rankingText, TextView reads, FrameLayout reportShow,
            ConstraintLayout rootBg, View sepmid1, View sepmid2, ImageView shareBtn,
            ComposeView shareOption, FrameLayout shareShow, View showCompletionToolbar, TextView showDescriptionText,
            CoordinatorLayout coordinatorLayout, ImageView showImage, TextView showName, FrameLayout showNameContainer,
            FrameLayout showRankingContainer, View showToolbarBg, TextView showToolbarTitle, ImageView subscribedImage,
            TabLayout tabs, NestedScrollView tabsHolder, LinearLayout timerLayout, TextView timerTxt,
            Toolbar toolbar, ImageView uploadFrequencyImage, TextView uploadSubTitleLable, TextView uploadTitleLabel, CircularImageView userImage,
            FrameLayout userInfoContainer, ImageView userLegacyBadge, TextView userName, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.appBarLayout = appBarLayout;
        this.averageRating = averageRating;
        this.backButton = backButton;
        this.backToTopButton = backToTopButton;
        this.includedToolbar = includedToolbar;
        this.collapsingToolbarShow = collapsingToolbarShow;
        this.completionDetails = completionDetails;
        this.contentLanguageContainer = contentLanguageContainer;
        this.daysToGoContainer = daysToGoContainer;
        this.editBook = editBook;
        this.followUnfollowBtn = followUnfollowBtn;
        this.followersCount = followersCount;
        this.freeNovelTimerImg = freeNovelTimerImg;
        this.fullRatingOpener = fullRatingOpener;
        this.giveRatingBar = giveRatingBar;
        this.giveRatingParent = giveRatingParent;
        this.imageWrapper = imageWrapper;
        this.infoMsgLabel = infoMsgLabel;
        this.ivFaq = ivFaq;
        this.langaugeSelectNo = langaugeSelectNo;
        this.langaugeSelectSave = langaugeSelectSave;
        this.langaugeSelectText = langaugeSelectText;
        this.langaugeToolTip = langaugeToolTip;
        this.numberOfReviews = numberOfReviews;
        this.oppositeLanguageText = oppositeLanguageText;
        this.playCount = playCount;
        this.playNowRef = playNowRef;
        this.profileBadge = profileBadge;
        this.rankingImage = rankingImage;
        this.rankingText = rankingText;
        this.reads = reads;
        this.reportShow = reportShow;
        this.rootBg = rootBg;
        this.sepmid1 = sepmid1;
        this.sepmid2 = sepmid2;
        this.shareBtn = shareBtn;
        this.shareOption = shareOption;
        this.shareShow = shareShow;
        this.showCompletionToolbar = showCompletionToolbar;
        this.showDescriptionText = showDescriptionText;
        // coordinatorLayout is received between showDescriptionText and showImage, so in a
        // caller's argument list it has to be found by position, not by name order.
        this.coordinatorLayout = coordinatorLayout;
        this.showImage = showImage;
        this.showName = showName;
        this.showNameContainer = showNameContainer;
        this.showRankingContainer = showRankingContainer;
        this.showToolbarBg = showToolbarBg;
        this.showToolbarTitle = showToolbarTitle;
        this.subscribedImage = subscribedImage;
        this.tabs = tabs;
        this.tabsHolder = tabsHolder;
        this.timerLayout = timerLayout;
        this.timerTxt = timerTxt;
        this.toolbar = toolbar;
        this.uploadFrequencyImage = uploadFrequencyImage;
        this.uploadSubTitleLable = uploadSubTitleLable;
        this.uploadTitleLabel = uploadTitleLabel;
        this.userImage = userImage;
        this.userInfoContainer = userInfoContainer;
        this.userLegacyBadge = userLegacyBadge;
        this.userName = userName;
        this.viewpager = viewpager;
    }

    /**
     * Passes a null component to the four-argument overload. With a non-null parent and
     * attachToParent false, the parent only supplies layout parameters for the inflated root; with
     * attachToParent true the root is also added to parent.
     */
    @NonNull
    public static BookDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates R.layout.book_detail_screen through ViewDataBinding.inflateInternal; the cast
     * throws ClassCastException if the binding built for that layout is not a
     * BookDetailScreenBinding, so this layout id and class must stay paired.
     */
    @NonNull
    public static BookDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (BookDetailScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.book_detail_screen, parent, attachToParent, component);
    }
}
