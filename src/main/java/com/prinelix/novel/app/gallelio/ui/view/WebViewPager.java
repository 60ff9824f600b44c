package com.prinelix.novel.app.gallelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager over the pages of a chapter's web view in the reader.
 */
public class WebViewPager extends ViewPager {
  public WebViewPager(Context context) {
    super(context);
  }

  public WebViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
