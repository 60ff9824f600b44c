package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * Binding for tag_feed_adapter_row, holding a card with an icon, a color dot and five text views.
 */
public abstract class TagFeedRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View colorDot;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Five of the arguments are TextView. Their positions decide which field each one lands in.
     */
    protected TagFeedRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, View colorDot, TextView nameText, TextView countText,
            ImageView iconImage, CardView cardView, TextView labelText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.colorDot = colorDot;
        this.nameText = nameText;
        this.countText = countText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.labelText = labelText;
        this.detailText = detailText;
    }

    @NonNull
    public final android.widget.TextView detailText;

    /**
     * Delegates with a null component.
     */
    @NonNull
    public static TagFeedRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates tag_feed_adapter_row. The result may be null.
     */
    @Nullable
    public static TagFeedRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (TagFeedRowBinding) inflateInternal(inflater, R.layout.tag_feed_adapter_row, root,
                attachToRoot, bindingComponent);
    }
}
