package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.gallelio.ui.view.FolioWebView;
import com.prinelix.novel.app.gallelio.ui.view.LoadingView;
import com.prinelix.novel.app.gallelio.ui.view.VerticalSeekbar;
import com.prinelix.novel.app.gallelio.ui.view.WebViewPager;

/**
 * Holds the views of the folio page layout, each field one view captured at inflate time; fields
 * are final, so a view swapped into the hierarchy later is not reflected here.
 */
public abstract class FolioPageFragmentBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final ImageView backButton;

  public final TextView titleText;

  public final LinearLayout toolbarLayout;

  public final ImageView pageImage;

  public final LinearLayout controlsLayout;

  public final ImageView fontButton;

  public final FrameLayout contentFrame;

  public final FolioWebView webView;

  public final LinearLayout bottomBar;

  public final ImageView bookmarkButton;

  public final TextView chapterText;

  public final LinearLayout seekLayout;

  public final LoadingView loadingView;

  public final TextView pageNumberText;

  public final ImageView nightModeButton;

  public final TextView progressText;

  public final ImageView brightnessButton;

  public final VerticalSeekbar seekbar;

  public final ImageView menuButton;

  public final TextView titleLabel;

  public final LinearLayout drawerLayout;

  public final LinearLayout sidebarLayout;

  public final FrameLayout overlayFrame;

  public final WebViewPager viewPager;

  /**
   * Arguments must arrive in the same order as the fields; the subclass that builds the binding
   * passes views positionally, so reordering parameters silently cross-wires views of matching
   * type.
   */
  protected FolioPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ImageView backButton, TextView titleText,
      LinearLayout toolbarLayout, ImageView pageImage, LinearLayout controlsLayout,
      ImageView fontButton, FrameLayout contentFrame, FolioWebView webView,
      LinearLayout bottomBar, ImageView bookmarkButton, TextView chapterText,
      LinearLayout seekLayout, LoadingView loadingView, TextView pageNumberText,
      ImageView nightModeButton, TextView progressText, ImageView brightnessButton,
      VerticalSeekbar seekbar, ImageView menuButton, TextView titleLabel,
      LinearLayout drawerLayout, LinearLayout sidebarLayout, FrameLayout overlayFrame,
      WebViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.pageImage = pageImage;
    this.controlsLayout = controlsLayout;
    this.fontButton = fontButton;
    this.contentFrame = contentFrame;
    this.webView = webView;
    this.bottomBar = bottomBar;
    this.bookmarkButton = bookmarkButton;
    this.chapterText = chapterText;
    this.seekLayout = seekLayout;
    this.loadingView = loadingView;
    this.pageNumberText = pageNumberText;
    this.nightModeButton = nightModeButton;
    this.progressText = progressText;
    this.brightnessButton = brightnessButton;
    this.seekbar = seekbar;
    this.menuButton = menuButton;
    this.titleLabel = titleLabel;
    this.drawerLayout = drawerLayout;
    this.sidebarLayout = sidebarLayout;
    this.overlayFrame = overlayFrame;
    this.viewPager = viewPager;
  }

  public static FolioPageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Runs before delegating so the no-component overload behaves like the four-argument form with
    // a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The result is cast from the base type; a layout whose generated binding is not this class
   * would fail here with a ClassCastException.
   */
  public static FolioPageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource is fixed, so callers cannot inflate a different layout through this
    // binding.
    return (FolioPageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.folio_page_fragment, root, attachToRoot, component);
  }
}
