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
    public final ImageView ivArrow;
    public final View spaceView;
    public final TextView tvCoins;
    public final TextView tvCoinsName;
    public final TextView tvCoupon;
    public final TextView tvOfferText;

    /**
     * Views map by position, for example percentageGraphSubtitle to tvOfferText. Keep the argument
     * order aligned with the fields.
     */
    protected ConstraintRowBinding(Object component, View data, int dataLength, ConstraintLayout constraintLayout, ImageView imageView, View statsDivider, TextView storyLikedPercentage,
                                TextView storyListensPercentage, TextView noOfListens, TextView percentageGraphSubtitle) {
        super(component, data, dataLength);
        this.rootLayout = constraintLayout;
        this.ivArrow = imageView;
        this.spaceView = statsDivider;
        this.tvCoins = storyLikedPercentage;
        this.tvCoinsName = storyListensPercentage;
        this.tvCoupon = noOfListens;
        this.tvOfferText = percentageGraphSubtitle;
    }
}
