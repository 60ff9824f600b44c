package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Nine-view card row binding, with views passed positionally by a subclass.
 */
public abstract class DetailCardRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView detailText;
    public final ImageView iconImage;
    public final CardView cardView;
    public final TextView countText;
    public final TextView footerText;
    public final ImageView badgeImage;

    /**
     * Names do not match targets. successTitle fills countText, and faqIconImageView fills
     * badgeImage.
     */
    protected DetailCardRowBinding(Object component, View data, int dataLength, TextView subModel, View removeView, TextView reason, TextView errorMessage,
                                ImageView iconImageView, CardView successCard, TextView successTitle, TextView primaryInstruction, ImageView faqIconImageView) {
        super(component, data, dataLength);
        this.titleText = subModel;
        this.dividerView = removeView;
        this.subtitleText = reason;
        this.detailText = errorMessage;
        this.iconImage = iconImageView;
        this.cardView = successCard;
        this.countText = successTitle;
        this.footerText = primaryInstruction;
        this.badgeImage = faqIconImageView;
    }
}
