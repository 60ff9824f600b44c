package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no inflate helpers. It holds one button, a container, an icon and three
 * TextViews.
 */
public abstract class PromptCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final ConstraintLayout rootContainer;
    
    @NonNull
    public final ImageView iconImg;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView subtitle2Text;
    
    /**
     * The three TextViews differ only by position, in the order title, subtitle and then
     * subtitle2. The subclass must pass them in that order.
     */
    protected PromptCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ConstraintLayout rootContainer, ImageView iconImg,
            TextView titleText, TextView subtitleText, TextView subtitle2Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootContainer = rootContainer;
        this.iconImg = iconImg;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.subtitle2Text = subtitle2Text;
    }
}
