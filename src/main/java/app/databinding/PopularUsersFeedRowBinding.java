package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

/**
 * Generated bindings for {@code popular_users_feed_row.xml}.
 */
public abstract class PopularUsersFeedRowBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Field order differs from constructor order; subclasses must pass views in the constructor's
     * parameter order.
     */
    public final RoundedImageView avatarImage;
    public final CircularImageView badgeImage;
    public final TextView countText;
    public final TextView followText;
    public final TextView nameText;
    public final LinearLayout usersContainer;
    public final TextView subtitleText;
    public final TextView titleText;

    protected PopularUsersFeedRowBinding(
            Object component,
            View root,
            int localFieldCount,
            LinearLayout usersContainer,
            TextView titleText,
            TextView subtitleText,
            RoundedImageView avatarImage,
            TextView followText,
            TextView countText,
            CircularImageView badgeImage,
            TextView nameText
    ) {
        // localFieldCount sizes the base class's listener slots for observable fields.
        super(component, root, localFieldCount);
        this.usersContainer = usersContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.followText = followText;
        this.countText = countText;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }

    public static PopularUsersFeedRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The returned component is discarded; the call is kept only for its side effect, if it
        // has one.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the default data binding component applies.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static PopularUsersFeedRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // The cast holds only if the layout resource was generated for this binding class.
        return (PopularUsersFeedRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.popular_users_feed_row,
                parent,
                attachToParent,
                component
        );
    }
}
