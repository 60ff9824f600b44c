/*
 * Wraps the single WebView of the item_web_view layout and inflates that layout through
 * inflateInternal. The three-argument inflate forwards with a null component, so both overloads
 * build the same binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class WebViewItemBinding extends ViewDataBinding {
  public final WebView webView;

  protected WebViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static WebViewItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies the layout params for the WebView and, only when attachToRoot is true, also
    // receives it as a child.
    return ViewDataBinding.<WebViewItemBinding>inflateInternal(inflater, R.layout.item_web_view, root, attachToRoot, component);
  }

  public static WebViewItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
