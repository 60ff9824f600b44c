package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base binding for an avatar row: a circular avatar, an icon, texts and a frame, all set once in
 * this parameter order.
 */
public abstract class CircularAvatarBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    public final TextView subtitleText;
    public final CircularImageView avatarImage;
    public final TextView badgeText;

    /**
     * iconView and avatarImage are both image views, so a swapped argument order compiles without
     * error.
     */
    protected CircularAvatarBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , TextView titleText
        , FrameLayout frameContainer
        , TextView subtitleText
        , CircularImageView avatarImage
        , TextView badgeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.badgeText = badgeText;
    }

}
