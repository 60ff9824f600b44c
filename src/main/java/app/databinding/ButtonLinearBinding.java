/*
 * Exposes four views of a layout as final fields: a Button, an ImageView and two LinearLayouts.
 * The protected constructor first passes the binding component, root view and local field count to
 * ViewDataBinding, then assigns each view argument to the field of the same name; the class is
 * abstract, so instances come only from concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLinearBinding extends ViewDataBinding {
    public final Button findBookCta;

    public final LinearLayout buttonRow;

    public final ImageView smartReaderImage;

    public final LinearLayout smartReaderShowContainer;

    /**
     * buttonRow and smartReaderShowContainer share a type, so swapping them compiles but binds the wrong rows.
     */
    protected ButtonLinearBinding(Object bindingComponent, View root, int localFieldCount,
                                  Button findBookCta, LinearLayout buttonRow, ImageView smartReaderImage,
                                  LinearLayout smartReaderShowContainer) {
        super(bindingComponent, root, localFieldCount);
        this.findBookCta = findBookCta;
        this.buttonRow = buttonRow;
        this.smartReaderImage = smartReaderImage;
        this.smartReaderShowContainer = smartReaderShowContainer;
    }
}
