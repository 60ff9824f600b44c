package com.prinelix.novel.app.gallelio.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that stands upright, its start at the top, for the reader's page scroll.
 */
public class VerticalSeekbar extends AppCompatSeekBar {
  public VerticalSeekbar(Context context) {
    super(context);
  }

  public VerticalSeekbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(h, w, oldh, oldw);
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    canvas.rotate(90);
    canvas.translate(0, -getWidth());
    super.onDraw(canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        // The finger's height down the bar is the progress; the thumb is placed again along it.
        setProgress((int) (getMax() * event.getY() / getHeight()));
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        break;
    }
    return true;
  }
}
