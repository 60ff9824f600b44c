package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Four-view row binding with no inflate helpers. A subclass supplies the views.
 */
public abstract class IconTextRowBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * Arguments map in order to iconImage, titleText, subtitleText and footerText. The parameter
     * names do not describe these roles.
     */
    protected IconTextRowBinding(Object component, View data, int dataLength, ImageView imageView, TextView pocketSubscriptionMessageView,
                              TextView pocketSubscriptionLine, TextView pocketSubscriptionHelpText) {
        super(component, data, dataLength);
        this.iconImage = imageView;
        this.titleText = pocketSubscriptionMessageView;
        this.subtitleText = pocketSubscriptionLine;
        this.footerText = pocketSubscriptionHelpText;
    }
}
