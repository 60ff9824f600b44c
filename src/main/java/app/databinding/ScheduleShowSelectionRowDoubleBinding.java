package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Generated bindings for {@code schedule_show_selection_row_double.xml}.
 */
public abstract class ScheduleShowSelectionRowDoubleBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final View divider;
    public final CircularImageView avatarOne;
    public final CircularImageView avatarTwo;
    public final CircularImageView avatarThree;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView durationText;
    public final ImageView checkOne;
    public final ImageView checkTwo;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final TextView countText;
    public final FrameLayout footerFrame;
    public final TextView actionText;

    /**
     * Three CircularImageView, two ImageView and two CardView parameters share types, so their
     * order alone decides the mapping.
     */
    protected ScheduleShowSelectionRowDoubleBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout contentFrame,
            View divider,
            CircularImageView avatarOne,
            CircularImageView avatarTwo,
            CircularImageView avatarThree,
            TextView titleText,
            TextView subtitleText,
            TextView durationText,
            ImageView checkOne,
            ImageView checkTwo,
            CardView cardOne,
            CardView cardTwo,
            TextView countText,
            FrameLayout footerFrame,
            TextView actionText
    ) {
        // Base construction comes first; the fields are final and are assigned exactly once below.
        super(component, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.countText = countText;
        this.footerFrame = footerFrame;
        this.actionText = actionText;
    }

    public static ScheduleShowSelectionRowDoubleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The default component's value is not used here; the null passed next stands in for it.
        DataBindingUtil.getDefaultComponent();
        // A null component makes the four-argument overload fall back to default handling.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ScheduleShowSelectionRowDoubleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // inflateInternal inflates schedule_show_selection_row_double and returns its generated
        // binding; the cast fails at run time if the layout maps to another class.
        return (ScheduleShowSelectionRowDoubleBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.schedule_show_selection_row_double,
                parent,
                attachToParent,
                component
        );
    }
}
