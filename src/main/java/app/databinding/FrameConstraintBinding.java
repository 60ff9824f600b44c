/*
 * Abstract holder for a FrameLayout and a ConstraintLayout; a subclass passes both to the
 * protected constructor, which stores them in the public final fields frame and container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameConstraintBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frame;

    protected FrameConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frame, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.container = container;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
}
