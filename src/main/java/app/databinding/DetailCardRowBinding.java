/*
 * Abstract binding for a detail card row. It exposes creator name, play count, rating, description
 * and show name texts, a show image inside a CardView, a VIP tag image and a separator dot view.
 * There is no inflate method here, so a concrete subclass supplies the nine views through the
 * protected constructor, which copies them into final fields in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardRowBinding extends ViewDataBinding {
    public final TextView creatorName;
    /**
     * dotSub is a plain View, so only generic View operations such as visibility apply to it
     * without a cast.
     */
    public final View dotSub;
    public final TextView numberOfPlays;
    public final TextView recommendShowDesc;
    public final ImageView showImage;
    public final CardView showImageWrapper;
    public final TextView showName;
    public final TextView showRating;
    public final ImageView vipTag;

    protected DetailCardRowBinding(Object bindingComponent, View root, int localFieldCount, TextView creatorName, View dotSub, TextView numberOfPlays, TextView recommendShowDesc,
                                ImageView showImage, CardView showImageWrapper, TextView showName, TextView showRating, ImageView vipTag) {
        // The views are stored as given; a null argument leaves the matching field null for the
        // life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.creatorName = creatorName;
        this.dotSub = dotSub;
        this.numberOfPlays = numberOfPlays;
        this.recommendShowDesc = recommendShowDesc;
        this.showImage = showImage;
        this.showImageWrapper = showImageWrapper;
        this.showName = showName;
        this.showRating = showRating;
        this.vipTag = vipTag;
    }
}
