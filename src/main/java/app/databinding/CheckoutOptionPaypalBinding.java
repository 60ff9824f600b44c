/*
 * Exposes two frame layouts from the checkout_option_paypal layout, optionContainer and
 * paypalContainer, as typed fields. inflate builds the layout through
 * ViewDataBinding.inflateInternal with no parent and attachToParent false, so the returned root
 * stands alone until the caller adds it. The one-argument overload supplies a null binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class CheckoutOptionPaypalBinding extends ViewDataBinding {
    public final FrameLayout optionContainer;
    public final FrameLayout paypalContainer;

    protected CheckoutOptionPaypalBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout optionContainer,
            FrameLayout paypalContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionContainer = optionContainer;
        this.paypalContainer = paypalContainer;
    }

    public static CheckoutOptionPaypalBinding inflate(LayoutInflater inflater,
                                                      Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.checkout_option_paypal, null, false, component);
    }

    public static CheckoutOptionPaypalBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
