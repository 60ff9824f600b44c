package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base for card item bindings. It holds six public view references that a subclass passes in and
 * that are final once set.
 */
public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout actionContainer;
    
    public final AppCompatImageView badgeImage;
    
    public final TextView countText;
    
    public final AppCompatImageView iconImage;
    
    public final TextView subtitleText;
    
    public final TextView titleText;
    

    /**
     * Subclasses must pass the views in exactly this parameter order. Several are TextViews, so a
     * swap compiles and assigns the wrong view.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , FrameLayout actionContainer
        , TextView subtitleText
        , AppCompatImageView iconImage
        , TextView countText
        , AppCompatImageView badgeImage
        ) {
        // The superclass must be constructed before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionContainer = actionContainer;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.countText = countText;
        this.badgeImage = badgeImage;
    }

}
