package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding holding a rating bar, an icon and a card. It has no inflate helpers.
 */
public abstract class RatingRowBinding extends ViewDataBinding {
    public final RatingBar ratingBar;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final CardView cardView;
    public final ImageView badgeImage;

    /**
     * The fifth view, named premiumChip, is stored as badgeImage.
     */
    protected RatingRowBinding(Object component, View data, int dataLength, RatingBar ratingBar, LinearLayout contentLayout, ImageView iconImage,
                            CardView cardView, ImageView premiumChip) {
        super(component, data, dataLength);
        this.ratingBar = ratingBar;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.badgeImage = premiumChip;
    }
}
