/*
 * Holds a single final reference to a frame view. A subclass sets it once through the protected
 * constructor, which first runs the data-binding base constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class SingleFrameBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout getPocketVipBtn;
    protected SingleFrameBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout getPocketVipBtn
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.getPocketVipBtn = getPocketVipBtn;
    }
}
