package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base for a layout with four views. Subclasses supply them from their mapped bindings array, in
 * this parameter order.
 */
public abstract class ShowAuthorBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout holderLayout;
    public final View divider;
    public final CircularImageView profileImage;
    public final TextView nameText;

    protected ShowAuthorBinding(Object bindingComponent, View root, int fieldChangedHandlerRefreshScore,
                                LinearLayout holderLayout, View divider, CircularImageView profileImage,
                                TextView nameText) {
        // The int is passed through unchanged to ViewDataBinding.
        super(bindingComponent, root, fieldChangedHandlerRefreshScore);
        this.holderLayout = holderLayout;
        this.divider = divider;
        this.profileImage = profileImage;
        this.nameText = nameText;
    }
}
