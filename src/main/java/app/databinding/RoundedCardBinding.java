/*
 * Holds three views of a card layout for a subclass to supply: a rounded background image, the
 * card container and a selection overlay frame. It declares no inflate methods of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedCardBinding extends ViewDataBinding {

    public final RoundedImageView quoteBackgroundImage;

    public final CardView cardContainer;

    public final FrameLayout showSelectedOverlay;

    protected RoundedCardBinding(Object _bindingComponent, View _root,
       int _localFieldCount
        , RoundedImageView quoteBackgroundImage
        , CardView cardContainer
        , FrameLayout showSelectedOverlay
    ) {
        // The fields are final and set only here, so the same three views stay bound for the
        // binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.quoteBackgroundImage = quoteBackgroundImage;
        this.cardContainer = cardContainer;
        this.showSelectedOverlay = showSelectedOverlay;
    }
}
