/*
 * Holds the AdvancedWebView and main progress bar of the rewarded ad view layout, and inflates
 * that layout into a binding. Both inflate methods inflate R.layout.rewarded_ad_view with no
 * parent and without attaching, so the caller adds the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.utils.AdvancedWebView;

public abstract class RewardedAdViewBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedWebView webView;

  @NonNull
  public final ProgressBar mainProgressbar;

  protected RewardedAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedWebView webView, ProgressBar mainProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.mainProgressbar = mainProgressbar;
  }

  @NonNull
  public static RewardedAdViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast throws ClassCastException unless the binding made for this layout is a subclass of
    // this type.
    return (RewardedAdViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rewarded_ad_view, null, false, component);
  }

  @NonNull
  public static RewardedAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return RewardedAdViewBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
