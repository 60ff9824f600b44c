/*
 * Installs its own page, chrome and download clients, which forward each event to whichever of the
 * two listener kinds is set. A fragment screen and the web view activity each register through a
 * setListener overload. A page's file request is started from the registered fragment, or else the
 * activity, and its callback is held until the host passes the result back. onDestroy detaches the
 * view and then destroys it.
 */
package com.prinelix.novel.app.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A WebView that reports its page events to the screen that hosts it, lets a page pick a file
 * through the system chooser (the host forwards onActivityResult), and steps back through its
 * history on a back press.
 */
public class AdvancedWebView extends WebView {
  /** The page events, as fragments receive them. */
  public interface Listener {
    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onPageError(int errorCode, String description, String failingUrl);

    void onDownloadRequested(String url, String suggestedFilename, String mimeType,
        long contentLength, String contentDisposition, String userAgent);

    void onExternalPageRequest(String url);
  }

  /** The page events, as the web view activity receives them. */
  public interface WebViewListener {
    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);

    /** The page's content is drawn for the first time. */
    void onPageReady(String url);

    void onDownloadRequested(String url, String suggestedFilename, String mimeType,
        long contentLength, String contentDisposition, String userAgent);
  }

  /**
   * Request code of the file chooser; onActivityResult ignores any result that carries a different
   * code.
   */
  private static final int REQUEST_CODE_FILE_PICKER = 51426;

  private Activity activity;
  private Fragment fragment;
  private Listener listener;
  private WebViewListener webViewListener;
  /**
   * The page's pending file request. At most one is held, and onActivityResult answers it and
   * clears it.
   */
  private ValueCallback<Uri[]> fileCallback;

  public AdvancedWebView(Context context) {
    super(context);
    init();
  }

  public AdvancedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Every constructor calls this, so the clients are installed however the view is made. Calling
   * setWebViewClient or setWebChromeClient again later would replace these, and the listeners
   * would stop hearing those events.
   */
  private void init() {
    setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both listeners may be set at once, and each one hears the event; a null one is skipped.
        if (listener != null) {
          listener.onPageStarted(url, favicon);
        }
        if (webViewListener != null) {
          webViewListener.onPageStarted(url, favicon);
        }
      }

      @Override
      public void onPageCommitVisible(WebView view, String url) {
        if (webViewListener != null) {
          webViewListener.onPageReady(url);
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if (listener != null) {
          listener.onPageFinished(url);
        }
        if (webViewListener != null) {
          webViewListener.onPageFinished(url);
        }
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of images, scripts and other subresources are dropped, so only a failing main
        // page reaches the listeners.
        if (!request.isForMainFrame()) {
          return;
        }
        String url = request.getUrl().toString();
        if (listener != null) {
          listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), url);
        }
        if (webViewListener != null) {
          webViewListener.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()), url);
        }
      }
    });
    setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
          FileChooserParams params) {
        // A request that is still pending is first answered with null, which the page reads as
        // nothing picked, before the new one takes its place.
        if (fileCallback != null) {
          fileCallback.onReceiveValue(null);
        }
        fileCallback = callback;
        Intent intent = params.createIntent();
        // The fragment is preferred, so the result arrives in its onActivityResult; the host must
        // still hand that result to this view.
        if (fragment != null) {
          fragment.startActivityForResult(intent, REQUEST_CODE_FILE_PICKER);
        } else if (activity != null) {
          activity.startActivityForResult(intent, REQUEST_CODE_FILE_PICKER);
        } else {
          // With no host registered, no chooser opens. Returning false tells the WebView that the
          // request was not handled.
          fileCallback = null;
          return false;
        }
        return true;
      }
    });
    setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
      // guessFileName builds a name from the Content-Disposition header, the url and the MIME
      // type; both listeners get the same name.
      String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
      if (listener != null) {
        listener.onDownloadRequested(url, name, mimeType, contentLength, contentDisposition, userAgent);
      }
      if (webViewListener != null) {
        webViewListener.onDownloadRequested(url, name, mimeType, contentLength, contentDisposition, userAgent);
      }
    });
  }

  public void setListener(Activity activity, Listener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void setListener(Fragment fragment, Listener listener) {
    this.fragment = fragment;
    // The activity is read from the fragment at the time of this call, and it is null if the
    // fragment is not attached yet.
    this.activity = fragment.getActivity();
    this.listener = listener;
  }

  public void setListener(Activity activity, WebViewListener listener) {
    this.activity = activity;
    this.webViewListener = listener;
  }

  public void setMixedContentAllowed(boolean allowed) {
    getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
  }

  /** Hands the file that the chooser returned to the page that asked for it. */
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Results of other requests are ignored, and so is a result that arrives after the callback
    // was already cleared.
    if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
      return;
    }
    // parseResult gives null when the chooser was cancelled, and the page reads that as no file.
    // Clearing the field lets the next request start fresh.
    fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
    fileCallback = null;
  }

  /** Goes back one page; true when there is none, so that the host handles the press. */
  public boolean onBackPressed() {
    if (canGoBack()) {
      goBack();
      return false;
    }
    return true;
  }

  public void onDestroy() {
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
    removeAllViews();
    destroy();
  }
}
