package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.ContinuousRippleView;
import com.prinelix.novel.app.mobile.views.ContinuousRippleViewNonActivated;

/**
 * Holds the views of the schedule maker layout. topToBottomL is a nested binding, not a plain
 * view.
 */
public abstract class ScheduleMakerBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView adultBadgeText;
    public final ImageView badgeIcon;
    public final CardView badgeCard;
    public final CardView spotlightCard;
    public final ImageView spotlight1;
    public final ImageView spotlight2;
    public final ProgressBar spotlightProgress;
    public final TextView dayHeaderText;
    public final TextView timeSlotText;
    public final ContinuousRippleView rippleActive;
    public final ContinuousRippleViewNonActivated rippleInactive;
    public final FrameLayout unlockOverlay;
    public final ImageView lockIcon;
    public final LottieAnimationView lottieClick;
    public final BindingBase topToBottomL;
    public final FrameLayout circleProgressContainer;
    public final FrameLayout circleAvatarContainer;
    public final TextView episodeIdText;
    public final ImageView adultOverlayImage;
    public final FrameLayout hostAvatarContainer;
    public final ImageView hostAvatar2Image;
    public final TextView hostNameText;
    public final Button actionButton;
    public final LinearLayout hostAvatarsLayout;
    public final ConstraintLayout thumbnailContainer;
    public final ConstraintLayout thumbnailTwoContainer;
    public final HorizontalScrollView horizontalScrollView;
    public final View spacer;
    public final RecyclerView recyclerView;
    public final FrameLayout reviewFreeformLayout;
    public final TextView reviewFreeformText;

    protected ScheduleMakerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , TextView adultBadgeText
            , ImageView badgeIcon
            , CardView badgeCard
            , CardView spotlightCard
            , ImageView spotlight1
            , ImageView spotlight2
            , ProgressBar spotlightProgress
            , TextView dayHeaderText
            , TextView timeSlotText
            , ContinuousRippleView rippleActive
            , ContinuousRippleViewNonActivated rippleInactive
            , FrameLayout unlockOverlay
            , ImageView lockIcon
            , LottieAnimationView lottieClick
            , BindingBase topToBottomL
            , FrameLayout circleProgressContainer
            , FrameLayout circleAvatarContainer
            , TextView episodeIdText
            , ImageView adultOverlayImage
            , FrameLayout hostAvatarContainer
            , ImageView hostAvatar2Image
            , TextView hostNameText
            , Button actionButton
            , LinearLayout hostAvatarsLayout
            , ConstraintLayout thumbnailContainer
            , ConstraintLayout thumbnailTwoContainer
            , HorizontalScrollView horizontalScrollView
            , View spacer
            , RecyclerView recyclerView
            , FrameLayout reviewFreeformLayout
            , TextView reviewFreeformText
    ) {
        // All 32 views must arrive in the declared parameter order. Swapping two of the same type
        // compiles but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adultBadgeText = adultBadgeText;
        this.badgeIcon = badgeIcon;
        this.badgeCard = badgeCard;
        this.spotlightCard = spotlightCard;
        this.spotlight1 = spotlight1;
        this.spotlight2 = spotlight2;
        this.spotlightProgress = spotlightProgress;
        this.dayHeaderText = dayHeaderText;
        this.timeSlotText = timeSlotText;
        this.rippleActive = rippleActive;
        this.rippleInactive = rippleInactive;
        this.unlockOverlay = unlockOverlay;
        this.lockIcon = lockIcon;
        this.lottieClick = lottieClick;
        // This is kept as the included layout's own binding object, so its views are reached
        // through it.
        this.topToBottomL = topToBottomL;
        this.circleProgressContainer = circleProgressContainer;
        this.circleAvatarContainer = circleAvatarContainer;
        this.episodeIdText = episodeIdText;
        this.adultOverlayImage = adultOverlayImage;
        this.hostAvatarContainer = hostAvatarContainer;
        this.hostAvatar2Image = hostAvatar2Image;
        this.hostNameText = hostNameText;
        this.actionButton = actionButton;
        this.hostAvatarsLayout = hostAvatarsLayout;
        this.thumbnailContainer = thumbnailContainer;
        this.thumbnailTwoContainer = thumbnailTwoContainer;
        this.horizontalScrollView = horizontalScrollView;
        this.spacer = spacer;
        this.recyclerView = recyclerView;
        this.reviewFreeformLayout = reviewFreeformLayout;
        this.reviewFreeformText = reviewFreeformText;
    }



    /**
     * Uses no binding component. The default component is fetched but its result is dropped, and
     * null is passed on.
     */
    public static ScheduleMakerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates schedule_maker_layout under root. It joins root only when attachToRoot is true.
     */
    public static ScheduleMakerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (ScheduleMakerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.schedule_maker_layout, root, attachToRoot, bindingComponent);
    }

}
