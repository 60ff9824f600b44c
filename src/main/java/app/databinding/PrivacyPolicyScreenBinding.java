/*
 * Holds the WebView of the privacy policy screen layout and inflates that layout through
 * ViewDataBinding, optionally under a parent. Only policyWebView is exposed; nothing here loads
 * content into it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PrivacyPolicyScreenBinding extends ViewDataBinding {
    @NonNull
    public final WebView policyWebView;
    
    /**
     * Stores the WebView, which is final and non-null.
     */
    protected PrivacyPolicyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView policyWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.policyWebView = policyWebView;
    }
    
    @NonNull
    public static PrivacyPolicyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrivacyPolicyScreenBinding>inflateInternal(inflater, R.layout.privacy_policy_screen, root, attachToRoot, component);
    }
    
    @NonNull
    public static PrivacyPolicyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
