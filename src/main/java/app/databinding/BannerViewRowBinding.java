/*
 * Ties a banner row layout to a binding object that exposes its image, card and container views as
 * public final fields. Callers get an instance through either inflate overload. The three-argument
 * form forwards to the four-argument one with a null component. That overload hands the layout id
 * to ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Generated bindings for {@code banner_view_row.xml}.
 */
public abstract class BannerViewRowBinding extends ViewDataBinding {

    public final ImageView bannerImage;
    public final CardView bannerCard;
    public final LinearLayout bannerContainer;

    /**
     * Subclasses pass the three views already found in the inflated hierarchy, and each is stored
     * once in a final field.
     */
    protected BannerViewRowBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView bannerImage,
            CardView bannerCard,
            LinearLayout bannerContainer
    ) {
        super(component, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerCard = bannerCard;
        this.bannerContainer = bannerContainer;
    }

    public static BannerViewRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return (BannerViewRowBinding) inflate(
                inflater,
                parent,
                attachToParent,
                null
        );
    }

    public static BannerViewRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // When attachToParent is true, the inflated root is added to parent; when false, parent
        // only supplies layout parameters. The cast throws ClassCastException if the binding
        // mapped to this layout id is not this type.
        return (BannerViewRowBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.banner_view_row,
                parent,
                attachToParent,
                component
        );
    }
}
