/*
 * Holds the back button, the toolbar title, a FrameLayout, a WebView and its ProgressBar from the
 * pocket_vip_fragment layout, and inflates that layout through inflateInternal. The three-argument
 * inflate forwards to the four-argument one with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PocketVipFragmentBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final FrameLayout frameLayout2;

  public final WebView primeWebView;

  public final ProgressBar primeWvProg;

  public final TextView toolbarTitle;

  /**
   * Each parameter has its own view type and none of them subclasses another, so a misordered
   * subclass call fails to compile instead of wiring the wrong field.
   */
  protected PocketVipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, FrameLayout frameLayout2, WebView primeWebView,
      ProgressBar primeWvProg, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.frameLayout2 = frameLayout2;
    this.primeWebView = primeWebView;
    this.primeWvProg = primeWvProg;
    this.toolbarTitle = toolbarTitle;
  }

  public static PocketVipFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Even with attachToRoot false, passing root lets its type choose the layout params for the
    // inflated view.
    return ViewDataBinding.<PocketVipFragmentBinding>inflateInternal(inflater, R.layout.pocket_vip_fragment, root, attachToRoot, component);
  }

  public static PocketVipFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
