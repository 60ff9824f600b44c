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
 * View references for R.layout.book_detail_screen, including one nested binding, includedToolbar,
 * for an included layout. All fields are set once and never reassigned.
 */
public abstract class BookDetailScreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout commentFrame;
    @NonNull
    public final Button readButton;
    @NonNull
    public final FrameLayout reviewFrame;
    @NonNull
    public final TextView bookTitleText;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout chaptersContainer;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView followText;
    @NonNull
    public final FrameLayout backFrame;
    @NonNull
    public final TextView menuText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout downloadFrame;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final View reviewDivider;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final FrameLayout playFrame;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final TextView navText;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final LinearLayout tagsContainer;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final CircularImageView authorAvatar;
    @NonNull
    public final ViewPager contentPager;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This field holds the binding of the included layout, not a View. Its own views are reached
     * through its fields, and it has its own rebind state.
     */
    @NonNull
    public final ConstraintRowBinding includedToolbar;
    @NonNull
    public final TextView screenTitle;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final TextView sharesText;
    @NonNull
    public final TextView likesText;
    @NonNull
    public final ImageView ratingIcon;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView navIcon;
    @NonNull
    public final LinearLayout authorContainer;
    @NonNull
    public final TextView playText;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView viewsText;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final FrameLayout followFrame;
    @NonNull
    public final ImageView reviewIcon;
    @NonNull
    public final FrameLayout moreFrame;
    /**
     * A ComposeView hosting Compose content inside this view hierarchy. Setting its content is
     * left to the caller.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final View playDivider;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView verifiedIcon;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final FrameLayout coverFrame;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView verifiedText;

    /**
     * This signature takes sixty views plus an included binding. Its parameter order differs from
     * the field order, so any caller must follow this list exactly; many adjacent arguments share
     * a type (TextView, FrameLayout, View), and a transposition compiles without error.
     */
    protected BookDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerContainer, AppBarLayout appBar, TextView screenTitle, FrameLayout backFrame,
            ImageButton backButton, ConstraintRowBinding includedToolbar, CollapsingToolbarLayout collapsingToolbar,
            ConstraintLayout contentLayout, FrameLayout coverFrame, TextView bookTitleText, LinearLayout authorContainer,
            Button readButton, TextView descriptionText, ImageView coverImage, View divider, LinearLayout tagsContainer,
            LinearLayout chaptersContainer, CardView infoCard, TextView ratingText, ImageView ratingIcon,
            TextView viewsText, TextView likesText, TextView sharesText, FrameLayout followFrame, TextView followText,
            TextView genreText, TextView ageText, FrameLayout downloadFrame, ImageView downloadIcon,
            ImageView shareIcon, TextView shareText, TextView commentText, FrameLayout commentFrame,
            ConstraintLayout bottomBar, View bottomDivider, View topDivider, ImageView favoriteIcon,
            ComposeView composeView, FrameLayout playFrame, View playDivider, TextView playText,
            CoordinatorLayout coordinatorLayout, ImageView menuIcon, TextView menuText, FrameLayout moreFrame,
            FrameLayout reviewFrame, View reviewDivider, TextView reviewText, ImageView reviewIcon,
            TabLayout tabLayout, NestedScrollView scrollView, LinearLayout actionsContainer, TextView subtitleText,
            Toolbar toolbar, ImageView navIcon, TextView navText, TextView headlineText, CircularImageView authorAvatar,
            FrameLayout avatarFrame, ImageView verifiedIcon, TextView verifiedText, ViewPager contentPager) {
        // The superclass must be constructed before the fields are assigned. _localFieldCount
        // tells it how many observable slots to track for this screen.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.appBar = appBar;
        this.screenTitle = screenTitle;
        this.backFrame = backFrame;
        this.backButton = backButton;
        // The included binding comes from the same inflation as the rest of the fields, so it
        // shares their lifetime. It must not be reused after the root is discarded.
        this.includedToolbar = includedToolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.coverFrame = coverFrame;
        this.bookTitleText = bookTitleText;
        this.authorContainer = authorContainer;
        this.readButton = readButton;
        this.descriptionText = descriptionText;
        this.coverImage = coverImage;
        this.divider = divider;
        this.tagsContainer = tagsContainer;
        this.chaptersContainer = chaptersContainer;
        this.infoCard = infoCard;
        this.ratingText = ratingText;
        this.ratingIcon = ratingIcon;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.sharesText = sharesText;
        this.followFrame = followFrame;
        this.followText = followText;
        this.genreText = genreText;
        this.ageText = ageText;
        this.downloadFrame = downloadFrame;
        this.downloadIcon = downloadIcon;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.commentText = commentText;
        this.commentFrame = commentFrame;
        this.bottomBar = bottomBar;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.favoriteIcon = favoriteIcon;
        this.composeView = composeView;
        this.playFrame = playFrame;
        this.playDivider = playDivider;
        this.playText = playText;
        this.coordinatorLayout = coordinatorLayout;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.moreFrame = moreFrame;
        this.reviewFrame = reviewFrame;
        this.reviewDivider = reviewDivider;
        this.reviewText = reviewText;
        this.reviewIcon = reviewIcon;
        this.tabLayout = tabLayout;
        this.scrollView = scrollView;
        this.actionsContainer = actionsContainer;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.navIcon = navIcon;
        this.navText = navText;
        this.headlineText = headlineText;
        this.authorAvatar = authorAvatar;
        this.avatarFrame = avatarFrame;
        this.verifiedIcon = verifiedIcon;
        this.verifiedText = verifiedText;
        this.contentPager = contentPager;
    }

    /**
     * Passes a null component. For a fragment screen, attachToParent is normally false so the host
     * can add the returned root itself.
     */
    @NonNull
    public static BookDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static BookDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast fails with a ClassCastException if R.layout.book_detail_screen does not produce
        // a subclass of this type.
        return (BookDetailScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.book_detail_screen, parent, attachToParent, component);
    }
}
