/*
 * Wraps the checkout option footer layout, exposing its one text view, and offers static factories
 * that inflate that layout and return the binding. inflate() delegates to inflateWithComponent()
 * with a null component. That call runs the data-binding inflater with no parent view and
 * attachToRoot false, so the caller must add the returned root to a hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinelix.novel.R;

public abstract class CheckoutOptionFooterBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView footerTextTv;
    protected CheckoutOptionFooterBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView footerTextTv
                                         ) {
        super(bindingComponent, root, localFieldCount);
        this.footerTextTv = footerTextTv;
    }
    @NonNull
    public static CheckoutOptionFooterBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent, the inflated root's layout_ attributes are not turned into layout
        // params until a container adds it.
        return (CheckoutOptionFooterBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.checkout_option_footer,
                null,
                false,
                bindingComponent);
    }
    @NonNull
    public static CheckoutOptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent() runs before inflating with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }
}
