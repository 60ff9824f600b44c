package com.prinelix.novel.app.gallelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that shows a chapter's page in the reader.
 */
public class FolioWebView extends WebView {
  public FolioWebView(Context context) {
    super(context);
  }

  public FolioWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
