/*
 * Abstract binding for a row with one image and three texts: coins, subtitle and title. A concrete
 * subclass supplies the views through the protected constructor, which stores them in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView tvCoins;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    /**
     * Arguments map in order to imageView, tvCoins, tvSubTitle and tvTitle.
     */
    protected IconTextRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView tvCoins,
                              TextView tvSubTitle, TextView tvTitle) {
        // The superclass receives the root view and localFieldCount before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tvCoins = tvCoins;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
}
