/*
 * Keeps an offscreen bitmap, filled grey at the view's size, and draws it over whatever lies
 * beneath. Each touch point clears a round spot of it with a paint in CLEAR mode.
 */
package com.prinelix.novel.app.mobile.views.widgets.scratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The scratch card's cover: a grey layer over the card that the finger wipes away.
 */
public class ScratchView extends View {
  private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Bitmap cover;
  private Canvas coverCanvas;

  public ScratchView(Context context) {
    super(context);
    init();
  }

  public ScratchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // CLEAR writes transparent pixels instead of colour, so every spot the eraser touches becomes
    // a hole in the cover.
    eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // The eraser is 40 dp wide, and the round cap makes each point a disc. On a density of 3.0
    // each disc is 120 px across.
    eraser.setStrokeWidth(40 * getResources().getDisplayMetrics().density);
    eraser.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w > 0 && h > 0) {
      // Every resize makes a fresh grey cover, so any scratching done before it is lost.
      cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      coverCanvas = new Canvas(cover);
      coverCanvas.drawColor(Color.GRAY);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (cover != null) {
      canvas.drawBitmap(cover, 0, 0, null);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (coverCanvas == null) {
      return false;
    }
    coverCanvas.drawPoint(event.getX(), event.getY(), eraser);
    invalidate();
    return true;
  }
}
