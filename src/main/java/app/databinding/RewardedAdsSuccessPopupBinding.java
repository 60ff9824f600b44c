/*
 * Holds typed references to nine views of a popup layout, among them a button, two images, three
 * constraint layouts and three texts, and inflates that layout. Both inflate overloads inflate
 * without a parent and never attach the view, so the caller must place the returned root itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RewardedAdsSuccessPopupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
    @NonNull
    public final android.widget.TextView action;
    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
     * in the field of the same name.
     */
    protected RewardedAdsSuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.ImageView image
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.widget.TextView title
        , android.widget.TextView message
        , androidx.constraintlayout.widget.ConstraintLayout header
        , androidx.constraintlayout.widget.ConstraintLayout footer
        , android.widget.TextView action
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.icon = icon;
        this.layout = layout;
        this.title = title;
        this.message = message;
        this.header = header;
        this.footer = footer;
        this.action = action;
    }
    /**
     * Passes a null component, so the binding is built without a DataBindingComponent.
     */
    @NonNull
    public static RewardedAdsSuccessPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // default component is looked up, but no component is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static RewardedAdsSuccessPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // LayoutInflater does not apply layout parameters from a parent.
        return (RewardedAdsSuccessPopupBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.prinelix.novel.R.layout.rewarded_ads_success_v2_popup, null, false, component);
    }
}
