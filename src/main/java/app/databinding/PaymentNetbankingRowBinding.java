/*
 * Holds a CircularImageView and a TextView from the payment_netbanking_row layout. The
 * three-argument inflate fetches the default component and calls the four-argument inflate, which
 * lets ViewDataBinding.inflateInternal inflate the layout and build the concrete binding. The
 * protected constructor then stores the two views after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public abstract class PaymentNetbankingRowBinding extends ViewDataBinding {
    public final CircularImageView bankLogo;

    public final TextView bankName;

    /**
     * The two views have different types, so passing them in the wrong order is a compile error.
     */
    protected PaymentNetbankingRowBinding(Object bindingComponent, View root, int localFieldCount,
                                          CircularImageView bankLogo, TextView bankName) {
        super(bindingComponent, root, localFieldCount);
        this.bankLogo = bankLogo;
        this.bankName = bankName;
    }

    /**
     * attachToParent true adds the row to container at once; pass false when the caller or a list
     * adapter adds it later.
     */
    public static PaymentNetbankingRowBinding inflate(LayoutInflater inflater,
                                                      ViewGroup container, boolean attachToParent,
                                                      Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.payment_netbanking_row,
                container,
                attachToParent,
                bindingComponent
        );
    }

    /**
     * Delegates with a null binding component after calling DataBindingUtil.getDefaultComponent().
     */
    public static PaymentNetbankingRowBinding inflate(LayoutInflater inflater,
                                                      ViewGroup container, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }
}
