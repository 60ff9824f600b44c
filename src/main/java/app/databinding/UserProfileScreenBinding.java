/*
 * Declares the typed view references of the user profile screen layout and the entry points that
 * inflate it. The class is abstract: it stores each view passed to its constructor in a public
 * final field. It leaves executeBindings, hasPendingBindings, invalidateAll, setVariable and
 * onFieldChange to a subclass, which gets the views from the layout the way the other bindings
 * here do. inflate hands the layout id to ViewDataBinding.inflateInternal, which inflates the
 * layout and returns the binding created for it, typed as this class. Callers then use the fields
 * to reach views without findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.ui.androidtagview.TagContainerLayout;

public abstract class UserProfileScreenBinding extends ViewDataBinding {

    /**
     * Every field is public and final and is assigned once in the constructor from its matching
     * argument, so the references cannot change for the life of the binding.
     */
    public final AppBarLayout appBarLayout;

    public final ImageButton backButton;

    public final TagContainerLayout badgesTagGroup;

    public final CoordinatorLayout coordinator;

    public final ImageView coverImage;

    public final TextView daysLeftTextview;

    public final TextView descriptionExpander;

    public final FrameLayout descriptionExpanderContainer;

    public final ImageView facebookLink;

    public final Button followBtn;

    public final FrameLayout followerTab;

    public final FrameLayout followingTab;

    public final ImageView instagramLink;

    public final LottieAnimationView inviteAndEarn;

    public final TextView plays;

    public final FrameLayout playsBooksCount;

    public final TextView playsLabel;

    public final LinearLayout primeUserDaysLeftView;

    public final FrameLayout primeUserStatus;

    public final ImageView profileBadge;

    public final CircularImageView profileImage;

    public final RelativeLayout profileImgLayout;

    public final ImageButton settings;

    public final LinearLayout socialIconsContainer;

    public final TextView subscribers;

    public final TextView subscriptions;

    public final TabLayout tabs;

    public final TextView userBio;

    /**
     * Held as a plain View, like userToolbarBg, view10 and view9, so only View methods are
     * available without a cast.
     */
    public final View userCompletionToolbar;

    public final LinearLayout userMetricsContainer;

    public final TextView userName;

    public final ImageButton userOption;

    public final ConstraintLayout userProfileHeaderTitle;

    /**
     * A second CoordinatorLayout, separate from coordinator. The two are distinct constructor
     * arguments and must not be swapped.
     */
    public final CoordinatorLayout contentCoordinator;

    public final ImageButton userShare;

    public final View userToolbarBg;

    public final TextView userToolbarTitle;

    public final ImageView verifiedBadge;

    public final View view10;

    public final View view9;

    public final ViewPager viewpager;

    /**
     * Arguments are positional, and their order is the contract with any subclass. A subclass that
     * passes views in a different order would assign them to the wrong fields. The compiler only
     * catches this where the types differ, and many of the parameters are TextView, FrameLayout or
     * ImageView.
     */
    protected UserProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , ImageButton backButton
            , TagContainerLayout badgesTagGroup
            , CoordinatorLayout coordinator
            , ImageView coverImage
            , TextView daysLeftTextview
            , TextView descriptionExpander
            , FrameLayout descriptionExpanderContainer
            , ImageView facebookLink
            , Button followBtn
            , FrameLayout followerTab
            , FrameLayout followingTab
            , ImageView instagramLink
            , LottieAnimationView inviteAndEarn
            , TextView plays
            , FrameLayout playsBooksCount
            , TextView playsLabel
            , LinearLayout primeUserDaysLeftView
            , FrameLayout primeUserStatus
            , ImageView profileBadge
            , CircularImageView profileImage
            , RelativeLayout profileImgLayout
            , ImageButton settings
            , LinearLayout socialIconsContainer
            , TextView subscribers
            , TextView subscriptions
            , TabLayout tabs
            , TextView userBio
            , View userCompletionToolbar
            , LinearLayout userMetricsContainer
            , TextView userName
            , ImageButton userOption
            , ConstraintLayout userProfileHeaderTitle
            , CoordinatorLayout contentCoordinator
            , ImageButton userShare
            , View userToolbarBg
            , TextView userToolbarTitle
            , ImageView verifiedBadge
            , View view10
            , View view9
            , ViewPager viewpager
    ) {
        // Passes the root and local field count up, so ViewDataBinding sets up its root and
        // observed-field slots before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.badgesTagGroup = badgesTagGroup;
        this.coordinator = coordinator;
        this.coverImage = coverImage;
        this.daysLeftTextview = daysLeftTextview;
        this.descriptionExpander = descriptionExpander;
        this.descriptionExpanderContainer = descriptionExpanderContainer;
        this.facebookLink = facebookLink;
        this.followBtn = followBtn;
        this.followerTab = followerTab;
        this.followingTab = followingTab;
        this.instagramLink = instagramLink;
        this.inviteAndEarn = inviteAndEarn;
        this.plays = plays;
        this.playsBooksCount = playsBooksCount;
        this.playsLabel = playsLabel;
        this.primeUserDaysLeftView = primeUserDaysLeftView;
        this.primeUserStatus = primeUserStatus;
        this.profileBadge = profileBadge;
        this.profileImage = profileImage;
        this.profileImgLayout = profileImgLayout;
        this.settings = settings;
        this.socialIconsContainer = socialIconsContainer;
        this.subscribers = subscribers;
        this.subscriptions = subscriptions;
        this.tabs = tabs;
        this.userBio = userBio;
        this.userCompletionToolbar = userCompletionToolbar;
        this.userMetricsContainer = userMetricsContainer;
        this.userName = userName;
        this.userOption = userOption;
        this.userProfileHeaderTitle = userProfileHeaderTitle;
        this.contentCoordinator = contentCoordinator;
        this.userShare = userShare;
        this.userToolbarBg = userToolbarBg;
        this.userToolbarTitle = userToolbarTitle;
        this.verifiedBadge = verifiedBadge;
        this.view10 = view10;
        this.view9 = view9;
        this.viewpager = viewpager;
    }

    /**
     * Shortcut for the two-argument form with a null component. The layout is inflated without a
     * parent and is not attached.
     */
    public static UserProfileScreenBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Unlike the other form, this lets the caller supply the binding component object, which
     * inflateInternal passes on to the created binding.
     */
    public static UserProfileScreenBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Because the parent is null and attachToParent is false, the new root has no parent. The
        // caller must add it to a hierarchy or set it as content, and no parent's layout params
        // are applied at inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_screen, null, false, _bindingComponent);
    }
}
