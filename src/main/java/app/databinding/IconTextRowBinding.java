package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Four-view row binding with no inflate helpers. A subclass supplies the views.
 */
public abstract class IconTextRowBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView tvCoins;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    /**
     * Arguments map in order to imageView, tvCoins, tvSubTitle and tvTitle. The parameter
     * names do not describe these roles.
     */
    protected IconTextRowBinding(Object component, View data, int dataLength, ImageView imageView, TextView pocketSubscriptionMessageView,
                              TextView pocketSubscriptionLine, TextView pocketSubscriptionHelpText) {
        super(component, data, dataLength);
        this.imageView = imageView;
        this.tvCoins = pocketSubscriptionMessageView;
        this.tvSubTitle = pocketSubscriptionLine;
        this.tvTitle = pocketSubscriptionHelpText;
    }
}
