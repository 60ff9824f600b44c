/*
 * Gives typed access to a badge item: one icon image and one title text, both stored by the
 * protected constructor in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView badgeIcon;
    public final TextView badgeTitle;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView badgeIcon
        , TextView badgeTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeIcon = badgeIcon;
        this.badgeTitle = badgeTitle;
    }

}
