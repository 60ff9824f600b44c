/*
 * Exposes the single privacyPolicyText view of the checkout privacy policy option layout. It
 * inflates that layout, detached from any parent, through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PrivacyPolicyOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView privacyPolicyText;
    
    /**
     * Stores the one view after ViewDataBinding has set up the root.
     */
    protected PrivacyPolicyOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView privacyPolicyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyPolicyText = privacyPolicyText;
    }
    
    @NonNull
    public static PrivacyPolicyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PrivacyPolicyOptionBinding>inflateInternal(inflater, R.layout.checkout_option_privacy_policy, null, false, component);
    }
    
    @NonNull
    public static PrivacyPolicyOptionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
