/*
 * Holds direct references to six views of a card layout, which subclasses map and pass in; the
 * superclass keeps the root and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout getPocketVipBtn;
    
    public final AppCompatImageView vipPremierImg;
    
    public final TextView releaseText;
    
    public final AppCompatImageView redCarpetImg;
    
    public final TextView redCarpetDesc;
    
    public final TextView availableOnTxt;
    

    /**
     * Parameters run in alphabetical order of the field names, not declaration order, and
     * subclasses must pass views in that order. _localFieldCount goes to ViewDataBinding to size
     * its observed-field tracking.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView availableOnTxt
        , FrameLayout getPocketVipBtn
        , TextView redCarpetDesc
        , AppCompatImageView redCarpetImg
        , TextView releaseText
        , AppCompatImageView vipPremierImg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableOnTxt = availableOnTxt;
        this.getPocketVipBtn = getPocketVipBtn;
        this.redCarpetDesc = redCarpetDesc;
        this.redCarpetImg = redCarpetImg;
        this.releaseText = releaseText;
        this.vipPremierImg = vipPremierImg;
    }

}
