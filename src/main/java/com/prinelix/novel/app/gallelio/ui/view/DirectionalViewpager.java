/*
 * A ViewPager for the reader's chapters that adds nothing of its own; both constructors only pass
 * their arguments on.
 */
package com.prinelix.novel.app.gallelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The reader's pager over chapters.
 */
public class DirectionalViewpager extends ViewPager {
  public DirectionalViewpager(Context context) {
    super(context);
  }

  public DirectionalViewpager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
