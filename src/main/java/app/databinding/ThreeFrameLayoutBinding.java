/*
 * Holds three FrameLayout references, firstFrame, secondFrame and thirdFrame, which a subclass
 * passes to the protected constructor since no inflate method is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeFrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;

    /**
     * All three arguments share one type, so argument order alone decides which frame lands in
     * which field.
     */
    protected ThreeFrameLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            FrameLayout thirdFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
    }
}
