/*
 * Gives typed access to the views of the folio_page_fragment layout. These include a FolioWebView,
 * a WebViewPager, a VerticalSeekbar, previous and next buttons, pages-left and minutes-left texts,
 * a LoadingView, and like, comment and share rows that each have an icon and a text. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores all 25 views in final fields. The three-argument inflate passes a null component to the
 * four-argument one, which inflates R.layout.folio_page_fragment through
 * ViewDataBinding.inflateInternal and casts the result.
 */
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

public abstract class FolioPageFragmentBinding extends ViewDataBinding {
  public final LinearLayout actionStrip;

  public final ImageView commentBtn;

  public final TextView commentText;

  public final LinearLayout commentView;

  public final ImageView crossImg;

  public final LinearLayout expandStripLayout;

  public final ImageView expendBtn;

  public final FrameLayout contentFrame;

  public final FolioWebView folioWebView;

  public final LinearLayout indicatorLayout;

  public final ImageView likeBtn;

  public final TextView likeText;

  public final LinearLayout likeView;

  public final LoadingView loadingView;

  public final TextView minutesLeft;

  public final ImageView nextBtn;

  public final TextView pagesLeft;

  public final ImageView prevBtn;

  public final VerticalSeekbar scrollSeekbar;

  public final ImageView shareBtn;

  public final TextView shareText;

  public final LinearLayout shareView;

  public final LinearLayout stripLayout;

  public final FrameLayout webViewLayout;

  public final WebViewPager webViewPager;

  /**
   * Seven ImageView, seven LinearLayout and five TextView parameters are matched by position only.
   * Reordering any of them would still compile but would bind fields such as likeText and
   * shareText to each other's views.
   */
  protected FolioPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionStrip, ImageView commentBtn, TextView commentText,
      LinearLayout commentView, ImageView crossImg, LinearLayout expandStripLayout,
      ImageView expendBtn, FrameLayout contentFrame, FolioWebView folioWebView,
      LinearLayout indicatorLayout, ImageView likeBtn, TextView likeText,
      LinearLayout likeView, LoadingView loadingView, TextView minutesLeft,
      ImageView nextBtn, TextView pagesLeft, ImageView prevBtn,
      VerticalSeekbar scrollSeekbar, ImageView shareBtn, TextView shareText,
      LinearLayout shareView, LinearLayout stripLayout, FrameLayout webViewLayout,
      WebViewPager webViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionStrip = actionStrip;
    this.commentBtn = commentBtn;
    this.commentText = commentText;
    this.commentView = commentView;
    this.crossImg = crossImg;
    this.expandStripLayout = expandStripLayout;
    this.expendBtn = expendBtn;
    this.contentFrame = contentFrame;
    this.folioWebView = folioWebView;
    this.indicatorLayout = indicatorLayout;
    this.likeBtn = likeBtn;
    this.likeText = likeText;
    this.likeView = likeView;
    this.loadingView = loadingView;
    this.minutesLeft = minutesLeft;
    this.nextBtn = nextBtn;
    this.pagesLeft = pagesLeft;
    this.prevBtn = prevBtn;
    this.scrollSeekbar = scrollSeekbar;
    this.shareBtn = shareBtn;
    this.shareText = shareText;
    this.shareView = shareView;
    this.stripLayout = stripLayout;
    this.webViewLayout = webViewLayout;
    this.webViewPager = webViewPager;
  }

  public static FolioPageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FolioPageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate. The cast holds only if the layout
    // resource maps to a subclass of this type.
    return (FolioPageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.folio_page_fragment, root, attachToRoot, component);
  }
}
