/*
 * Holds a ProgressBar and an AdvancedWebView for a web page screen. inflate builds the binding
 * from R.layout.fragment_tap_joy_web_view. The three-argument form passes a null component to the
 * four-argument one, which uses ViewDataBinding.inflateInternal and adds the view to root only
 * when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.utils.AdvancedWebView;

public abstract class TapJoyWebViewBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final AdvancedWebView webView;

  /**
   * Parameter and field orders match, and the two types differ, so the arguments cannot be swapped
   * silently.
   */
  protected TapJoyWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public static TapJoyWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TapJoyWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TapJoyWebViewBinding>inflateInternal(inflater, R.layout.fragment_tap_joy_web_view, root, attachToRoot, component);
  }
}
