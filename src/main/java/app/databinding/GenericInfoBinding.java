package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base binding with a title, subtitle, icon and action text, stored as given.
 */
public abstract class GenericInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView actionText;
    /**
     * The four views must arrive in this order; two TextViews could be swapped without a compile
     * error.
     */
    protected GenericInfoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView subtitleText,
            ImageView iconImage,
            TextView actionText
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionText = actionText;
    }
}
