/*
 * A text view that draws its own rounded background and switches that background's fill between
 * two colours as it is selected or not. The container sets the colours and the selection.
 * setColors keeps both fills, so a later setIsViewSelected can choose one without the colours
 * being passed again.
 */
package com.prinelix.novel.app.mobile.ui.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagContainerLayout: a rounded label that can be selected.
 */
public class TagView extends AppCompatTextView {
  /** What a tag tells its container's listener. */
  public interface OnTagClickListener {
    void onTagClick(int position, String text);

    void onTagLongClick(int position, String text);

    void onSelectedTagDrag(int position, String text);

    void onTagCrossClick(int position);
  }

  private final GradientDrawable background = new GradientDrawable();
  private boolean isViewSelected;
  private int backgroundColor;
  private int selectedBackgroundColor;

  public TagView(Context context, String text) {
    super(context);
    setText(text);
    setGravity(Gravity.CENTER);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    // Sizes are in dp and turned into pixels with the screen density. On a density of 2.0 the
    // padding is 24 px sideways and 12 px up and down, and the corner radius is 30 px.
    int padH = Math.round(12 * getResources().getDisplayMetrics().density);
    int padV = Math.round(6 * getResources().getDisplayMetrics().density);
    setPadding(padH, padV, padH, padV);
    background.setCornerRadius(15 * getResources().getDisplayMetrics().density);
    setBackground(background);
  }

  /** Colours in the container's order: background, border, text, selected background. */
  void setColors(int backgroundColor, int borderColor, int textColor, int selectedBackgroundColor) {
    this.backgroundColor = backgroundColor;
    this.selectedBackgroundColor = selectedBackgroundColor;
    // The border is one dp wide, rounded to whole pixels.
    background.setStroke(Math.round(getResources().getDisplayMetrics().density), borderColor);
    setTextColor(textColor);
    background.setColor(isViewSelected ? selectedBackgroundColor : backgroundColor);
  }

  public boolean getIsViewSelected() {
    return isViewSelected;
  }

  void setIsViewSelected(boolean selected) {
    isViewSelected = selected;
    background.setColor(selected ? selectedBackgroundColor : backgroundColor);
  }
}
