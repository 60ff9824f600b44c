package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding holding a rounded image, its card and a frame; no inflate helpers are declared
 * here.
 */
public abstract class RoundedCardBinding extends ViewDataBinding {

    public final RoundedImageView roundedImage;

    public final CardView cardContainer;

    public final FrameLayout imageFrame;

    protected RoundedCardBinding(Object _bindingComponent, View _root,
       int _localFieldCount
        , RoundedImageView roundedImage
        , CardView cardContainer
        , FrameLayout imageFrame
    ) {
        // Fields are set after super so they are final and assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.cardContainer = cardContainer;
        this.imageFrame = imageFrame;
    }
}
