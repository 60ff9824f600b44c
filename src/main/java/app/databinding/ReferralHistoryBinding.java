/*
 * Gives typed access to the referral_history_fragment layout: a container, four image views, a
 * WebView and a progress bar. The static inflate methods build the concrete instance through
 * inflateInternal, with or without a binding component. The constructor stores each view in a
 * public final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public abstract class ReferralHistoryBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    /**
     * The WebView is exposed directly. Loading content and any client set-up happen in code that
     * holds this binding.
     */
    public final WebView webView;
    public final ImageView imageTwo;

    /**
     * The parameters run imageOne to imageFour in numeric order while the fields do not. All four
     * are ImageViews, so swapping two arguments compiles but binds the wrong image to a field.
     */
    protected ReferralHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , WebView webView
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ReferralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ReferralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ReferralHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.referral_history_fragment, root, attachToRoot, bindingComponent);
    }
}
