/*
 * A SwipeRefreshLayout for the feeds that adds no behaviour; its two constructors only hand their
 * arguments to the parent class.
 */
package com.prinelix.novel.app.mobile.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The feeds' pull-to-refresh container.
 */
public class AdjustableSwipeRefreshLayout extends SwipeRefreshLayout {
  public AdjustableSwipeRefreshLayout(Context context) {
    super(context);
  }

  public AdjustableSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
