/*
 * Binds a selection row layout with two show images, each in its own card wrapper, plus name,
 * description, ranking and selection-number texts. It also holds an add control, a total-users
 * count and a strip of three fan images. The constructor stores all fifteen views in public final
 * fields. The three-argument inflate forwards with a null component to the four-argument one,
 * which passes the layout id to ViewDataBinding.inflateInternal and casts the result.
 */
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

    public final FrameLayout addShow;
    /**
     * Here dot is typed as plain View, while PopularUsersFeedRowBinding types its dot as
     * LinearLayout. Code shared between the two can therefore rely only on View methods.
     */
    public final View dot;
    /**
     * The fan1, fan2 and fan3 fields are separate rather than an array, so code that sets the
     * three fan images must name each one.
     */
    public final CircularImageView fan1;
    public final CircularImageView fan2;
    public final CircularImageView fan3;
    public final TextView rankingText;
    public final TextView recommendShowDesc;
    public final TextView selectShowNumberText;
    public final ImageView showImage;
    public final ImageView showImage2;
    public final CardView showImageWrapper;
    public final CardView showImageWrapper2;
    public final TextView showName;
    public final FrameLayout topFansStrip;
    public final TextView totalUsers;

    /**
     * The pairs showImage and showImage2, and showImageWrapper and showImageWrapper2, share types
     * in adjacent positions. Swapping either pair compiles but places each view in the other
     * field.
     */
    protected ScheduleShowSelectionRowDoubleBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout addShow,
            View dot,
            CircularImageView fan1,
            CircularImageView fan2,
            CircularImageView fan3,
            TextView rankingText,
            TextView recommendShowDesc,
            TextView selectShowNumberText,
            ImageView showImage,
            ImageView showImage2,
            CardView showImageWrapper,
            CardView showImageWrapper2,
            TextView showName,
            FrameLayout topFansStrip,
            TextView totalUsers
    ) {
        super(component, root, localFieldCount);
        this.addShow = addShow;
        this.dot = dot;
        this.fan1 = fan1;
        this.fan2 = fan2;
        this.fan3 = fan3;
        this.rankingText = rankingText;
        this.recommendShowDesc = recommendShowDesc;
        this.selectShowNumberText = selectShowNumberText;
        this.showImage = showImage;
        this.showImage2 = showImage2;
        this.showImageWrapper = showImageWrapper;
        this.showImageWrapper2 = showImageWrapper2;
        this.showName = showName;
        this.topFansStrip = topFansStrip;
        this.totalUsers = totalUsers;
    }

    public static ScheduleShowSelectionRowDoubleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ScheduleShowSelectionRowDoubleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // When attachToParent is true the root is added to parent immediately; otherwise parent
        // only provides layout parameters. A binding of another class for this layout id makes the
        // cast throw ClassCastException.
        return (ScheduleShowSelectionRowDoubleBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.schedule_show_selection_row_double,
                parent,
                attachToParent,
                component
        );
    }
}
