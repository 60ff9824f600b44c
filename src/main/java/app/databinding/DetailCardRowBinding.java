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
    public final TextView creatorName;
    public final View dotSub;
    public final TextView numberOfPlays;
    public final TextView recommendShowDesc;
    public final ImageView showImage;
    public final CardView showImageWrapper;
    public final TextView showName;
    public final TextView showRating;
    public final ImageView vipTag;

    /**
     * Names do not match targets. successTitle fills showName, and faqIconImageView fills
     * vipTag.
     */
    protected DetailCardRowBinding(Object component, View data, int dataLength, TextView subModel, View removeView, TextView reason, TextView errorMessage,
                                ImageView iconImageView, CardView successCard, TextView successTitle, TextView primaryInstruction, ImageView faqIconImageView) {
        super(component, data, dataLength);
        this.creatorName = subModel;
        this.dotSub = removeView;
        this.numberOfPlays = reason;
        this.recommendShowDesc = errorMessage;
        this.showImage = iconImageView;
        this.showImageWrapper = successCard;
        this.showName = successTitle;
        this.showRating = primaryInstruction;
        this.vipTag = faqIconImageView;
    }
}
