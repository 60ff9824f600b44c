/*
 * Holds the progress bar and the AdvancedWebView of R.layout.fullscreen_webview, and inflates that
 * layout with no parent; the one-argument inflate forwards with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.utils.AdvancedWebView;

public abstract class FullscreenWebViewBinding extends ViewDataBinding {
  public final ProgressBar mainProgressbar;

  public final AdvancedWebView webView;

  protected FullscreenWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mainProgressbar, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainProgressbar = mainProgressbar;
    this.webView = webView;
  }

  public static FullscreenWebViewBinding inflateFullscreenWebView(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflateFullscreenWebView(inflater, null);
  }

  public static FullscreenWebViewBinding inflateFullscreenWebView(LayoutInflater inflater,
      Object component) {
    // With no parent, the root's layout_width and layout_height take effect only once the caller
    // adds the root to a container, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fullscreen_webview, null, false, component);
  }
}
