/*
 * Holds typed references to a button, an image and two texts of a sheet layout, and inflates that
 * layout. Both inflate overloads build it without a parent, so the caller attaches the returned
 * root itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SheetWalletRechargedBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView message;
    protected SheetWalletRechargedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.title = title;
        this.message = message;
    }
    /**
     * Delegates with a null component, so no DataBindingComponent reaches the binding.
     */
    @NonNull
    public static SheetWalletRechargedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // default component is looked up, but no component is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static SheetWalletRechargedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the cast assumes this layout's binding
        // is this class or a subclass of it.
        return (SheetWalletRechargedBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.sheet_wallet_recharged, null, false, component);
    }
}
