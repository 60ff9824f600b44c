/*
 * Gives typed access to the header text view of the checkout options header layout and inflates
 * that layout through the data binding library. The one-argument inflate delegates to the
 * two-argument form with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class CheckoutOptionsHeaderBinding extends ViewDataBinding {

    public final TextView headerText;

    protected CheckoutOptionsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }



    public static CheckoutOptionsHeaderBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and without attaching, so the returned binding's root is detached
     * and the caller must add it to a view hierarchy itself.
     */
    public static CheckoutOptionsHeaderBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        return (CheckoutOptionsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.checkout_options_header_view, null, false, bindingComponent);
    }

}
