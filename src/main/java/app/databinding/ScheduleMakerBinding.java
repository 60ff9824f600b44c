/*
 * Exposes typed references to the views of a schedule maker screen. These include a header with a
 * back button and info icon, and activated and non-activated show thumbnails, each with its own
 * ripple view and episode count text. There are also a checking progress indicator and text, cry
 * and Lottie animations, a horizontal scroller, a RecyclerView overlay for selecting shows,
 * try-new and play-now controls, and a BindingBase held in topToBottomL. Instances come from the
 * inflate methods, which pass schedule_maker_layout to the data binding library; the
 * three-argument form uses a null binding component.
 */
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

public abstract class ScheduleMakerBinding extends ViewDataBinding {

    public final LinearLayout actionContainer;
    public final TextView activatedEpiCountText;
    public final ImageView animShowImage;
    public final CardView animShowImageContainer;
    public final CardView animShowImageContainerNonActivated;
    public final ImageView animShowImageNonActivated;
    public final ImageView backButton;
    public final ProgressBar checkingEpiProg;
    public final TextView checkingText;
    public final TextView commentCount;
    /**
     * The activated and non-activated states each have their own ripple view, image and image
     * container fields, so code updating one state must use the matching set.
     */
    public final ContinuousRippleView continuosRippleView;
    public final ContinuousRippleViewNonActivated continuosRippleViewNonActivated;
    public final FrameLayout cryAnim;
    public final ImageView cryImage;
    public final LottieAnimationView dailySchAnim;
    /**
     * Unlike every other field here, this one is typed as BindingBase rather than as an Android
     * widget.
     */
    public final BindingBase topToBottomL;
    public final FrameLayout frameLayout2;
    public final FrameLayout header;
    public final TextView headerText;
    public final ImageView infoImg;
    public final FrameLayout keepThis;
    public final ImageView newEpiAvailCheck;
    public final TextView nonActivatedEpiCountText;
    public final Button playNowButton;
    public final LinearLayout progressUpdateContainer;
    public final ConstraintLayout sceneRoot;
    public final ConstraintLayout thumbnailTwoContainer;
    public final HorizontalScrollView scheduleWidgetScroller;
    public final View sep;
    public final RecyclerView showSelectionOverlay;
    public final FrameLayout tryNew;
    public final TextView tryNewText;

    /**
     * The 32 view parameters after the three base-class ones bind by position. Many share a type,
     * such as FrameLayout, TextView or ImageView, so reordering them still compiles but binds the
     * wrong views.
     */
    protected ScheduleMakerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout actionContainer
            , TextView activatedEpiCountText
            , ImageView animShowImage
            , CardView animShowImageContainer
            , CardView animShowImageContainerNonActivated
            , ImageView animShowImageNonActivated
            , ImageView backButton
            , ProgressBar checkingEpiProg
            , TextView checkingText
            , TextView commentCount
            , ContinuousRippleView continuosRippleView
            , ContinuousRippleViewNonActivated continuosRippleViewNonActivated
            , FrameLayout cryAnim
            , ImageView cryImage
            , LottieAnimationView dailySchAnim
            , BindingBase topToBottomL
            , FrameLayout frameLayout2
            , FrameLayout header
            , TextView headerText
            , ImageView infoImg
            , FrameLayout keepThis
            , ImageView newEpiAvailCheck
            , TextView nonActivatedEpiCountText
            , Button playNowButton
            , LinearLayout progressUpdateContainer
            , ConstraintLayout sceneRoot
            , ConstraintLayout thumbnailTwoContainer
            , HorizontalScrollView scheduleWidgetScroller
            , View sep
            , RecyclerView showSelectionOverlay
            , FrameLayout tryNew
            , TextView tryNewText
    ) {
        // The base class must be set up first; the 32 final fields are then assigned once and
        // never changed.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.activatedEpiCountText = activatedEpiCountText;
        this.animShowImage = animShowImage;
        this.animShowImageContainer = animShowImageContainer;
        this.animShowImageContainerNonActivated = animShowImageContainerNonActivated;
        this.animShowImageNonActivated = animShowImageNonActivated;
        this.backButton = backButton;
        this.checkingEpiProg = checkingEpiProg;
        this.checkingText = checkingText;
        this.commentCount = commentCount;
        this.continuosRippleView = continuosRippleView;
        this.continuosRippleViewNonActivated = continuosRippleViewNonActivated;
        this.cryAnim = cryAnim;
        this.cryImage = cryImage;
        this.dailySchAnim = dailySchAnim;
        this.topToBottomL = topToBottomL;
        this.frameLayout2 = frameLayout2;
        this.header = header;
        this.headerText = headerText;
        this.infoImg = infoImg;
        this.keepThis = keepThis;
        this.newEpiAvailCheck = newEpiAvailCheck;
        this.nonActivatedEpiCountText = nonActivatedEpiCountText;
        this.playNowButton = playNowButton;
        this.progressUpdateContainer = progressUpdateContainer;
        this.sceneRoot = sceneRoot;
        this.thumbnailTwoContainer = thumbnailTwoContainer;
        this.scheduleWidgetScroller = scheduleWidgetScroller;
        this.sep = sep;
        this.showSelectionOverlay = showSelectionOverlay;
        this.tryNew = tryNew;
        this.tryNewText = tryNewText;
    }



    /**
     * When attachToRoot is true and root is non-null, the inflated tree is added to root.
     * Otherwise the caller must add the binding's root view itself.
     */
    public static ScheduleMakerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ScheduleMakerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The library looks up and builds the binding for schedule_maker_layout; the cast assumes
        // that binding extends this class.
        return (ScheduleMakerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.schedule_maker_layout, root, attachToRoot, bindingComponent);
    }

}
