/*
 * Keeps final references to one Button and one ImageView of a layout; a subclass passes them to
 * the protected constructor after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public final Button addBookButton;

    public final ImageView bookOpenImage;

    protected ButtonImageBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button addBookButton, ImageView bookOpenImage) {
        super(bindingComponent, root, localFieldCount);
        this.addBookButton = addBookButton;
        this.bookOpenImage = bookOpenImage;
    }
}
