package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding that exposes a single TextView from its layout.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView label;

    /**
     * The label is stored as given, with no null check.
     */
    protected SingleTextBinding2(Object bindingComponent, View root, int localFieldCount,
                                 TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
