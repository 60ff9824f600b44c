package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with a button, an icon and two LinearLayout rows.
 */
public abstract class ButtonLinearBinding extends ViewDataBinding {
    public final Button actionButton;

    public final LinearLayout buttonRow;

    public final ImageView iconView;

    public final LinearLayout footerRow;

    /**
     * buttonRow and footerRow share a type, so swapping them compiles but binds the wrong rows.
     */
    protected ButtonLinearBinding(Object bindingComponent, View root, int localFieldCount,
                                  Button actionButton, LinearLayout buttonRow, ImageView iconView,
                                  LinearLayout footerRow) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.iconView = iconView;
        this.footerRow = footerRow;
    }
}
