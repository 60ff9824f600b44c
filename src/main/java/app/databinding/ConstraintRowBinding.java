package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Seven-view row binding with no inflate helpers. A subclass passes the views.
 */
public abstract class ConstraintRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;

    /**
     * Views map by position, for example percentageGraphSubtitle to footerText. Keep the argument
     * order aligned with the fields.
     */
    protected ConstraintRowBinding(Object component, View data, int dataLength, ConstraintLayout constraintLayout, ImageView imageView, View statsDivider, TextView storyLikedPercentage,
                                TextView storyListensPercentage, TextView noOfListens, TextView percentageGraphSubtitle) {
        super(component, data, dataLength);
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.dividerView = statsDivider;
        this.titleText = storyLikedPercentage;
        this.subtitleText = storyListensPercentage;
        this.detailText = noOfListens;
        this.footerText = percentageGraphSubtitle;
    }
}
