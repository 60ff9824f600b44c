/*
 * Declares the typed view fields of the user preferences screen and the entry points that inflate
 * it. Subclasses hand the mapped views to the protected constructor, which stores each one in a
 * public final field. inflate passes a null component to inflateWithComponent. That method has
 * ViewDataBinding.inflateInternal inflate user_preferences_screen and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.prinelix.novel.R;

public abstract class UserPreferencesScreenBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarImage;

    public final View gradientSep1;

    public final View gradientSep12;

    public final View gradientSep2;

    public final View gradientSep3;

    public final View sep12;

    public final View sep2;

    public final View sep3;

    public final View sep4;

    public final View sep5;

    public final View sep6;

    public final View userConSpliter;

    public final FrameLayout downloadPrefer;

    public final FrameLayout headerContainer;

    public final FrameLayout helpPrefer;

    public final FrameLayout sectionContainer2;

    public final FrameLayout notificationPrefer;

    public final FrameLayout preferRoot;

    public final FrameLayout sectionContainer5;

    public final FrameLayout subcriptionRoot;

    public final FrameLayout subscriptionPrefer;

    public final FrameLayout optionContainer3;

    public final FrameLayout optionContainer4;

    public final FrameLayout userConsent;

    public final FrameLayout bottomCardContainer;

    public final FrameLayout aboutRoot;

    public final LinearLayout supportNextArrow;

    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references.
     */
    public final Group supportViewGroup;

    public final TextView titleLabel;

    public final View bugPreferSpliter;

    /**
     * Parameter order differs from field declaration order. A subclass must pass each view in this
     * order, or views land in the wrong fields.
     */
    protected UserPreferencesScreenBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout aboutRoot,
            FrameLayout bottomCardContainer,
            View bugPreferSpliter,
            FrameLayout headerContainer,
            FrameLayout downloadPrefer,
            ImageView avatarImage,
            View gradientSep1,
            View gradientSep12,
            View gradientSep2,
            View gradientSep3,
            FrameLayout helpPrefer,
            FrameLayout sectionContainer2,
            FrameLayout notificationPrefer,
            FrameLayout preferRoot,
            FrameLayout sectionContainer5,
            View sep12,
            View sep2,
            View sep3,
            View sep4,
            View sep5,
            View sep6,
            FrameLayout subcriptionRoot,
            FrameLayout subscriptionPrefer,
            LinearLayout supportNextArrow,
            FrameLayout optionContainer3,
            Group supportViewGroup,
            FrameLayout optionContainer4,
            View userConSpliter,
            FrameLayout userConsent,
            TextView titleLabel
    ) {
        // localFieldCount is passed straight to ViewDataBinding as the number of local fields the
        // subclass tracks.
        super(component, root, localFieldCount);
        this.aboutRoot = aboutRoot;
        this.bottomCardContainer = bottomCardContainer;
        this.bugPreferSpliter = bugPreferSpliter;
        this.headerContainer = headerContainer;
        this.downloadPrefer = downloadPrefer;
        this.avatarImage = avatarImage;
        this.gradientSep1 = gradientSep1;
        this.gradientSep12 = gradientSep12;
        this.gradientSep2 = gradientSep2;
        this.gradientSep3 = gradientSep3;
        this.helpPrefer = helpPrefer;
        this.sectionContainer2 = sectionContainer2;
        this.notificationPrefer = notificationPrefer;
        this.preferRoot = preferRoot;
        this.sectionContainer5 = sectionContainer5;
        this.sep12 = sep12;
        this.sep2 = sep2;
        this.sep3 = sep3;
        this.sep4 = sep4;
        this.sep5 = sep5;
        this.sep6 = sep6;
        this.subcriptionRoot = subcriptionRoot;
        this.subscriptionPrefer = subscriptionPrefer;
        this.supportNextArrow = supportNextArrow;
        this.optionContainer3 = optionContainer3;
        this.supportViewGroup = supportViewGroup;
        this.optionContainer4 = optionContainer4;
        this.userConSpliter = userConSpliter;
        this.userConsent = userConsent;
        this.titleLabel = titleLabel;
    }

    public static UserPreferencesScreenBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component
    ) {
        // The cast throws ClassCastException if the binding created for the layout is not a
        // UserPreferencesScreenBinding. The component is null when called from inflate.
        return (UserPreferencesScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.user_preferences_screen,
                root,
                attachToRoot,
                component
        );
    }

    public static UserPreferencesScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // Its result is not kept; the component handed on below is null.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated view is added to root.
        return inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                null
        );
    }
}
