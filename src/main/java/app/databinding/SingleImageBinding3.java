/*
 * Holds a single ImageView reference, set once by the constructor that a subclass calls with the
 * inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding3 extends ViewDataBinding {

    public final ImageView imageView;

    protected SingleImageBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }


}
