package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a dialog-style layout with a close icon, a title, a message and one button.
 */
public abstract class ConstraintButtonBinding extends ViewDataBinding {
    // Views
    public final ConstraintLayout rootLayout;
    public final ImageView closeImage;
    public final Button actionButton;
    public final TextView messageText;
    public final TextView titleText;

    // Binding constructor
    protected ConstraintButtonBinding(Object bindingComponent, View root,
                          int localFieldCount,
                          ConstraintLayout rootLayout,
                          ImageView closeImage,
                          Button actionButton,
                          TextView messageText,
                          TextView titleText) {

        // Base initialisation must come before the final view fields are set.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
