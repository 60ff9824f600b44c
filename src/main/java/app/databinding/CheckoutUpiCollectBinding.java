package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.kusu.loadingbutton.LoadingButton;
import com.prinelix.novel.R;

/**
 * Base binding for the checkout UPI collect row, holding the input field and the loading submit
 * button.
 */
public abstract class CheckoutUpiCollectBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView iconImage;
    public final LinearLayout containerLayout;
    public final LoadingButton submitButton;
    public final FrameLayout frameLayout;
    public final TextInputEditText upiInput;

    protected CheckoutUpiCollectBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , LinearLayout containerLayout
        , LoadingButton submitButton
        , FrameLayout frameLayout
        , TextInputEditText upiInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.submitButton = submitButton;
        this.frameLayout = frameLayout;
        this.upiInput = upiInput;
    }

    @NonNull
    public static CheckoutUpiCollectBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component is fetched but ignored; a null component is passed on.
        return inflate(inflater, null);
    }
    @NonNull
    public static CheckoutUpiCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, layout params from the root element are not applied until the view is
        // added somewhere.
        return (CheckoutUpiCollectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.checkout_option_upi_collect_row, null, false, bindingComponent);
    }
}
