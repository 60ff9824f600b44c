/*
 * Gives typed access to the UPI collect row of the checkout_option_upi_collect_row layout: an
 * expand-state icon, a toggle frame, an expanded section, a text field and a loading pay button.
 * Callers inflate through the static methods, which route through inflateInternal. Callers then
 * reach the five views through the public final fields that the constructor fills.
 */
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

public abstract class CheckoutUpiCollectBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView expandStateIv;
    public final LinearLayout upiCollectExpandedView;
    public final LoadingButton upiCollectPayNowBtn;
    public final FrameLayout upiCollectToggleView;
    public final TextInputEditText vpaIdEdt;

    /**
     * Fields are assigned by name, so the order of the field declarations does not have to match
     * this parameter order. Passing views in the wrong order would still compile only where two
     * parameters share a type, and no two here do.
     */
    protected CheckoutUpiCollectBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView expandStateIv
        , LinearLayout upiCollectExpandedView
        , LoadingButton upiCollectPayNowBtn
        , FrameLayout upiCollectToggleView
        , TextInputEditText vpaIdEdt
    ) {
        super(bindingComponent, root, localFieldCount);
        this.expandStateIv = expandStateIv;
        this.upiCollectExpandedView = upiCollectExpandedView;
        this.upiCollectPayNowBtn = upiCollectPayNowBtn;
        this.upiCollectToggleView = upiCollectToggleView;
        this.vpaIdEdt = vpaIdEdt;
    }

    @NonNull
    public static CheckoutUpiCollectBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static CheckoutUpiCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so layout attributes on the row's root element are not turned into
        // LayoutParams until the caller adds the view to a container.
        return (CheckoutUpiCollectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.checkout_option_upi_collect_row, null, false, bindingComponent);
    }
}
