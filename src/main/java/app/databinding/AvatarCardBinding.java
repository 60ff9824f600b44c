/*
 * Holds direct references to the three views of an avatar card: a rounded image, the CardView at
 * its root and a FrameLayout overlay. A subclass passes all three views to the constructor, and
 * the fields cannot be replaced afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {

    public final RoundedImageView showImage;
    public final CardView flRoot;
    public final FrameLayout showSelectedOverlay;

    protected AvatarCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView showImage
            , CardView flRoot
            , FrameLayout showSelectedOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showImage = showImage;
        this.flRoot = flRoot;
        this.showSelectedOverlay = showSelectedOverlay;
    }


}
