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

/**
 * Abstract base for the user preferences screen binding. It holds a public final reference to each
 * view with an id, and a concrete subclass fills them in.
 */
public abstract class UserPreferencesScreenBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarImage;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View divider7;

    public final View divider8;

    public final View divider9;

    public final View divider10;

    public final View divider11;

    public final FrameLayout footerContainer;

    public final FrameLayout headerContainer;

    public final FrameLayout sectionContainer1;

    public final FrameLayout sectionContainer2;

    public final FrameLayout sectionContainer3;

    public final FrameLayout sectionContainer4;

    public final FrameLayout sectionContainer5;

    public final FrameLayout optionContainer1;

    public final FrameLayout optionContainer2;

    public final FrameLayout optionContainer3;

    public final FrameLayout optionContainer4;

    public final FrameLayout optionContainer5;

    public final FrameLayout bottomCardContainer;

    public final FrameLayout topCardContainer;

    public final LinearLayout optionList;

    public final Group optionGroup;

    public final TextView titleLabel;

    public final View dividerTop;

    /**
     * The parameter order is the contract with subclasses. It does not match the field order, so a
     * subclass must pass views in exactly this sequence. Swapping two views of the same type, such
     * as the dividers or containers, compiles fine but binds the wrong view.
     */
    protected UserPreferencesScreenBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout topCardContainer,
            FrameLayout bottomCardContainer,
            View dividerTop,
            FrameLayout headerContainer,
            FrameLayout footerContainer,
            ImageView avatarImage,
            View divider1,
            View divider2,
            View divider3,
            View divider4,
            FrameLayout sectionContainer1,
            FrameLayout sectionContainer2,
            FrameLayout sectionContainer3,
            FrameLayout sectionContainer4,
            FrameLayout sectionContainer5,
            View divider5,
            View divider6,
            View divider7,
            View divider8,
            View divider9,
            View divider10,
            FrameLayout optionContainer1,
            FrameLayout optionContainer2,
            LinearLayout optionList,
            FrameLayout optionContainer3,
            Group optionGroup,
            FrameLayout optionContainer4,
            View divider11,
            FrameLayout optionContainer5,
            TextView titleLabel
    ) {
        // localFieldCount is how many observable fields the subclass tracks; it is passed straight
        // to ViewDataBinding.
        super(component, root, localFieldCount);
        this.topCardContainer = topCardContainer;
        this.bottomCardContainer = bottomCardContainer;
        this.dividerTop = dividerTop;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.avatarImage = avatarImage;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.sectionContainer1 = sectionContainer1;
        this.sectionContainer2 = sectionContainer2;
        this.sectionContainer3 = sectionContainer3;
        this.sectionContainer4 = sectionContainer4;
        this.sectionContainer5 = sectionContainer5;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.optionContainer1 = optionContainer1;
        this.optionContainer2 = optionContainer2;
        this.optionList = optionList;
        this.optionContainer3 = optionContainer3;
        this.optionGroup = optionGroup;
        this.optionContainer4 = optionContainer4;
        this.divider11 = divider11;
        this.optionContainer5 = optionContainer5;
        this.titleLabel = titleLabel;
    }

    /**
     * Goes through inflateInternal with the given component so the matching generated subclass is
     * created for R.layout.user_preferences_screen. The cast fails if that layout does not map to
     * this binding type.
     */
    public static UserPreferencesScreenBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component
    ) {
        return (UserPreferencesScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.user_preferences_screen,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * Inflates with a null component, so any default DataBindingComponent lookup result is not
     * passed through.
     */
    public static UserPreferencesScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // The return value is discarded, so the call has no effect on the component used below.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                null
        );
    }
}
