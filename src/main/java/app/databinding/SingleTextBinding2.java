/*
 * Wraps a layout with one bound TextView, which a subclass passes to the protected constructor; it
 * is stored in a final field after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView novelTitle;

    protected SingleTextBinding2(Object bindingComponent, View root, int localFieldCount,
                                 TextView novelTitle) {
        super(bindingComponent, root, localFieldCount);
        this.novelTitle = novelTitle;
    }
}
