/*
 * Wraps a layout with one bound ImageView, exposed as image. No inflate method is offered, so
 * subclasses supply the view through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
    public final ImageView image;

    protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
