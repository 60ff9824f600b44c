/*
 * Abstract holder for three TextViews, primaryText, secondaryText and tertiaryText, which the
 * protected constructor stores in that order; since all three share a type, a subclass that passes
 * them out of order compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView primaryText;

    protected TextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @NonNull
    public final android.widget.TextView secondaryText;

    @NonNull
    public final android.widget.TextView tertiaryText;
}
