// Stand-in for PageIndicatorView (com.romandanylyk), which no registry serves: a row of dots, one
// for each page, the selected one in its own colour. It draws without animation.
package com.rd.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;
    private int radius = 6;
    private int selectedColor = 0xFF333333;
    private int unselectedColor = 0xFFCCCCCC;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    /**
     * The type is ignored, so the dots never animate, whereas PageIndicatorView animates a change
     * of selection in the chosen style.
     */
    public void setAnimationType(AnimationType type) {
    }

    /** The dot radius, in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    private float radiusPx() {
        return radius * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = Math.round(radiusPx() * 2);
        setMeasuredDimension(resolveSize(Math.max(0, count * diameter * 2 - diameter), widthMeasureSpec),
                resolveSize(diameter, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radiusPx();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(r + i * 4 * r, r, r, paint);
        }
    }
}
