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

/**
 * Abstract base binding; a concrete subclass maps the views and passes them to this constructor in
 * parameter order.
 */
public abstract class UserProfileScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ImageButton backButton;

    public final TagContainerLayout tagContainer;

    public final CoordinatorLayout coordinator;

    public final ImageView avatar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final FrameLayout frameTop;

    public final ImageView iconImage;

    public final Button actionButton;

    public final FrameLayout frameMiddle;

    public final FrameLayout frameBottom;

    public final ImageView bannerImage;

    public final LottieAnimationView animation;

    public final TextView countText;

    public final FrameLayout containerFrame;

    public final TextView labelText;

    public final LinearLayout listContainer;

    public final FrameLayout overlayFrame;

    public final ImageView thumbImage;

    public final CircularImageView userImage;

    public final RelativeLayout rowLayout;

    public final ImageButton moreButton;

    public final LinearLayout actionsContainer;

    public final TextView nameText;

    public final TextView bioText;

    public final TabLayout tabs;

    public final TextView followText;

    public final View divider;

    public final LinearLayout statsContainer;

    public final TextView joinText;

    public final ImageButton editButton;

    public final ConstraintLayout rootLayout;

    public final CoordinatorLayout contentCoordinator;

    public final ImageButton menuButton;

    public final View separatorView;

    public final TextView emptyText;

    public final ImageView coverImage;

    public final View topDivider;

    public final View bottomDivider;

    public final ViewPager pager;

    /**
     * The parameter order is the contract with subclasses; reordering it silently swaps fields of
     * the same type.
     */
    protected UserProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , ImageButton backButton
            , TagContainerLayout tagContainer
            , CoordinatorLayout coordinator
            , ImageView avatar
            , TextView titleText
            , TextView subtitleText
            , FrameLayout frameTop
            , ImageView iconImage
            , Button actionButton
            , FrameLayout frameMiddle
            , FrameLayout frameBottom
            , ImageView bannerImage
            , LottieAnimationView animation
            , TextView countText
            , FrameLayout containerFrame
            , TextView labelText
            , LinearLayout listContainer
            , FrameLayout overlayFrame
            , ImageView thumbImage
            , CircularImageView userImage
            , RelativeLayout rowLayout
            , ImageButton moreButton
            , LinearLayout actionsContainer
            , TextView nameText
            , TextView bioText
            , TabLayout tabs
            , TextView followText
            , View divider
            , LinearLayout statsContainer
            , TextView joinText
            , ImageButton editButton
            , ConstraintLayout rootLayout
            , CoordinatorLayout contentCoordinator
            , ImageButton menuButton
            , View separatorView
            , TextView emptyText
            , ImageView coverImage
            , View topDivider
            , View bottomDivider
            , ViewPager pager
    ) {
        // The local field count goes to the base class, which sizes its observable tracking from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.tagContainer = tagContainer;
        this.coordinator = coordinator;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameTop = frameTop;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.bannerImage = bannerImage;
        this.animation = animation;
        this.countText = countText;
        this.containerFrame = containerFrame;
        this.labelText = labelText;
        this.listContainer = listContainer;
        this.overlayFrame = overlayFrame;
        this.thumbImage = thumbImage;
        this.userImage = userImage;
        this.rowLayout = rowLayout;
        this.moreButton = moreButton;
        this.actionsContainer = actionsContainer;
        this.nameText = nameText;
        this.bioText = bioText;
        this.tabs = tabs;
        this.followText = followText;
        this.divider = divider;
        this.statsContainer = statsContainer;
        this.joinText = joinText;
        this.editButton = editButton;
        this.rootLayout = rootLayout;
        this.contentCoordinator = contentCoordinator;
        this.menuButton = menuButton;
        this.separatorView = separatorView;
        this.emptyText = emptyText;
        this.coverImage = coverImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.pager = pager;
    }

    public static UserProfileScreenBinding inflate(LayoutInflater inflater) {
        // The result is not used; the default component is still passed along as null.
        DataBindingUtil.getDefaultComponent();
        // A null binding component is passed on to inflateInternal.
        return inflate(inflater, null);
    }

    public static UserProfileScreenBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the root to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_screen, null, false, _bindingComponent);
    }
}
