package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base binding for a text row. The seven views are final and set once, in this parameter order.
 */
public abstract class TextRowBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rowLayout;
    public final TextView trailingText;
    public final View dividerTop;
    public final View dividerBottom;

    protected TextRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , AppCompatImageView iconImage
        , ConstraintLayout rowLayout
        , TextView trailingText
        , View dividerTop
        , View dividerBottom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.trailingText = trailingText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

}
