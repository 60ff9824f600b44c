/*
 * Collapses the text to three lines ending in an ellipsis and expands it to any length. A tap is
 * routed by the current state to the read-more or read-less listener, and neither listener is
 * called when it is unset. Every text set on the view first passes through the optional
 * ReadMoreCallback formatter. toggle flips the state and then tells the formatter, so the
 * formatter can change what it produces for the next text.
 */
package com.prinelix.novel.app.shared.textreadmore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import readmore.ReadMoreCallback;

/**
 * A text that shows its first lines while collapsed and all of it when expanded. A tap on it asks
 * the read-more listener (collapsed) or the read-less listener (expanded), which toggle it.
 */
public class TextViewReadMore extends AppCompatTextView {
  private static final int COLLAPSED_MAX_LINES = 3;

  private boolean collapsed = true;
  private ReadMoreCallback formatter;
  private boolean formatting;
  private View.OnClickListener onReadMoreClickListener;
  private View.OnClickListener onReadLessClickListener;

  public TextViewReadMore(Context context) {
    super(context);
    init();
  }

  public TextViewReadMore(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // collapsed starts true, so a new view begins limited to three lines before any text is set.
    applyCollapsed();
    setOnClickListener(v -> {
      View.OnClickListener listener = collapsed ? onReadMoreClickListener : onReadLessClickListener;
      if (listener != null) {
        listener.onClick(v);
      }
    });
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    // The formatting flag stops a nested setText from formatting twice: a call that arrives while
    // formatting is under way displays its text unchanged. Null text always skips the formatter.
    if (formatter != null && !formatting && text != null) {
      formatting = true;
      try {
        super.setText(formatter.format(text.toString()), type);
      } finally {
        formatting = false;
      }
      return;
    }
    super.setText(text, type);
  }

  public void setTextFormatter(ReadMoreCallback formatter) {
    this.formatter = formatter;
  }

  public void setOnReadMoreClickListener(View.OnClickListener listener) {
    onReadMoreClickListener = listener;
  }

  public void setOnReadLessClickListener(View.OnClickListener listener) {
    onReadLessClickListener = listener;
  }

  public void setCollapsed(boolean collapsed) {
    this.collapsed = collapsed;
    applyCollapsed();
  }

  public void toggle() {
    setCollapsed(!collapsed);
    // This runs after the state changes, so the formatter sees the new value. A direct
    // setCollapsed call never notifies the formatter.
    if (formatter != null) {
      formatter.onCollapsedChanged(collapsed);
    }
  }

  private void applyCollapsed() {
    setMaxLines(collapsed ? COLLAPSED_MAX_LINES : Integer.MAX_VALUE);
    setEllipsize(collapsed ? TextUtils.TruncateAt.END : null);
  }
}
